/*
 * Handles a failed cart request. It clears loading through the static UserCartActivity.hideLoading
 * and then shows the generic error toast to the user.
 */
package app.checkout;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import app.util.Utils;

import in.ark.groceryapp.act.UserCartActivity;

public class CartFailureListener implements OnFailureListener {
    public final UserCartActivity activity;

    public CartFailureListener(UserCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        UserCartActivity.hideLoading(activity);
        Utils.showErrorToast();
    }
}
