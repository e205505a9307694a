/*
 * Shows a list of ProductData entries as rows of price options, each with a selling price, a
 * quantity with its unit, an optional MRP and a radio button. onCreateViewHolder inflates the row
 * layout, checks that all four child views exist and wraps them in a PriceListItemBinding held by
 * a PriceViewHolder. onBindViewHolder then fills those views from the entry at the given position.
 * The items list is held by reference, so getItemCount always reads its current size. Clicks go to
 * listener objects built with this adapter and the row position.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PriceListItemBinding;

import in.ark.groceryapp.R;
import in.ark.groceryapp.cls.ProductData;

import java.util.ArrayList;

/**
 * Uses the raw RecyclerView.Adapter type, so holders arrive as RecyclerView.ViewHolder and must be
 * cast to PriceViewHolder before use.
 */
public class PriceListAdapter extends RecyclerView.Adapter {

    /**
     * Read at bind time; a null element is skipped when binding.
     */
    public ArrayList<ProductData> items;
    public SelectionListener listener;

    public PriceListAdapter(ArrayList<ProductData> items, SelectionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.price_list, parent, false);
        // The inflated root also serves as the row container, so root and container in the binding
        // are the same view, and a tap anywhere on the row reaches the container listener.
        LinearLayout container = (LinearLayout) view;

        // Each required child view is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.mrp_price;
        TextView mrpPrice = (TextView) view.findViewById(R.id.mrp_price);
        if (mrpPrice != null) {
            missingId = R.id.quantity;
            TextView quantity = (TextView) view.findViewById(R.id.quantity);
            if (quantity != null) {
                missingId = R.id.radio_button;
                RadioButton radioButton = (RadioButton) view.findViewById(R.id.radio_button);
                if (radioButton != null) {
                    missingId = R.id.selling_price;
                    TextView sellingPrice = (TextView) view.findViewById(R.id.selling_price);
                    if (sellingPrice != null) {
                        PriceListItemBinding binding = new PriceListItemBinding((LinearLayout) view, container,
                                mrpPrice, quantity, radioButton, sellingPrice);
                        return new PriceViewHolder(binding);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names that id's resource, for
        // example one ending in id/quantity when the quantity view is absent.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        PriceViewHolder holder = (PriceViewHolder) viewHolder;
        // Throws if position is outside the current list.
        ProductData item = items.get(position);
        if(item != null) {

            String mPrice = "₹" + item.getSellingPrice();
            holder.binding.sellingPrice.setText(mPrice);

            // Quantity and unit are joined with no space, so 500 and "g" show as "/500g".
            String qty = "/" + item.getQuantity() + item.getUnit();
            holder.binding.quantity.setText(qty);

            // Only a positive MRP is written; zero or a negative value clears mrpPrice.
            if(item.getMrpPrice() > 0){
                String mrpPrice = "₹" + item.getMrpPrice();
                holder.binding.mrpPrice.setText(mrpPrice);
            } else holder.binding.mrpPrice.setText("");

            // Set on every bind so a recycled row does not keep another item's check state.
            holder.binding.radioButton.setChecked(item.isChecked());

            // New listeners are set on each bind with the current position, replacing those left
            // by the row's previous item.
            holder.binding.radioButton.setOnClickListener(new OrderItemClickListener(PriceListAdapter.this, position));
            holder.binding.container.setOnClickListener(new OrderItemTapListener(PriceListAdapter.this, position));

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PriceViewHolder extends RecyclerView.ViewHolder {

        public PriceListItemBinding binding;

        public PriceViewHolder(PriceListItemBinding binding){
            super(binding.root);
            this.binding = binding;
        }
    }

    public interface SelectionListener {
    }
}
