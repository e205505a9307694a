/*
 * Searches the items collection for names beginning with the query from the search intent and
 * shows them in a two-column grid with per-product cart controls. Query results go to
 * SearchResultHandler, which is given this activity. After that, the cart callbacks from
 * ProductAdapter and VariantBottomSheet write userCart documents through cartRow and refresh
 * single grid cells. searchResults is the list shared with the adapter, so every position a
 * callback receives indexes into it.
 */
package in.ark.groceryapp.act;

import android.app.SearchManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.firebase.firestore.DocumentReference;

import app.adapter.ProductAdapter;
import app.binding.ProgressRecyclerBinding;
import app.cart.sheet.VariantBottomSheet;
import app.checkout.SearchAddedToCartListener;
import app.checkout.SearchRemovedFromCartListener;
import app.checkout.SearchResultHandler;
import app.util.Utils;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.R;
import in.ark.groceryapp.cls.ProductData;
import in.ark.groceryapp.cls.UserCartData;

import java.util.ArrayList;

/**
 * Products whose name starts with the query handed over under SearchManager.QUERY, with the same
 * cart actions as the category screen.
 */
public class SearchableActivity extends AppCompatActivity implements ProductAdapter.ProductActionHandler, VariantBottomSheet.OnProductUpdateListener {

    public ProgressRecyclerBinding binding;
    /**
     * Adapter positions index this list directly, so it must stay in the same order the grid
     * shows.
     */
    public ArrayList<ProductData> searchResults;
    public ProductAdapter productAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_screen);
        binding = new ProgressRecyclerBinding(findViewById(R.id.root), findViewById(R.id.title),
                findViewById(R.id.container), findViewById(R.id.progressBar),
                findViewById(R.id.rv_view));
        // The query string is used unchanged, and Firestore compares strings case-sensitively. So
        // "mil" matches "milk" but not "Milk".
        String query = getIntent().getStringExtra(SearchManager.QUERY);
        binding.title.setText(query);

        searchResults = new ArrayList<>();
        productAdapter = new ProductAdapter(searchResults, this, false);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(productAdapter);

        // The progress view is shown before the request. The failure path below hides it again,
        // while the success path hands control to SearchResultHandler.
        binding.progress.setVisibility(View.VISIBLE);
        // A prefix match: every name from the query up to the query followed by the highest
        // character.
        MyApplication.getDatabase().collection("items")
                .whereGreaterThanOrEqualTo("name", query)
                .whereLessThanOrEqualTo("name", query + "\uf8ff")
                .get()
                .addOnSuccessListener(new SearchResultHandler(this))
                .addOnFailureListener(e -> {
                    binding.progress.setVisibility(View.GONE);
                    Utils.showErrorToast();
                });
    }

    /**
     * Every cart write on this screen goes through this helper. Rows are therefore addressed by
     * the cart row id, not by the product id.
     */
    public DocumentReference cartRow(String userCartId) {
        return MyApplication.getDatabase().collection("userCart").document(userCartId);
    }

    @Override
    public void onCartItemIncreased(int position, UserCartData cartData) {
        // A count of exactly 1 after an increase means the product has just entered the cart, so
        // only that write gets a listener carrying the product name. For example, 0 to 1 attaches
        // it, while 1 to 2 only overwrites the row.
        if (cartData.getCount() == 1)
            cartRow(cartData.getId()).set(cartData).addOnSuccessListener(new SearchAddedToCartListener(this, searchResults.get(position).getName()));
        else
            cartRow(cartData.getId()).set(cartData);
    }

    @Override
    public void onCartItemDecreased(int position, UserCartData cartData) {
        // Above zero the row is overwritten with the new count. At zero it is deleted instead, so
        // a row with count 0 is never written, and the removal listener receives the product name.
        if (cartData.getCount() > 0)
            cartRow(cartData.getId()).set(cartData);
        else
            cartRow(cartData.getId()).delete().addOnSuccessListener(new SearchRemovedFromCartListener(this, searchResults.get(position).getName()));
    }

    @Override
    public void onCartCountSet(int position, int count) {
        ProductData product = searchResults.get(position);
        if (count == 0) {
            // A shown count of 0 means no row to remove; the image tapped at 0 also lands here.
            if (product.getCount() == 0)
                return;
            cartRow(product.getUserCartId()).delete().addOnSuccessListener(new SearchRemovedFromCartListener(this, product.getName()));
            // The local count is zeroed and the cell is redrawn without waiting for the delete to
            // succeed.
            product.setCount(0);
            productAdapter.notifyItemChanged(position);
        } else {
            // Any nonzero count opens the variant sheet instead of writing directly. The sheet is
            // given this activity as its update listener.
            new VariantBottomSheet(product, this).show(getSupportFragmentManager(), "variants");
        }
    }

    @Override
    public void onProductUpdated(ProductData data) {
        // indexOf compares with equals, which ProductData does not override. The cell is found
        // only when data is the very instance held in searchResults.
        productAdapter.notifyItemChanged(searchResults.indexOf(data));
    }
}
