/*
 * Loads the signed-in user's address documents once into addresses, the same list the adapter
 * displays. The delete callbacks in app.checkout also edit this list and adapter. On a tap,
 * onAddressSelected rewrites the default flag of every address and the default-address document in
 * a single batch.
 */
package in.ark.groceryapp.act;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.WriteBatch;

import app.adapter.AddressAdapter;
import app.binding.LoadingListBinding;
import app.util.Utils;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.R;
import in.ark.groceryapp.cls.MyReference;
import in.ark.groceryapp.cls.UserAddress;

import java.util.ArrayList;

/**
 * The user's addresses; a tap makes one the default, the delete icon removes one.
 */
public class AllAddressActivity extends AppCompatActivity implements AddressAdapter.AddressActionHandler {

    /**
     * These fields are public because AddressDeleteSuccessCallback and
     * AddressDeleteFailureCallback reach into them.
     */
    public LoadingListBinding binding;
    public ArrayList<UserAddress> addresses;
    public AddressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_screen);
        binding = new LoadingListBinding(findViewById(R.id.root), findViewById(R.id.content),
                findViewById(R.id.progressBar), findViewById(R.id.rv_view));
        addresses = new ArrayList<>();
        // The adapter holds this same list object, so adding to it or removing from it, followed
        // by a notify call, is how rows change.
        adapter = new AddressAdapter(addresses, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        // Only documents whose userId matches the current uid are listed.
        MyApplication.getDatabase().collection("address").whereEqualTo("userId", MyApplication.getUserId()).get()
                .addOnSuccessListener(snapshot -> {
                    binding.progress.hide();
                    for (QueryDocumentSnapshot document : snapshot) {
                        UserAddress address = document.toObject(UserAddress.class);
                        // The document id is copied in because the batch writes in
                        // onAddressSelected address each document at address/<id>.
                        address.setId(document.getId());
                        addresses.add(address);
                    }
                    adapter.notifyDataSetChanged();
                })
                .addOnFailureListener(e -> {
                    binding.progress.hide();
                    Utils.showErrorToast();
                });
    }

    /**
     * Marks only the tapped address as the default, stores every flag and the default-address
     * document in one batch, and redraws.
     */
    public void onAddressSelected(int position) {
        FirebaseFirestore db = MyApplication.getDatabase();
        WriteBatch batch = db.batch();
        UserAddress selected = addresses.get(position);
        for (UserAddress address : addresses) {
            // The selected row is matched by reference, so exactly one address ends up flagged,
            // even if two addresses hold equal data.
            address.setDefault(address == selected);
            // Every address is written back, not only the two whose flag changed, so the stored
            // flags match the list exactly.
            batch.set(db.collection("address").document(address.getId()), address);
        }
        // The selected address is also copied to the default-address document, which
        // CheckOutActivity watches live.
        batch.set(db.document(MyReference.DEFAULT_ADDRESS), selected);
        batch.commit().addOnFailureListener(e -> Utils.showErrorToast());
        // The list is redrawn without waiting for the commit; a failed commit only shows the
        // toast.
        adapter.notifyDataSetChanged();
    }
}
