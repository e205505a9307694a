/*
 * Handles a failed product lookup for a single cart entry. It clears loading and logs the message
 * under the UserCartActivity tag, but shows no toast, so the entry just does not appear.
 */
package app.checkout;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import in.ark.groceryapp.act.UserCartActivity;

public class CartItemFailureListener implements OnFailureListener {


    public final UserCartActivity activity;

    public CartItemFailureListener(UserCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        UserCartActivity.hideLoading(activity);

        Log.d("UserCartActivity", "onFailure: Error is : " + e.getMessage());
    }
}
