/*
 * Lists wallet history entries for the signed-in user, newest first by createdAt, in a vertical
 * list. A single query in onCreate appends the results to the list the adapter was built on. It
 * then notifies the adapter and shows the empty text if nothing came back. A failure only shows an
 * error toast, and there is no retry button, so reopening the screen is the way to load again.
 */
package in.ark.groceryapp.act;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import app.adapter.WalletHistoryAdapter;
import app.binding.ListScreenBinding;
import app.util.Utils;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.R;
import in.ark.groceryapp.cls.WalletHistoryData;

import java.util.ArrayList;

/**
 * The signed-in user's wallet history, newest first.
 */
public class WalletActivity extends AppCompatActivity {

    public ListScreenBinding binding;
    public ArrayList<WalletHistoryData> history;
    public WalletHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_screen);
        binding = new ListScreenBinding(findViewById(R.id.root), findViewById(R.id.rv_view),
                findViewById(R.id.empty_text), findViewById(R.id.container));
        setTitle("Wallet");
        history = new ArrayList<>();
        adapter = new WalletHistoryAdapter(history);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        // The query combines equality on userId with ordering on createdAt, and Firestore needs a
        // composite index on those two fields to run it.
        MyApplication.getDatabase().collection("walletHistory")
                .whereEqualTo("userId", MyApplication.getUserId())
                .orderBy("createdAt", Query.Direction.DESCENDING)
                .get()
                .addOnSuccessListener(snapshot -> {
                    for (QueryDocumentSnapshot document : snapshot)
                        history.add(document.toObject(WalletHistoryData.class));
                    adapter.notifyDataSetChanged();
                    binding.emptyText.setVisibility(history.isEmpty() ? View.VISIBLE : View.GONE);
                })
                .addOnFailureListener(e -> Utils.showErrorToast());
    }
}
