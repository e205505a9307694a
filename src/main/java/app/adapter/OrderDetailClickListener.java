/*
 * Card click handler for ordered product rows. It reads the adapter's listener as the host
 * OrderDetailActivity; a listener of another type throws ClassCastException from the cast.
 */
package app.adapter;

import android.view.View;

import in.ark.groceryapp.act.OrderDetailActivity;

public class OrderDetailClickListener implements View.OnClickListener {
    public final OrderedProductAdapter adapter;
    public final int position;

    public OrderDetailClickListener(OrderedProductAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        OrderedProductAdapter.OrderedProductListener listener = this.adapter.listener;
        OrderDetailActivity activity = (OrderDetailActivity) listener;
        // A click does nothing further; it only requires the host activity to be set.
        if (activity == null) {
            throw new NullPointerException();
        }
    }
}
