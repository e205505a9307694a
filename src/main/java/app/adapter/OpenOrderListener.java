/*
 * Opens the detail screen when an order card is tapped. It looks up the order at the captured
 * position in the host MyOrderActivity's order list and, if present, starts OrderDetailActivity
 * carrying that order under the extra key "data". Passing OrderData to putExtra requires it to be
 * Serializable or Parcelable.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import in.ark.groceryapp.act.MyOrderActivity;
import in.ark.groceryapp.act.OrderDetailActivity;
import in.ark.groceryapp.cls.OrderData;

public class OpenOrderListener implements View.OnClickListener {
    public final OrderAdapter adapter;
    public final int position;

    public OpenOrderListener(OrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        OrderAdapter.OrderListener listener = this.adapter.listener;
        MyOrderActivity activity = (MyOrderActivity) listener;
        // Reads the activity's orderList rather than the adapter's orders list, so both must index
        // the same orders.
        OrderData item = activity.orderList.get(this.position);
        // A null order makes the tap do nothing.
        if (item != null) {
            Intent intent = new Intent(activity, OrderDetailActivity.class);
            intent.putExtra("data", item);
            activity.startActivity(intent);
        }
    }
}
