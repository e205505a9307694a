/*
 * Lists the signed-in user's orders, filtered on userId and sorted newest first by createdAt, in a
 * vertical list. onCreate builds the adapter around one list and calls loadOrders, and the retry
 * button calls loadOrders again. Each load refills that same list in place and then notifies the
 * adapter. The list is never replaced, because the adapter was built around that instance.
 */
package in.ark.groceryapp.act;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import app.adapter.OrderAdapter;
import app.binding.RecyclerScreenBinding;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.R;
import in.ark.groceryapp.cls.OrderData;

import java.util.ArrayList;

/**
 * The signed-in user's orders, newest first; the retry button loads them again.
 */
public class MyOrderActivity extends AppCompatActivity implements OrderAdapter.OrderListener {

    public RecyclerScreenBinding binding;
    public ArrayList<OrderData> orderList;
    public OrderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orders_screen);
        binding = new RecyclerScreenBinding(findViewById(R.id.root), findViewById(R.id.retry),
                findViewById(R.id.empty_text), findViewById(R.id.content),
                findViewById(R.id.progressBar), findViewById(R.id.rv_view));
        // One list instance serves the activity's whole life. loadOrders clears and refills it
        // rather than assigning a new list, because the adapter holds this reference.
        orderList = new ArrayList<>();
        adapter = new OrderAdapter(orderList, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.retryButton.setOnClickListener(v -> loadOrders());
        loadOrders();
    }

    public void loadOrders() {
        // The retry button stays hidden while a request is in flight. Only the failure listener
        // shows it again.
        binding.retryButton.setVisibility(View.GONE);
        // The query combines equality on userId with ordering on createdAt, and Firestore needs a
        // composite index on those two fields to run it.
        MyApplication.getDatabase().collection("orders")
                .whereEqualTo("userId", MyApplication.getUserId())
                .orderBy("createdAt", Query.Direction.DESCENDING)
                .get()
                .addOnSuccessListener(snapshot -> {
                    binding.progressBar.hide();
                    // Clearing before the refill keeps a retry after a partial success from
                    // listing the same orders twice.
                    orderList.clear();
                    for (QueryDocumentSnapshot document : snapshot) {
                        OrderData order = document.toObject(OrderData.class);
                        // The id is copied from the snapshot because toObject fills fields only
                        // from the document's contents. OrderDetailActivity later matches cart
                        // rows against this id.
                        order.setId(document.getId());
                        orderList.add(order);
                    }
                    adapter.notifyDataSetChanged();
                    // With zero matching orders the empty text is VISIBLE; with one or more it is
                    // GONE.
                    binding.emptyText.setVisibility(orderList.isEmpty() ? View.VISIBLE : View.GONE);
                })
                .addOnFailureListener(e -> {
                    binding.progressBar.hide();
                    binding.retryButton.setVisibility(View.VISIBLE);
                });
    }
}
