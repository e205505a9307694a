/*
 * Shows offers as rows with the offer ID as title, a generated sentence as subtitle and an apply
 * button. describeOffer builds that sentence from the offer type, the percent flag, the minimum
 * order value and the discount. Rows whose sentence comes out empty are shown with cleared texts
 * and no button. The apply button calls applyOffer with the row position on the listener cast to
 * OfferSheetFragment, so the adapter works only when hosted by that sheet.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AddressItemBinding2;
import app.cart.sheet.OfferSheetFragment;

import in.ark.groceryapp.R;
import in.ark.groceryapp.cls.OfferData;

import java.util.ArrayList;

public class OfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list: its size gives the row count; a null entry is shown as an empty row.
     */
    public ArrayList<OfferData> offers;
    /**
     * Must be an OfferSheetFragment or a click on apply throws ClassCastException.
     */
    public OfferAdapter.OfferListener listener;

    public OfferAdapter(ArrayList<OfferData> offers, OfferAdapter.OfferListener listener) {
        this.offers = offers;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OfferAdapter.OfferViewHolder offerItemHolder = (OfferAdapter.OfferViewHolder) holder;
        final OfferData item = offers.get(position);
        // Only rows with a non-empty description get text, a shown apply button and a click
        // handler. An offer type other than DIRECT_DISCOUNT or CASHBACK yields "": the row's texts
        // are cleared and the apply button is hidden.
        if (item != null && !describeOffer(item).isEmpty()) {
            offerItemHolder.binding.actionButton.setVisibility(View.VISIBLE);
            offerItemHolder.binding.titleText.setText(item.getId());
            offerItemHolder.binding.subtitleText.setText(describeOffer(item));
            // The lambda captures the bind-time position, which applyOffer receives as an index.
            offerItemHolder.binding.actionButton.setOnClickListener(view -> {
                ((OfferSheetFragment) listener).applyOffer(position);
            });
        } else {
            offerItemHolder.binding.actionButton.setVisibility(View.GONE);
            offerItemHolder.binding.titleText.setText("");
            offerItemHolder.binding.subtitleText.setText("");
        }

    }

    /**
     * Picks one of eight sentence forms. The type chooses "discount on total bill" or "cashBack on
     * your wallet"; isPercent puts "%" after the amount or "₹" before it. A positive minimum order
     * value prepends "Purchase min ₹" with the minimum and "and get". For example, a percent
     * cashback with no minimum yields " Get ", the discount, then "% cashBack on your wallet";
     * forms without a minimum start with a space. Types are compared case-sensitively, and a null
     * type throws NullPointerException from equals.
     */
    public final String describeOffer(OfferData item) {
        String description = "";
        if (item.getOfferType().equals("DIRECT_DISCOUNT")) {
            if (item.isPercent()) {
                description = item.getMinOrderValue() > 0 ?
                        "Purchase min ₹" + item.getMinOrderValue() + " and get " + item.getDiscount() + "% discount on total bill" :
                        " Get " + item.getDiscount() + "% discount on total bill";
            } else {
                description = item.getMinOrderValue() > 0 ?
                        "Purchase min ₹" + item.getMinOrderValue() + " and get ₹" + item.getDiscount() + " discount on total bill" :
                        " Get ₹" + item.getDiscount() + " discount on total bill";
            }
        } else if (item.getOfferType().equals("CASHBACK")) {
            if (item.isPercent()) {
                description = item.getMinOrderValue() > 0 ?
                        "Purchase min ₹" + item.getMinOrderValue() + " and get " + item.getDiscount() + "% cashBack on your wallet" :
                        " Get " + item.getDiscount() + "% cashBack on your wallet";
            } else {
                description = item.getMinOrderValue() > 0 ?
                        "Purchase min ₹" + item.getMinOrderValue() + " and get ₹" + item.getDiscount() + " cashBack on your wallet" :
                        " Get ₹" + item.getDiscount() + " cashBack on your wallet";
            }
        }

        return description;
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_list, parent, false);

        // id is set before each lookup so the error below names the first view that is missing.
        int id = R.id.code_name;
        TextView codeName = inflate.findViewById(R.id.code_name);
        if (codeName != null) {
            id = R.id.offer_apply;
            Button offerApply = inflate.findViewById(R.id.offer_apply);
            if (offerApply != null) {
                id = R.id.offer_detail;
                TextView offerDetail = inflate.findViewById(R.id.offer_detail);
                if (offerDetail != null) {
                    // The root must be a LinearLayout for this cast; the binding receives it and
                    // the three checked views.
                    AddressItemBinding2 binding = new AddressItemBinding2((LinearLayout) inflate, codeName, offerApply, offerDetail);
                    OfferAdapter.OfferViewHolder holder = new OfferAdapter.OfferViewHolder(binding);
                    return holder;
                }
            }
        }
        // Reached only after a failed lookup; it reports the full resource name of the missing ID.
        String name = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Marker type with no methods; the bind lambda casts it to the concrete sheet.
     */
    public interface OfferListener {
    }


    /**
     * Static holder that keeps the binding for bind to fill in.
     */
    public static class OfferViewHolder extends RecyclerView.ViewHolder
    {

        public OfferViewHolder(AddressItemBinding2 binding) {
            super(binding.root);
            this.binding = binding;
        }

        public AddressItemBinding2 binding;
    }

}
