/*
 * Shows a list of UserAddress rows, each with a name, full address, number and a radio button that
 * marks the default. onCreateViewHolder gathers the row's child views into an AddressItemBinding.
 * onBindViewHolder fills those views and attaches three click listeners, each holding the adapter
 * and the row's index. Card and radio clicks both select the address, and the icon click deletes
 * it. The listeners cast the stored handler to AllAddressActivity, so the handler passed in must
 * be that activity.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import in.ark.groceryapp.R;
import in.ark.groceryapp.cls.UserAddress;

import app.binding.AddressItemBinding;

import java.util.ArrayList;

public class AddressAdapter extends RecyclerView.Adapter {

    public ArrayList<UserAddress> addresses;
    public AddressActionHandler listener;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position){
      AddressViewHolder castedHolder = (AddressViewHolder) viewHolder;
        UserAddress address = addresses.get(position);
        if (address != null) {
            castedHolder.binding.label.setText(address.getName());
            castedHolder.binding.title.setText(address.getFullAddress());
            castedHolder.binding.subtitle.setText(address.getNumber());
            boolean checked = address.isDefault();
            // Both branches set the button explicitly, so a recycled row never keeps the checked
            // state of the address it showed before.
            if (checked == true) {
                castedHolder.binding.radioButton.setChecked(true);
            } else {
                castedHolder.binding.radioButton.setChecked(false);
            }
            // Each listener captures position as it is at bind time, and each bind replaces the
            // listeners set for the previous row.
            castedHolder.binding.card.setOnClickListener(new AddressRowClickListener(this, position));
            castedHolder.binding.radioButton.setOnClickListener(new AddressDefaultClickListener(this, position));
            castedHolder.binding.icon.setOnClickListener(new AddressDeleteListener(this, position));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position){

        // The second argument is not used. Each lookup below stores its resource ID in id before
        // checking the view, so the exception thrown at the end names the first missing view.
        View view1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.address_list, viewGroup, false);
        int id = R.id.address_card;
        MaterialCardView addressCard = (MaterialCardView) view1.findViewById(id);
        if (addressCard != null) {
            id = R.id.delete;
            ImageView delete = (ImageView) view1.findViewById(id);
            if (delete != null) {
                id = R.id.full_address;
                TextView fullAddress = (TextView) view1.findViewById(id);
                if (fullAddress != null) {
                    id = R.id.number;
                    TextView number = (TextView) view1.findViewById(id);
                    if (number != null) {
                        id = R.id.radio_button;
                        AppCompatRadioButton radioButton = (AppCompatRadioButton) view1.findViewById(id);
                        if (radioButton != null) {
                            id = R.id.userName;
                            TextView userName = (TextView) view1.findViewById(id);
                            if (userName != null) {
                                // The row layout's root must be a LinearLayoutCompat or this cast
                                // throws.
                                LinearLayoutCompat root = (LinearLayoutCompat) view1;
                                AddressItemBinding addressItemBinding = new AddressItemBinding(root, addressCard, delete, fullAddress, number, radioButton, userName);
                                return new AddressViewHolder(addressItemBinding);
                            }
                        }
                    }

                }

            }
        }

        String resourceName = view1.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The list is kept by reference, so getItemCount and binding read whatever the caller later
     * puts in it.
     */
    public AddressAdapter(ArrayList<UserAddress> useradresses, AddressActionHandler addressactionhandler){
    addresses = useradresses;
        listener = addressactionhandler;
    }

    @Override
    public int getItemCount(){
        return addresses.size();
    }

    public static class AddressViewHolder extends RecyclerView.ViewHolder {

        public AddressItemBinding binding;

        public AddressViewHolder(AddressItemBinding addressitembinding)
        {

            super(addressitembinding.root);
            binding = addressitembinding;
        }
    }

    /**
     * Declares no methods; clicks reach the activity by casting this handler to AllAddressActivity
     * rather than through the interface.
     */
    public interface AddressActionHandler
    {
    }
}
