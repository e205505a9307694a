package app.adapter;

import android.view.View;

import app.cart.sheet.VariantBottomSheet;

/**
 * Same forwarding as OrderItemClickListener. Any listener that is not a VariantBottomSheet throws
 * ClassCastException on click.
 */
public class OrderItemTapListener implements View.OnClickListener {

    public final PriceListAdapter adapter;
    public final int position;

    public OrderItemTapListener(PriceListAdapter priceListAdapter, int i) {
        this.adapter = priceListAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        PriceListAdapter.SelectionListener listener = this.adapter.listener;
        int adapterPosition = this.position;
        ((VariantBottomSheet) listener).selectItem(adapterPosition);
    }
}
