/*
 * Shows one order, received as a Serializable OrderData under the "data" extra, together with the
 * userCart rows whose orderId equals that order's id. The title is set from the order number
 * straight away. The rows arrive later from a single query and are appended to the list the
 * adapter was built on. A failed query shows only an error toast and leaves the empty text
 * untouched.
 */
package in.ark.groceryapp.act;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.firestore.QueryDocumentSnapshot;

import app.adapter.OrderedProductAdapter;
import app.binding.ListScreenBinding;
import app.util.Utils;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.R;
import in.ark.groceryapp.cls.OrderData;
import in.ark.groceryapp.cls.UserCartData;

import java.util.ArrayList;

/**
 * The order passed under "data" with the cart rows it took.
 */
public class OrderDetailActivity extends AppCompatActivity implements OrderedProductAdapter.OrderedProductListener {

    public ListScreenBinding binding;
    public OrderData order;
    public ArrayList<UserCartData> items;
    public OrderedProductAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_screen);
        binding = new ListScreenBinding(findViewById(R.id.root), findViewById(R.id.rv_view),
                findViewById(R.id.empty_text), findViewById(R.id.container));
        // The caller must supply an OrderData here. Its id is the key the userCart query below
        // matches on, so it has to be set before the order is passed in.
        order = (OrderData) getIntent().getSerializableExtra("data");
        setTitle("Order no. " + order.getOrderNumber());
        items = new ArrayList<>();
        adapter = new OrderedProductAdapter(items, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        // No orderBy is given, so rows come back in Firestore's default order, by document id.
        MyApplication.getDatabase().collection("userCart").whereEqualTo("orderId", order.getId()).get()
                .addOnSuccessListener(snapshot -> {
                    for (QueryDocumentSnapshot document : snapshot) {
                        UserCartData item = document.toObject(UserCartData.class);
                        // The row's own document id is copied in by hand, in the same way
                        // MyOrderActivity does for orders.
                        item.setId(document.getId());
                        items.add(item);
                    }
                    adapter.notifyDataSetChanged();
                    binding.emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                })
                .addOnFailureListener(e -> Utils.showErrorToast());
    }
}
