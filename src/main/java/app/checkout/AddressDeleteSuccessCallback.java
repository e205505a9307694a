/*
 * Success listener for the address delete batch. It edits the AllAddressActivity's shared
 * addresses list and adapter directly, so the position bound at construction must still index the
 * deleted row when the commit completes.
 */
package app.checkout;

import com.google.android.gms.tasks.OnSuccessListener;

import in.ark.groceryapp.act.AllAddressActivity;

/**
 * After the delete batch commits, drops the address row at the bound position and hides loading.
 */
public class AddressDeleteSuccessCallback implements OnSuccessListener {

    public final AllAddressActivity activity;
    public final int position;

    public AddressDeleteSuccessCallback(AllAddressActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(Object o) {
        activity.addresses.remove(position);
        // The whole list is redrawn, so every row after the removed one shows its new position.
        activity.adapter.notifyDataSetChanged();
        activity.binding.progress.hide();
    }
}
