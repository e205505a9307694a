/*
 * Failure listener for the pending cart query of the bill. It goes through
 * GrandTotalActivity.hideLoading, which hides the binding's loading view, and leaves the order
 * data and cart list unchanged.
 */
package app.checkout;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import app.util.Utils;

import in.ark.groceryapp.act.GrandTotalActivity;

/**
 * When the pending cart rows cannot be read, hides loading and shows the error toast.
 */
public class GrandTotalCartFailureCallback implements OnFailureListener {

    public final GrandTotalActivity activity;

    public GrandTotalCartFailureCallback(GrandTotalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        GrandTotalActivity.hideLoading(activity);
        Utils.showErrorToast();
    }
}
