/*
 * Binds orders to cards that show the order number, time slot, a summary line and status. The
 * summary combines the item count, final amount and verification pin. Holders come from inflating
 * the order list layout and checking five child views. A card click goes to OpenOrderListener,
 * which casts the listener to MyOrderActivity.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.binding.ProfileCardBinding;

import in.ark.groceryapp.R;
import in.ark.groceryapp.cls.OrderData;

import java.util.ArrayList;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list: size is the row count; null entries leave a row unbound.
     */
    public ArrayList<OrderData> orders;
    /**
     * Must be a MyOrderActivity or a card click throws ClassCastException.
     */
    public OrderAdapter.OrderListener listener;

    public OrderAdapter(ArrayList<OrderData> items, OrderAdapter.OrderListener listener) {
        this.orders = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderViewHolder orderHolder = (OrderViewHolder) holder;
        final OrderData item = orders.get(position);
        if (item != null) {
            orderHolder.binding.orderNo.setText("Order no. " + item.getOrderNumber());
            orderHolder.binding.timeSlot.setText(item.getTimeslot());
            // The summary puts the item count and amount on the first line, then a blank line,
            // then the pin, using the "\n\n" inside the string.
            orderHolder.binding.details.setText(item.getTotalItems() + " items  :  ₹" + item.getFinalAmount() + " \n\nVerification pin : " + item.getPin());
            orderHolder.binding.orderStatus.setText(item.getOrderStatus());
            // The position captured here indexes the activity's order list on click.
            orderHolder.binding.card.setOnClickListener(new OpenOrderListener(OrderAdapter.this, position));
        }
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list, parent, false);

        // id is set before each lookup so the error names the first missing view.
        int id = R.id.details;
        TextView details = inflate.findViewById(R.id.details);
        if (details != null) {
            id = R.id.order_card;
            MaterialCardView orderCard = inflate.findViewById(R.id.order_card);
            if (orderCard != null) {
                id = R.id.order_no;
                TextView orderNo = inflate.findViewById(R.id.order_no);
                if (orderNo != null) {
                    id = R.id.order_status;
                    AppCompatTextView orderStatus = inflate.findViewById(R.id.order_status);
                    if (orderStatus != null) {
                        id = R.id.time_slot;
                        TextView timeSlot = inflate.findViewById(R.id.time_slot);
                        if (timeSlot != null) {
                            // The inflated root must be a LinearLayoutCompat for this cast.
                            ProfileCardBinding binding = new ProfileCardBinding((LinearLayoutCompat) inflate, details, orderCard, orderNo, orderStatus, timeSlot);
                            OrderAdapter.OrderViewHolder holder = new OrderAdapter.OrderViewHolder(binding);
                            return holder;
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message carries the missing view's resource
        // name.
        String name = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Marker type with no methods; OpenOrderListener casts it to the activity.
     */
    public interface OrderListener {
    }


    /**
     * Non-static holder that keeps the binding for bind.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder
    {
        public OrderViewHolder(ProfileCardBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        public ProfileCardBinding binding;
    }
}
