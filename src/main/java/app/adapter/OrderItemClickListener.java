/*
 * Forwards a price-list row click to the hosting VariantBottomSheet by calling selectItem with the
 * row position captured at bind. The adapter's listener must be that sheet or the cast throws
 * ClassCastException.
 */
package app.adapter;

import android.view.View;

import app.cart.sheet.VariantBottomSheet;

public class OrderItemClickListener implements View.OnClickListener {
    public final PriceListAdapter adapter;
    public final int position;

    public OrderItemClickListener(PriceListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PriceListAdapter.SelectionListener listener = this.adapter.listener;
        int position = this.position;
        // A null listener casts to null and the call below throws NullPointerException.
        VariantBottomSheet bottomSheet = (VariantBottomSheet) listener;
        bottomSheet.selectItem(position);
    }
}
