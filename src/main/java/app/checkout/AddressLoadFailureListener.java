/*
 * Handles a failed Firestore task on the address-creation screen. It calls Utils.showErrorToast
 * and then hides the screen's progress view with View.GONE, which stops the spinner and frees the
 * space it took up.
 */
package app.checkout;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import app.util.Utils;

import in.ark.groceryapp.act.CreateAddressActivity;

public class AddressLoadFailureListener implements OnFailureListener {
    public final CreateAddressActivity activity;

    public AddressLoadFailureListener(CreateAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Utils.showErrorToast();
        activity.binding.progress.setVisibility(View.GONE);
    }
}
