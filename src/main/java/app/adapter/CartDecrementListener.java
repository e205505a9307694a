/*
 * Handles a row's minus button. It lowers the count shown in the row by one, writes it onto the
 * captured cart entry and redraws the row totals. It then asks the host UserCartActivity either to
 * save the entry or to remove it. The count is read back from the row's text, so that text must
 * hold a plain integer.
 */
package app.adapter;

import android.view.View;

import app.util.Utils;

import in.ark.groceryapp.act.UserCartActivity;
import in.ark.groceryapp.cls.UserCartData;

public class CartDecrementListener implements View.OnClickListener {
    public final CartAdapter adapter;
    public final CartAdapter.CartViewHolder holder;
    public final UserCartData item;
    public final String currency;
    public final int position;

    public CartDecrementListener(CartAdapter adapter, CartAdapter.CartViewHolder holder, UserCartData item, String currency, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.currency = currency;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A displayed count of zero or less makes the click do nothing; parseInt throws
        // NumberFormatException if the text is not an integer.
        if (Integer.parseInt(holder.binding.itemCount.getText().toString()) > 0) {
            int count = Integer.parseInt(holder.binding.itemCount.getText().toString()) - 1;
            holder.binding.itemCount.setText(String.valueOf(count));
            item.setCount(count);
            holder.binding.sellingPrice.setText(currency + (item.getSellingPrice() * count));
            // The MRP total is rewritten only for a positive MRP; otherwise the field is left as
            // it is.
            if (item.getMrpPrice() > 0) {
                holder.binding.mrpPrice.setText(currency + (item.getMrpPrice() * count));
                Utils.strikeThrough(holder.binding.mrpPrice);
            }
            CartAdapter.CartListener listener = adapter.listener;
            int position = this.position;
            UserCartActivity activity = (UserCartActivity) listener;
            // The decision uses the entry at the captured position in the activity's own list, not
            // the captured item object.
            UserCartData updateItem = activity.cartItems.get(position);
            // For example, clicking at a count of 1 sets 0; if the activity's entry then reports
            // 0, the row is removed, otherwise it is saved and the cart refreshed.
            if (updateItem.getCount() > 0) {
                activity.updateCartItem(updateItem);
                activity.refreshCart();
            } else {
                activity.removeCartItem(position);
            }
        }
    }
}
