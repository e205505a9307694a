/*
 * Binds a list of cart entries to rows that show brand, name, image, pack size, item count and
 * per-row price totals, and builds each row's holder by inflating the cart row layout and checking
 * its child views. Each bind attaches three click listeners (increment, decrement, remove), and
 * each gets this adapter and the row position. Those listeners reach the host screen through the
 * listener field, which they cast to UserCartActivity. The constructor stores the given list
 * reference as is, so count changes the listeners write onto an entry appear on the next bind.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.binding.OfferItemBinding;
import app.util.Utils;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.R;
import in.ark.groceryapp.cls.UserCartData;

import java.util.ArrayList;

public class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list: its size is the row count and bind reads entries by position. A null entry is
     * allowed and leaves that row's views unbound.
     */
    public ArrayList<UserCartData> items;
    /**
     * CartListener declares no methods; every row listener casts this field to UserCartActivity,
     * so it must hold that activity or a click throws ClassCastException.
     */
    public CartAdapter.CartListener listener;

    public CartAdapter(ArrayList<UserCartData> items, CartAdapter.CartListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only CartViewHolder instances.
        CartAdapter.CartViewHolder cartHolder = (CartAdapter.CartViewHolder) holder;
        final UserCartData item = items.get(position);
        // A null entry skips every update, so the holder keeps the texts and listeners set by any
        // earlier bind.
        if (item != null) {
            // The currency sign is read from application resources through MyApplication.instance,
            // which must already be set when the first row binds.
            String currency = MyApplication.instance.getResources().getString(R.string.rupee_sign);
            // A null brand clears the label.
            if (item.getBrandName() != null)
                cartHolder.binding.brandName.setText(item.getBrandName());
            else cartHolder.binding.brandName.setText("");
            cartHolder.binding.productName.setText(item.getName());
            Utils.loadImageCropped(cartHolder.binding.productImage, item.getMainImage());
            cartHolder.binding.quantity.setText(item.getQuantity() + " " + item.getUnit());
            cartHolder.binding.itemCount.setText(String.valueOf(item.getCount()));
            // The parentheses make the multiplication run before string concatenation. For a
            // selling price of 40 and a count of 3, the row shows the sign followed by their
            // product, not "403".
            cartHolder.binding.sellingPrice.setText(currency + (item.getSellingPrice() * item.getCount()));
            // The struck-through MRP total is set only when the MRP is positive, else cleared.
            if (item.getMrpPrice() > 0) {
                cartHolder.binding.mrpPrice.setText(currency + (item.getMrpPrice() * item.getCount()));
                Utils.strikeThrough(cartHolder.binding.mrpPrice);
            } else cartHolder.binding.mrpPrice.setText("");
            // Listeners capture this bind's holder, entry, currency and position. The position
            // later indexes the activity's cart list, so it must still point at the same entry
            // when the button is clicked.
            cartHolder.binding.addItem.setOnClickListener(new CartIncrementListener(CartAdapter.this, cartHolder, item, currency, position));
            cartHolder.binding.lessItem.setOnClickListener(new CartDecrementListener(CartAdapter.this, cartHolder, item, currency, position));
            // Removal needs only the position; the activity does the actual removal.
            cartHolder.binding.delete.setOnClickListener(new CartRemoveListener(CartAdapter.this, position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_items, parent, false);

        // id is set just before each lookup, so when a lookup returns null it holds the ID of the
        // first missing view, and the error below reports that view.
        int id = R.id.add_item;
        ImageView addItem = inflate.findViewById(R.id.add_item);
        if (addItem != null) {
            id = R.id.brand_name;
            TextView brandName = inflate.findViewById(R.id.brand_name);
            if (brandName != null) {
                id = R.id.delete;
                ImageView delete = inflate.findViewById(R.id.delete);
                if (delete != null) {
                    id = R.id.discount_amount;
                    TextView discountAmount = inflate.findViewById(R.id.discount_amount);
                    if (discountAmount != null) {
                        id = R.id.item_count;
                        TextView itemCount = inflate.findViewById(R.id.item_count);
                        if (itemCount != null) {
                            id = R.id.items_card;
                            MaterialCardView itemsCard = inflate.findViewById(R.id.items_card);
                            if (itemsCard != null) {
                                id = R.id.less_item;
                                ImageView lessItem = inflate.findViewById(R.id.less_item);
                                if (lessItem != null) {
                                    id = R.id.mrp_price;
                                    TextView mrpPrice = inflate.findViewById(R.id.mrp_price);
                                    if (mrpPrice != null) {
                                        // The inflated root must be a LinearLayout for this cast;
                                        // the same root fills two argument slots of the binding.
                                        LinearLayout root = (LinearLayout) inflate;
                                        id = R.id.product_image;
                                        ImageView productImage = inflate.findViewById(R.id.product_image);
                                        if (productImage != null) {
                                            id = R.id.product_name;
                                            TextView productName = inflate.findViewById(R.id.product_name);
                                            if (productName != null) {
                                                id = R.id.quantity;
                                                TextView quantity = inflate.findViewById(R.id.quantity);
                                                if (quantity != null) {
                                                    id = R.id.quantity_container;
                                                    LinearLayout quantityContainer = inflate.findViewById(R.id.quantity_container);
                                                    if (quantityContainer != null) {
                                                        id = R.id.selling_price;
                                                        TextView sellingPrice = inflate.findViewById(R.id.selling_price);
                                                        if (sellingPrice != null) {
                                                            OfferItemBinding binding = new OfferItemBinding(root, addItem, brandName, delete, discountAmount, itemCount, itemsCard, lessItem, mrpPrice, root, productImage, productName, quantity, quantityContainer, sellingPrice);
                                                            CartAdapter.CartViewHolder holder = new CartAdapter.CartViewHolder(binding);
                                                            return holder;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the integer ID into its
        // full resource name for the message.
        String name = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Marker type with no methods; listeners cast it to the concrete host screen.
     */
    public interface CartListener {
    }

    /**
     * Non-static holder that keeps the binding, so bind and the listeners reach row views without
     * repeated lookups.
     */
    public class CartViewHolder extends RecyclerView.ViewHolder {
        public CartViewHolder(OfferItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        public OfferItemBinding binding;
    }
}
