/*
 * Deletes the address at the clicked index from Firestore, and also drops the default-address
 * document when that address is the default. It reads the address from the activity's own list,
 * shows the activity's progress indicator, commits a write batch and hands the outcome to the
 * delete success and failure callbacks. With no network, only a toast is shown and nothing is
 * written.
 */
package app.adapter;

import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.WriteBatch;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.act.AllAddressActivity;
import in.ark.groceryapp.cls.MyReference;
import in.ark.groceryapp.cls.UserAddress;

import app.checkout.AddressDeleteFailureCallback;
import app.checkout.AddressDeleteSuccessCallback;
import app.util.Utils;

public class AddressDeleteListener implements View.OnClickListener {

    public final AddressAdapter adapter;
    public final int position;

    @Override
    public void onClick(View view){
        AllAddressActivity activity = (AllAddressActivity) adapter.listener;
        if (Utils.isNetworkAvailable()) {
            activity.binding.progress.show();
            // The entry comes from activity.addresses, not the adapter's list, at the index
            // captured when the row was bound.
            UserAddress address = activity.addresses.get(position);
            WriteBatch  batch = MyApplication.getDatabase().batch();
            DocumentReference addressRef = MyApplication.getDatabase().collection("address").document(address.getId());
            DocumentReference userRef = MyApplication.getDatabase().document(MyReference.DEFAULT_ADDRESS);
            boolean checked = address.isDefault();
            // Both deletes go into one batch and are committed by a single batch.commit() call.
            batch.delete(addressRef);
            // the default-address reference goes too when the deleted address was the default
            if (checked == true) {
                batch.delete(userRef);
            }

            Task<Void> task = batch.commit();
            task.addOnSuccessListener(new AddressDeleteSuccessCallback(activity, position));
            task.addOnFailureListener(new AddressDeleteFailureCallback(activity));
            // Returning here means the no-connection toast appears only on the offline path.
            return;
        }
        Utils.showNoConnectionToast();

    }

    public AddressDeleteListener(AddressAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }
}
