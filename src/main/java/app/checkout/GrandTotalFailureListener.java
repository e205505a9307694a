/*
 * Handles a failed request on the order summary screen. It shows the generic error toast and
 * clears loading through the static GrandTotalActivity.hideLoading.
 */
package app.checkout;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import app.util.Utils;

import in.ark.groceryapp.act.GrandTotalActivity;

public class GrandTotalFailureListener implements OnFailureListener {
    public final GrandTotalActivity activity;

    public GrandTotalFailureListener(GrandTotalActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Utils.showErrorToast();
        GrandTotalActivity.hideLoading(activity);
    }
}
