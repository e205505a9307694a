/*
 * Shows the products of one order as read-only rows with brand, name, thumbnail, a count-by-pack
 * line and a line total. Holders come from inflating the ordered product layout and checking nine
 * child views plus the root. Each card click goes to OrderDetailClickListener, which expects the
 * listener to be an OrderDetailActivity.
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

import app.binding.OrderItemBinding;
import app.util.Utils;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.R;
import in.ark.groceryapp.cls.UserCartData;

import java.util.ArrayList;

public class OrderedProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    /**
     * Backing list: size is the row count; a null entry leaves the row's earlier contents.
     */
    public ArrayList<UserCartData> items;
    /**
     * Must be an OrderDetailActivity or a card click throws ClassCastException.
     */
    public OrderedProductAdapter.OrderedProductListener listener;

    public OrderedProductAdapter(ArrayList<UserCartData> items, OrderedProductAdapter.OrderedProductListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderedProductAdapter.OrderedProductViewHolder productHolder = (OrderedProductAdapter.OrderedProductViewHolder) holder;
        final UserCartData item = items.get(position);
        if (item != null) {
            // MyApplication.instance must be set before binding, since the currency sign comes
            // from its resources.
            String currency = MyApplication.instance.getResources().getString(R.string.rupee_sign);
            // A null brand clears the label.
            if (item.getBrandName() != null)
                productHolder.binding.brandName.setText(item.getBrandName());
            else productHolder.binding.brandName.setText("");
            productHolder.binding.productName.setText(item.getName());
            Utils.loadImageCropped(productHolder.binding.thumbnail, item.getMainImage());
            // Shows the count, " X ", the pack quantity and the unit; for example a count of 2
            // gives a line starting "2 X ".
            productHolder.binding.quantity.setText(item.getCount() + " X " + item.getQuantity() + " " + item.getUnit());
            // No parentheses are needed here because * binds tighter than +: count times price is
            // computed first and then appended to the sign, so 2 at 30 shows the sign followed by
            // their product.
            productHolder.binding.totalLabel.setText(currency + item.getCount() * item.getSellingPrice());
            // The listener captures this bind's position.
            productHolder.binding.card.setOnClickListener(new OrderDetailClickListener(OrderedProductAdapter.this, position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.ordered_product_list, parent, false);

        // id is set before each lookup so the error below reports the first missing view.
        int id = R.id.brand_name;
        TextView brandName = inflate.findViewById(R.id.brand_name);
        if (brandName != null) {
            id = R.id.discount_amount;
            TextView discountAmount = inflate.findViewById(R.id.discount_amount);
            if (discountAmount != null) {
                id = R.id.items_card;
                MaterialCardView itemsCard = inflate.findViewById(R.id.items_card);
                if (itemsCard != null) {
                    id = R.id.mrp_price;
                    TextView mrpPrice = inflate.findViewById(R.id.mrp_price);
                    if (mrpPrice != null) {
                        // The inflated root must be a LinearLayout; the same root fills two slots
                        // of the binding.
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
                                            OrderItemBinding binding = new OrderItemBinding(root, brandName, discountAmount, itemsCard, mrpPrice, root, productImage, productName, quantity, quantityContainer, sellingPrice);
                                            OrderedProductAdapter.OrderedProductViewHolder holder = new OrderedProductAdapter.OrderedProductViewHolder(binding);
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
        // Reached only after a failed lookup; the resource name identifies the missing ID.
        String name = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
    /**
     * Marker type with no methods; the click listener casts it to the activity.
     */
    public interface OrderedProductListener {
    }

    /**
     * Static holder that keeps the binding so bind does no lookups.
     */
    public static class OrderedProductViewHolder extends RecyclerView.ViewHolder {
        public OrderedProductViewHolder(OrderItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        public OrderItemBinding binding;

    }
}
