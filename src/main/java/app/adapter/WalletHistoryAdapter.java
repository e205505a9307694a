/*
 * Lists wallet transactions as rows showing an amount with the ₹ sign, a Dr or Cr marker, a
 * description and a formatted creation date. onCreateViewHolder inflates the row layout, confirms
 * that its four text views exist and packs them into a WalletItemBinding inside a
 * WalletViewHolder. onBindViewHolder reads the WalletHistoryData at the position and writes each
 * field. It clears any view whose value is absent, so recycled rows show no leftover text. The
 * list is held by reference, and its size gives the row count.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.WalletItemBinding;
import app.util.Utils;

import in.ark.groceryapp.R;
import in.ark.groceryapp.cls.WalletHistoryData;

import java.util.ArrayList;

public class WalletHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Shared with the caller; rows reflect changes to it only after the adapter is notified.
     */
    public ArrayList<WalletHistoryData> items;

    public WalletHistoryAdapter(ArrayList<WalletHistoryData> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_list, parent, false);

        // Each required child view is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.amount;
        TextView amount = (TextView) view.findViewById(R.id.amount);
        if (amount != null) {
            missingId = R.id.date;
            TextView date = (TextView) view.findViewById(R.id.date);
            if (date != null) {
                missingId = R.id.description;
                TextView description = (TextView) view.findViewById(R.id.description);
                if (description != null) {
                    missingId = R.id.transaction_Type;
                    TextView transactionType = (TextView) view.findViewById(R.id.transaction_Type);
                    if (transactionType != null) {
                        // The layout root must be a LinearLayout, or this cast throws
                        // ClassCastException.
                        WalletItemBinding binding = new WalletItemBinding((LinearLayout) view, amount, date,
                                description, transactionType);
                        return new WalletViewHolder(binding);
                    }
                }
            }
        }
        // Names the first absent view in lookup order, for example the date view's resource when
        // amount exists but date does not.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        WalletViewHolder holder = (WalletViewHolder) viewHolder;
        // A null entry leaves the row untouched.
        WalletHistoryData item = items.get(position);
        if(item != null) {

            // An amount of 250 shows as "₹250", with the number in Java's default string form.
            String amount = "₹" + item.getAmount();
            holder.binding.amount.setText(amount);

            // The match is exact and case-sensitive. Only "DEBIT" and "CREDIT" set "Dr" or "Cr";
            // any other value clears the marker.
            if(item.getTransactionType().equals("DEBIT"))
                holder.binding.transactionType.setText("Dr");
            else if(item.getTransactionType().equals("CREDIT"))
                holder.binding.transactionType.setText("Cr");
            else holder.binding.transactionType.setText("");

            // Description and date are each written only when present; a null value clears that
            // view.
            if(item.getDescription() != null)
                holder.binding.description.setText(item.getDescription());
            else holder.binding.description.setText("");

            // A null creation time clears the date; otherwise it is converted with toDate() and
            // formatted by Utils.formatDate.
            if(item.getCreatedAt() != null){
                String date = Utils.formatDate(item.getCreatedAt().toDate());
                holder.binding.date.setText(date);
            } else holder.binding.date.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the binding so onBindViewHolder reaches the views without further lookups.
     */
    public class WalletViewHolder extends RecyclerView.ViewHolder {

        public WalletItemBinding binding;

        public WalletViewHolder(WalletItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
