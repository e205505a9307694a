/*
 * Handles a successful address save. It hides the progress indicator, shows a confirmation message
 * and then closes the create-address screen with finish, so the user does not stay on the form.
 */
package app.checkout;

import com.google.android.gms.tasks.OnSuccessListener;

import app.util.Utils;

import in.ark.groceryapp.act.CreateAddressActivity;

public class AddressSavedListener implements OnSuccessListener {

    public final CreateAddressActivity activity;

    public AddressSavedListener(CreateAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {

        activity.binding.progress.hide();
        Utils.showMessage("Address saved successfully");
        activity.finish();
    }
}
