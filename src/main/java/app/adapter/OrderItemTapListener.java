/*
 * Passes a row tap in the price list to VariantBottomSheet.selectItem with the bind-time position.
 * The cast requires the adapter's listener to be that sheet.
 */
package app.adapter;

import android.view.View;

import app.cart.sheet.VariantBottomSheet;

public class OrderItemTapListener implements View.OnClickListener {

    public final PriceListAdapter adapter;
    public final int position;

    public OrderItemTapListener(PriceListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PriceListAdapter.SelectionListener listener = this.adapter.listener;
        ((VariantBottomSheet) listener).selectItem(position);
    }
}
