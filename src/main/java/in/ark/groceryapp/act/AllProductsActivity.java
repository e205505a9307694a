/*
 * Lists the products of one category in a two-column grid and turns the adapter's cart actions
 * into writes on userCart documents. Each product carries a cart id generated on the client at
 * load time. Increases and decreases write or delete that row, and any other count opens
 * VariantBottomSheet, which reports back through onProductUpdated.
 */
package in.ark.groceryapp.act;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import app.adapter.ProductAdapter;
import app.binding.ListScreenBinding;
import app.cart.sheet.VariantBottomSheet;
import app.checkout.AllProductsAddedListener;
import app.checkout.AllProductsRemovedListener;
import app.util.Utils;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.R;
import in.ark.groceryapp.cls.CategoryData;
import in.ark.groceryapp.cls.ProductData;
import in.ark.groceryapp.cls.UserCartData;

import java.util.ArrayList;

/**
 * The products of the category passed under "cat", with their cart actions.
 */
public class AllProductsActivity extends AppCompatActivity implements ProductAdapter.ProductActionHandler, VariantBottomSheet.OnProductUpdateListener {

    public ListScreenBinding binding;
    public CategoryData category;
    public ArrayList<ProductData> products;
    public ProductAdapter productAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_screen);
        binding = new ListScreenBinding(findViewById(R.id.root), findViewById(R.id.rv_view),
                findViewById(R.id.empty_text), findViewById(R.id.container));
        // The launching intent must carry a CategoryData under "cat"; the title line dereferences
        // it at once.
        category = (CategoryData) getIntent().getSerializableExtra("cat");
        setTitle(category.getName());

        products = new ArrayList<>();
        productAdapter = new ProductAdapter(products, this, false);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(productAdapter);

        MyApplication.getDatabase().collection("items")
                .whereEqualTo("categoryId", category.getId())
                .get()
                .addOnSuccessListener(this::onProductsLoaded)
                .addOnFailureListener(e -> Utils.showErrorToast());
    }

    /**
     * Each product gets a fresh cart id, as ItemsLoadListener and SearchResultHandler give theirs.
     */
    public void onProductsLoaded(QuerySnapshot snapshot) {
        // The empty text shows only when the category has no products.
        binding.emptyText.setVisibility(snapshot.isEmpty() ? View.VISIBLE : View.GONE);
        for (QueryDocumentSnapshot document : snapshot) {
            ProductData product = document.toObject(ProductData.class);
            product.setId(document.getId());
            // document() with no path only generates a new id on the client and writes nothing, so
            // each load gives every product a new, unused cart id.
            product.setUserCartId(MyApplication.getDatabase().collection("userCart").document().getId());
            products.add(product);
        }
        productAdapter.notifyDataSetChanged();
    }

    /**
     * Only builds the reference to userCart/<id>; nothing is read or written until set or delete
     * is called on it.
     */
    public DocumentReference cartRow(String userCartId) {
        return MyApplication.getDatabase().collection("userCart").document(userCartId);
    }

    /**
     * A count of 1 means the product has just entered the cart, and only that write shows the
     * "added" snackbar.
     */
    @Override
    public void onCartItemIncreased(int position, UserCartData cartData) {
        if (cartData.getCount() == 1)
            cartRow(cartData.getId()).set(cartData).addOnSuccessListener(new AllProductsAddedListener(this, products.get(position).getName()));
        else
            cartRow(cartData.getId()).set(cartData);
    }

    @Override
    public void onCartItemDecreased(int position, UserCartData cartData) {
        // A count still above 0 overwrites the row; reaching 0 deletes it and reports the removal
        // with the product's name.
        if (cartData.getCount() > 0)
            cartRow(cartData.getId()).set(cartData);
        else
            cartRow(cartData.getId()).delete().addOnSuccessListener(new AllProductsRemovedListener(this, products.get(position).getName()));
    }

    /**
     * 0 comes from the remove button and deletes the row; any other count comes from the product
     * image and opens the count editor.
     */
    @Override
    public void onCartCountSet(int position, int count) {
        // The product is taken from the list by position, so it is the same object the adapter
        // draws at that row.
        ProductData product = products.get(position);
        if (count == 0) {
            // A shown count of 0 means no row to remove; the image tapped at 0 also lands here.
            if (product.getCount() == 0)
                return;
            // The delete goes to the product's own cart id, the one generated when the products
            // were loaded.
            cartRow(product.getUserCartId()).delete().addOnSuccessListener(new AllProductsRemovedListener(this, product.getName()));
            // The count is cleared and the row redrawn at once, without waiting for the delete to
            // finish.
            product.setCount(0);
            productAdapter.notifyItemChanged(position);
        } else {
            // This activity is passed to the sheet as its OnProductUpdateListener, so edits made
            // there come back through onProductUpdated.
            new VariantBottomSheet(product, this).show(getSupportFragmentManager(), "variants");
        }
    }

    @Override
    public void onProductUpdated(ProductData data) {
        // indexOf finds the row with ProductData.equals, and the sheet was handed an element of
        // products.
        productAdapter.notifyItemChanged(products.indexOf(data));
    }
}
