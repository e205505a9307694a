package app.adapter;

import android.view.View;

import c.c.b.b.l.e0;
import c.c.b.b.l.h_2;
import c.c.b.b.l.j_2;
import c.c.d.s.f_2;
import c.c.d.s.g0;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.act.AllAddressActivity;
import in.ark.groceryapp.cls.MyReference;
import in.ark.groceryapp.cls.UserAddress;

import app.checkout.AddressDeleteFailureCallback;
import app.checkout.AddressDeleteSuccessCallback;
import app.util.Utils;

/**
 * Deletes the address at the bind-time index. Offline, only the no-connection toast is shown.
 */
public class AddressDeleteListener implements View.OnClickListener {

    public final AddressAdapter adapter;
    public final int position;

    @Override
    public void onClick(View view){
        AllAddressActivity activity = (AllAddressActivity) adapter.listener;
        if (Utils.isNetworkAvailable()) {
            activity.binding.loadingView.b();
            // Read from activity.addresses at click time by the index captured when the row was
            // bound.
            UserAddress address = activity.addresses.get(position);
            g0  batch = MyApplication.getDb().a();
            f_2 addressRef = MyApplication.getDb().b("address").k(address.getId());
            f_2 userRef = MyApplication.getDb().c(MyReference.DEFAULT_ADDRESS);
            boolean checked = address.isDefault();
            // Both deletes go into one batch and are committed by a single batch.a() call.
            batch.b(addressRef);
            // the default-address reference goes too when the deleted address was the default
            if (checked == true) {
                batch.b(userRef);
            }

            h_2<Void> commitTask = batch.a();
            e0<Void> task = (e0) commitTask;
            task.d(j_2.a, new AddressDeleteSuccessCallback(activity, position));
            task.c(j_2.a, new AddressDeleteFailureCallback(activity));
            // Returning here keeps the toast for the offline case only.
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
