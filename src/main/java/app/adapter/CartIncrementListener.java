/*
 * Handles a row's plus button. It adds one to the count shown in the row, stores that on the
 * captured cart entry and redraws the selling and MRP totals. It then has the host
 * UserCartActivity save the entry at this position and refresh the cart. No upper limit on the
 * count is checked.
 */
package app.adapter;

import android.view.View;

import app.util.Utils;

import in.ark.groceryapp.act.UserCartActivity;
import in.ark.groceryapp.cls.UserCartData;

public class CartIncrementListener implements View.OnClickListener {
    public final CartAdapter adapter;
    public final CartAdapter.CartViewHolder holder;
    public final UserCartData item;
    public final String currency;
    public final int position;

    public CartIncrementListener(CartAdapter adapter, CartAdapter.CartViewHolder holder, UserCartData item, String currency, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.currency = currency;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Starts from the displayed text, so text and entry must agree; a "2" becomes 3. parseInt
        // throws NumberFormatException on non-integer text.
        int count = Integer.parseInt(holder.binding.itemCount.getText().toString()) + 1;
        item.setCount(count);
        holder.binding.itemCount.setText(String.valueOf(count));
        holder.binding.sellingPrice.setText(currency + (item.getSellingPrice() * count));
        if (item.getMrpPrice() > 0) {
            holder.binding.mrpPrice.setText(currency + (item.getMrpPrice() * count));
            Utils.strikeThrough(holder.binding.mrpPrice);
        }
        CartAdapter.CartListener listener = adapter.listener;
        int position = this.position;
        UserCartActivity activity = (UserCartActivity) listener;
        // The entry saved is the one at the captured position in the activity's list, which must
        // be the row's entry for the save to match what is shown.
        UserCartData updateItem = activity.cartItems.get(position);
        activity.updateCartItem(updateItem);
        activity.refreshCart();
    }
}
