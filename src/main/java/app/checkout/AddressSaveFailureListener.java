/*
 * Handles a failed address save on the create-address screen. It shows the error toast through
 * Utils and stops the progress indicator through its hide method rather than by setting its
 * visibility.
 */
package app.checkout;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import app.util.Utils;

import in.ark.groceryapp.act.CreateAddressActivity;

public class AddressSaveFailureListener implements OnFailureListener {

    public final CreateAddressActivity activity;

    public AddressSaveFailureListener(CreateAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Utils.showErrorToast();
        activity.binding.progress.hide();
    }
}
