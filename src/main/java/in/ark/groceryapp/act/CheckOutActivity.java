/*
 * The checkout step. A live snapshot listener on the default-address document is given to
 * AddressLoadListener, and the time slots are read once into the spinner's label list. The address
 * field, which stays null until it is set, decides both where the address button leads and whether
 * openBill can move on to the bill.
 */
package in.ark.groceryapp.act;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.firestore.ListenerRegistration;

import app.binding.CheckoutBinding;
import app.checkout.AddressLoadListener;
import app.checkout.TimeSlotListener;
import app.util.Utils;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.R;
import in.ark.groceryapp.cls.MyReference;
import in.ark.groceryapp.cls.TimeSlot;
import in.ark.groceryapp.cls.UserAddress;

import java.util.ArrayList;

/**
 * Shows the live default address and the delivery slots, then hands both to the bill.
 */
public class CheckOutActivity extends AppCompatActivity {

    public UserAddress address;
    public CheckoutBinding binding;
    public ArrayList<TimeSlot> timeSlots;
    /**
     * The spinner adapter is built over this list, so filling it and then notifying the adapter
     * updates the spinner.
     */
    public ArrayList<String> timeSlotLabels;
    public ArrayAdapter<String> slotAdapter;
    public ListenerRegistration addressRegistration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkout_screen);
        binding = new CheckoutBinding(findViewById(R.id.root), findViewById(R.id.address),
                findViewById(R.id.address_button), findViewById(R.id.next),
                findViewById(R.id.slots), findViewById(R.id.progressBar));
        timeSlots = new ArrayList<>();
        timeSlotLabels = new ArrayList<>();
        slotAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, timeSlotLabels);
        binding.spinner.setAdapter(slotAdapter);

        // The listener stays live, so a default chosen in AllAddressActivity or
        // CreateAddressActivity shows up while this screen is open; the registration is kept so
        // onDestroy can remove it.
        addressRegistration = MyApplication.getDatabase().document(MyReference.DEFAULT_ADDRESS)
                .addSnapshotListener(new AddressLoadListener(this));
        MyApplication.getDatabase().collection("timeSlots").get()
                .addOnSuccessListener(new TimeSlotListener(this))
                .addOnSuccessListener(s -> {
                    // Registered after TimeSlotListener, this listener hides the progress bar and
                    // redraws the spinner; on failure only the toast shows and the progress bar
                    // stays up.
                    binding.progressBar.setVisibility(android.view.View.GONE);
                    slotAdapter.notifyDataSetChanged();
                })
                .addOnFailureListener(e -> Utils.showErrorToast());

        // The target is chosen at click time: with no address yet the form opens, otherwise the
        // address list does.
        binding.addressButton.setOnClickListener(v -> startActivity(new Intent(this,
                address == null ? CreateAddressActivity.class : AllAddressActivity.class)));
        binding.nextButton.setOnClickListener(v -> openBill());
    }

    @Override
    protected void onDestroy() {
        // Removing the registration stops snapshot events from reaching this activity after it is
        // destroyed.
        addressRegistration.remove();
        super.onDestroy();
    }

    public void openBill() {
        // getSelectedItem is null while the spinner has no slots.
        Object slot = binding.spinner.getSelectedItem();
        if (address == null) {
            Utils.showMessage("Please add an address");
        } else if (slot == null) {
            Utils.showMessage("Please select a delivery slot");
        } else {
            Intent intent = new Intent(this, GrandTotalActivity.class);
            // The address travels as a serializable extra, and GrandTotalActivity reads it back
            // with getSerializableExtra.
            intent.putExtra("address", address);
            // Only the slot's label is passed on, and that label is what the bill shows and stores
            // on the order.
            intent.putExtra("timeslot", slot.toString());
            startActivity(intent);
        }
    }
}
