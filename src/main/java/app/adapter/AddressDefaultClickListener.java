/*
 * Forwards a click on a row's radio button to AllAddressActivity.onAddressSelected with the row
 * index captured at bind time, after casting the adapter's handler to that activity.
 */
package app.adapter;

import android.view.View;

import in.ark.groceryapp.act.AllAddressActivity;

public class AddressDefaultClickListener implements View.OnClickListener {

    public final AddressAdapter adapter;
    public final int position;

    @Override
    public void onClick(View view){
        ((AllAddressActivity) adapter.listener).onAddressSelected(position);
    }

    public AddressDefaultClickListener(AddressAdapter addressadapter, int position)
    {
        adapter = addressadapter;
        this.position = position;
    }
}
