/*
 * Shows one product and its in-stock variants in a bottom sheet, with a plus/minus counter for the
 * selected row. onCreateView binds the views and puts the product itself at index 0 of products.
 * It then starts a Firestore query whose ItemsLoadListener appends the variants after it.
 * selectItem moves position and loads that row's count into the counter. Each counter tap writes
 * or deletes the row's userCart document, keyed by the row's userCartId. On dismiss the index-0
 * product is handed to the attached activity through OnProductUpdateListener.
 */
package app.cart.sheet;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.Timestamp;

import app.adapter.PriceListAdapter;
import app.binding.HomeBinding;
import app.util.Utils;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.R;
import in.ark.groceryapp.cls.ProductData;
import in.ark.groceryapp.cls.UserCartData;

import java.util.ArrayList;

/**
 * Bottom sheet for one product and its in-stock variants. The count for the selected row is kept
 * in binding.itemCount, and each change to it is written to the "userCart" collection.
 */
public class VariantBottomSheet extends BottomSheetDialogFragment implements PriceListAdapter.SelectionListener {

    /**
     * Host callback, set in onAttach. It stays null when the attached context does not implement
     * the interface.
     */
    public OnProductUpdateListener listener;
    public Activity activity;
    public ProductData product;
    public PriceListAdapter adapter;
    /**
     * Rows shown by adapter. Index 0 holds the product passed to the constructor, and variants
     * follow in query order.
     */
    public ArrayList<ProductData> products;

    public HomeBinding binding;
    /**
     * Index into products of the selected row. It starts at 0, the main product, until selectItem
     * changes it.
     */
    public int position;

    /**
     * Builds the cart record for one row with status PENDING, the current user and the current
     * time. The id comes from the row's userCartId, so repeated saves for a row target the same
     * document.
     */
    public static UserCartData createUserCart(VariantBottomSheet sheet, ProductData data, int itemCount, int quantity) {
        UserCartData userCartData = new UserCartData();
        userCartData.setProductId(data.getId());
        userCartData.setCreatedAt(Timestamp.now());
        userCartData.setCount(itemCount);
        userCartData.setQuantity(quantity);
        userCartData.setId(data.getUserCartId());
        userCartData.setStatus("PENDING");
        userCartData.setUserId(MyApplication.getUserId());
        return userCartData;
    }

