/*
 * Failure listener for the address delete batch. It hides loading through the binding of the
 * AllAddressActivity it was built with, and never touches that activity's addresses list or
 * adapter, so the row stays on screen.
 */
package app.checkout;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import app.util.Utils;

import in.ark.groceryapp.act.AllAddressActivity;

/**
 * When the delete batch fails, hides loading and shows the error toast. The list stays as it was.
 */
public class AddressDeleteFailureCallback implements OnFailureListener {

    public final AllAddressActivity activity;

    public AddressDeleteFailureCallback(AllAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        activity.binding.progress.hide();
        Utils.showErrorToast();
    }
}
