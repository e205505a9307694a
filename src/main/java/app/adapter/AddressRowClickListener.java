/*
 * Forwards a click on a whole address card to AllAddressActivity.onAddressSelected with the
 * bind-time row index, the same action the radio button triggers.
 */
package app.adapter;

import android.view.View;

import in.ark.groceryapp.act.AllAddressActivity;

public class AddressRowClickListener implements View.OnClickListener {

    public final AddressAdapter adapter;
    public final int position;

    @Override
    public void onClick(View view){
        ((AllAddressActivity) adapter.listener).onAddressSelected(position);
    }

    public AddressRowClickListener(AddressAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }
}