    /**
     * Keeps the product and the activity; the activity later supplies the layout manager's
     * context.
     */
    public VariantBottomSheet(ProductData productData, Activity activity) {
        product = productData;
        this.activity = activity;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        try {
            // A context that does not implement OnProductUpdateListener throws ClassCastException
            // here. The exception is logged and listener is left unset.
            listener = (OnProductUpdateListener) activity;
        } catch (Exception ex) {
            Log.e("ERROR ", "onAttach: Error is : " + ex.getMessage());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.variant_bottom_sheet, container, false);

        // Binds the layout's views; a missing view ends in the exception below
        int id;
        bindViews:
        {
            // id is assigned before each lookup, so after a break it still holds the missing
            // view's id for the message below.
            id = R.id.add_item;
            ImageView addItem = view.findViewById(id);
            if (addItem == null) break bindViews;
            id = R.id.brand_name;
            TextView brandName = view.findViewById(id);
            if (brandName == null) break bindViews;
            id = R.id.close;
            ImageView close = view.findViewById(id);
            if (close == null) break bindViews;
            id = R.id.container_1;
            LinearLayout container1 = view.findViewById(id);
            if (container1 == null) break bindViews;
            id = R.id.item_count;
            TextView itemCount = view.findViewById(id);
            if (itemCount == null) break bindViews;
            id = R.id.less_item;
            ImageView lessItem = view.findViewById(id);
            if (lessItem == null) break bindViews;
            id = R.id.more_var;
            TextView moreVar = view.findViewById(id);
            if (moreVar == null) break bindViews;
            // The inflated root is cast directly, so the layout's top-level view must be a
            // RelativeLayout.
            RelativeLayout rootLayout = (RelativeLayout) view;
            id = R.id.product_image;
            ImageView productImage = view.findViewById(id);
            if (productImage == null) break bindViews;
            id = R.id.product_name;
            TextView productName = view.findViewById(id);
            if (productName == null) break bindViews;
            id = R.id.rv_view;
            RecyclerView rvView = view.findViewById(id);
            if (rvView == null) break bindViews;

            binding = new HomeBinding(rootLayout, addItem, brandName, close, container1, itemCount,
                    lessItem, moreVar, rootLayout, productImage, productName, rvView);
            Utils.loadImage(binding.productImage, product.getMainImage());

            products = new ArrayList<>();
            // The adapter holds this same list, so later additions to products appear once
            // notifyDataSetChanged runs.
            adapter = new PriceListAdapter(products, this);

            if (product.getBrandName() != null)
                binding.brandName.setText(product.getBrandName());

            binding.productName.setText(product.getName());
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.recyclerView.setLayoutManager(layoutManager);

            binding.recyclerView.setAdapter(adapter);
            // The main product starts as the checked row, matching position 0.
            product.setChecked(true);
            products.add(0, product);
            adapter.notifyDataSetChanged();
            binding.itemCount.setText(String.valueOf(product.getCount()));

            binding.addItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The counter text is the working value: it is parsed, changed and written
                    // back before the row's count is updated.
                    int itemCount = Integer.parseInt(binding.itemCount.getText().toString());
                    itemCount++;

                    binding.itemCount.setText(String.valueOf(itemCount));
                    final ProductData product = products.get(position);
                    product.setCount(itemCount);
                    final UserCartData userCartData = createUserCart(VariantBottomSheet.this, product, itemCount, product.getQuantity());

                    // A count of 1 means the row just entered the cart (0 to 1), so this write
                    // also shows the added snackbar. Going from 1 to 2 or higher goes through
                    // saveUserCart instead. Both paths set the same document id.
                    if (userCartData.getCount() == 1) {

                        MyApplication.getDatabase().collection("userCart")
                                .document(userCartData.getId())
                                .set(userCartData)
                                .addOnSuccessListener(new AddedToCartListener(VariantBottomSheet.this, product.getName()));
                    } else
                        saveUserCart(VariantBottomSheet.this, userCartData);

                }
            });

            binding.lessItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = binding.itemCount.getText().toString();

                    // At 0 a tap does nothing, so the count never goes below zero.
                    if (Integer.parseInt(text) > 0) {
                        int pCount = Integer.parseInt(text);
                        pCount--;
                        binding.itemCount.setText(String.valueOf(pCount));

                        ProductData product = products.get(position);
                        UserCartData userCartData = createUserCart(VariantBottomSheet.this, product, pCount, product.getQuantity());

                        product.setCount(pCount);
                        // Going from 1 to 0 deletes the row's userCart document instead of writing
                        // a zero count.
                        if (userCartData.getCount() > 0) {
                            saveUserCart(VariantBottomSheet.this, userCartData);
                        } else {
                            MyApplication.getDatabase().collection("userCart")
                                    .document(userCartData.getId())
                                    .delete()
                                    .addOnSuccessListener(new CartRemoveListener(VariantBottomSheet.this));
                        }

                    }

                }
            });


            binding.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VariantBottomSheet.this.dismiss();
                }
            });

            // Fetches items whose parentId is this product's id and whose stock equals Available.
            // Results arrive asynchronously and are appended by ItemsLoadListener.
            MyApplication.getDatabase().collection("items")
                    .whereEqualTo("parentId", product.getId())
                    .whereEqualTo("stock", "Available")
                    .get()
                    .addOnSuccessListener(new ItemsLoadListener(this));

            return binding.root;
        }
        // Reached only through a break above; the exception names the resource of the missing
        // view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Stores index as position, shows that row's saved count in the counter, and marks as checked
     * only rows whose id matches the selected row.
     */
    public void selectItem(int index) {

        position = index;
        ProductData item = products.get(index);
        binding.itemCount.setText(String.valueOf(item.getCount()));

        // Matching is by id, so any row sharing the selected row's id is checked as well.
        for (ProductData product : products) {
            product.setChecked(product.getId().equals(item.getId()));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        super.onDismiss(dialog);

        // Reports the index-0 product, whose count reflects only the taps made while it was the
        // selected row.
        listener.onProductUpdated(product);
    }

    /**
     * Uses set without merge, so each count change replaces the whole userCart record for that id.
     */
    public static void saveUserCart(VariantBottomSheet sheet, UserCartData userCartData) {
        MyApplication.getDatabase().collection("userCart")
                .document(userCartData.getId())
                .set(userCartData)
                .addOnSuccessListener(new CartUpdateListener(sheet));
    }

    /**
     * Implemented by the host activity to receive the main product when the sheet closes.
     */
    public interface OnProductUpdateListener {
        public void onProductUpdated(ProductData data);
    }

}
