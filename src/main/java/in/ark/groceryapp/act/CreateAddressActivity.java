/*
 * The form for a new address. It loads the city list into a spinner, then checks the four required
 * fields. saveAddress builds a UserAddress under a newly generated id. A non-default address is
 * saved alone. A default address first reads the user's other addresses, and save then writes all
 * of them, the new one and the default-address document in one batch.
 */
package in.ark.groceryapp.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;

import app.binding.AddressFormBinding;
import app.checkout.AddressLoadFailureListener;
import app.checkout.AddressSaveFailureListener;
import app.checkout.AddressSavedListener;
import app.checkout.CityListListener;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.R;
import in.ark.groceryapp.cls.CityData;
import in.ark.groceryapp.cls.MyReference;
import in.ark.groceryapp.cls.UserAddress;

import java.util.ArrayList;

/**
 * The new-address form. Name, phone, address and pin are required; the box makes the new address
 * the default.
 */
public class CreateAddressActivity extends AppCompatActivity {

    public AddressFormBinding binding;
    public ArrayList<CityData> cities;
    public ArrayList<String> cityIds;
    public ArrayAdapter<CityData> cityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_form);
        binding = new AddressFormBinding(findViewById(R.id.root),
                findViewById(R.id.name), findViewById(R.id.name_layout),
                findViewById(R.id.make_default), null,
                findViewById(R.id.phone), findViewById(R.id.phone_layout),
                findViewById(R.id.email), findViewById(R.id.email_layout),
                findViewById(R.id.full_address), findViewById(R.id.address_layout),
                findViewById(R.id.pin), findViewById(R.id.pin_layout),
                findViewById(R.id.form), findViewById(R.id.city),
                findViewById(R.id.progressBar), findViewById(R.id.submit),
                findViewById(R.id.note), findViewById(R.id.note_layout));
        cities = new ArrayList<>();
        cityIds = new ArrayList<>();
        // ArrayAdapter shows each CityData by its toString, and that same text is stored as the
        // city in saveAddress.
        cityAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, cities);
        binding.citySpinner.setAdapter(cityAdapter);
        binding.submitButton.setOnClickListener(v -> saveAddress());

        // The progress bar is made visible before the city read starts.
        binding.progress.setVisibility(View.VISIBLE);
        MyApplication.getDatabase().collection("cities").get()
                .addOnSuccessListener(new CityListListener(this))
                .addOnFailureListener(new AddressLoadFailureListener(this));
    }

    /**
     * Returns the trimmed text, or null after setting the field's error when it is empty.
     */
    public static String required(TextInputEditText input, TextInputLayout layout) {
        String text = input.getText().toString().trim();
        // The error is set or cleared on every call, so a field fixed since the last attempt loses
        // its old error. For example, "  " becomes "", which gets "Required" and null, while " 12
        // Main " becomes "12 Main".
        layout.setError(text.isEmpty() ? "Required" : null);
        return text.isEmpty() ? null : text;
    }

    public void saveAddress() {
        // All four checks run before any result is tested, so every empty field shows its error at
        // once rather than only the first.
        String name = required(binding.nameInput, binding.nameLayout);
        String phone = required(binding.phoneInput, binding.phoneLayout);
        String fullAddress = required(binding.addressInput, binding.addressLayout);
        String pin = required(binding.pinInput, binding.pinLayout);
        if (name == null || phone == null || fullAddress == null || pin == null)
            return;

        FirebaseFirestore db = MyApplication.getDatabase();
        // document() generates the new id on the client; it is stored in the address and reused by
        // the batch in save.
        DocumentReference ref = db.collection("address").document();
        UserAddress address = new UserAddress();
        address.setId(ref.getId());
        address.setUserId(MyApplication.getUserId());
        address.setName(name);
        address.setNumber(phone);
        // Email and note are optional and may be stored as empty strings.
        address.setEmail(binding.emailInput.getText().toString().trim());
        address.setFullAddress(fullAddress);
        address.setPin(pin);
        address.setNote(binding.noteInput.getText().toString().trim());
        Object city = binding.citySpinner.getSelectedItem();
        // With no cities loaded the spinner has no selection, and the city is stored as null.
        address.setCity(city == null ? null : city.toString());
        address.setDefault(binding.checkBox.isChecked());

        binding.progress.show();
        // The query for the user's other addresses runs before the write, so the new address is
        // not among them yet.
        if (address.isDefault())
            db.collection("address").whereEqualTo("userId", address.getUserId()).get()
                    .addOnSuccessListener(others -> save(ref, address, others))
                    .addOnFailureListener(new AddressSaveFailureListener(this));
        else
            save(ref, address, null);
    }

    /**
     * Saves the address in one batch; as the default (others given) with the default-address
     * document, and the user's other addresses stored with the flag cleared, as the list does.
     */
    public void save(DocumentReference ref, UserAddress address, QuerySnapshot others) {
        FirebaseFirestore db = MyApplication.getDatabase();
        // The new address is written first; every other write joins the same batch and commits
        // together with it.
        WriteBatch batch = db.batch().set(ref, address);
        // A non-null snapshot is what marks the default path, since saveAddress passes null
        // otherwise. For example, a user with two existing addresses saving a default gives four
        // writes: the new address, the default-address document and the two cleared flags.
        if (others != null) {
            batch.set(db.document(MyReference.DEFAULT_ADDRESS), address);
            for (QueryDocumentSnapshot document : others) {
                UserAddress other = document.toObject(UserAddress.class);
                other.setDefault(false);
                // Each other address is rewritten at its own reference, with every other field
                // kept as it was read.
                batch.set(document.getReference(), other);
            }
        }
        batch.commit()
                .addOnSuccessListener(new AddressSavedListener(this))
                .addOnFailureListener(new AddressSaveFailureListener(this));
    }
}
