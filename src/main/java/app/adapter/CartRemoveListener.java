/*
 * Handles a row's delete button by logging the captured position and asking the host
 * UserCartActivity to remove the cart entry at that position.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import in.ark.groceryapp.act.UserCartActivity;

public class CartRemoveListener implements View.OnClickListener {
    public final CartAdapter adapter;
    public final int position;

    public CartRemoveListener(CartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Log.i("Adapter", "onClick: Position is   " + this.position);
        CartAdapter.CartListener listener = this.adapter.listener;
        int position = this.position;
        // The adapter's listener must be that activity or the cast throws; the bind-time position
        // must still index the same entry in the activity's list.
        UserCartActivity activity = (UserCartActivity) listener;
        activity.removeCartItem(position);
    }
}
