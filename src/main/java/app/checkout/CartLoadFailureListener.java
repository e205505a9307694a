/*
 * Handles failure of the cart query itself. It clears loading, logs the error message under the
 * UserCartActivity tag and shows the generic error toast, so the failure is both recorded and
 * visible to the user.
 */
package app.checkout;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import app.util.Utils;

import in.ark.groceryapp.act.UserCartActivity;

public class CartLoadFailureListener implements OnFailureListener {

    public final UserCartActivity activity;

    public CartLoadFailureListener(UserCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        UserCartActivity.hideLoading(activity);

        Log.d("UserCartActivity", "onFailure: Error is : " + e.getMessage());
        Utils.showErrorToast();
    }
}
