/*
 * Failure listener for reading the user's document in the bill flow. It hides loading through
 * GrandTotalActivity.hideLoading and leaves the order data as it was, so no wallet amount is
 * applied.
 */
package app.checkout;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import app.util.Utils;

import in.ark.groceryapp.act.GrandTotalActivity;

/**
 * When the user's document cannot be read, hides loading and shows the error toast.
 */
public class UserDataFailureCallback implements OnFailureListener {

    public final GrandTotalActivity activity;

    public UserDataFailureCallback(GrandTotalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        GrandTotalActivity.hideLoading(activity);
        Utils.showErrorToast();
    }
}
