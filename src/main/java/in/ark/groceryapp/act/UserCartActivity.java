/*
 * Shows the signed-in user's cart and allows checkout only once the minimum order value is
 * reached. refreshCart zeroes the totals and reads the order setting document, and
 * UserCartLoadCallback, given this activity, continues the load from there. The state it fills is
 * kept in public fields. An auth state listener is registered for the activity's life and removed
 * in onDestroy. The first load runs only if a user id already exists.
 */
package in.ark.groceryapp.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.auth.FirebaseAuth;

import app.adapter.CartAdapter;
import app.binding.OrderBinding;
import app.checkout.AuthStateRedirectListener;
import app.checkout.CartFailureListener;
import app.checkout.UserCartLoadCallback;
import app.util.Utils;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.R;
import in.ark.groceryapp.cls.MyReference;
import in.ark.groceryapp.cls.OrderSetting;
import in.ark.groceryapp.cls.UserCartData;

import java.util.ArrayList;

/**
 * The signed-in user's pending cart rows with totals, savings and the delivery hint. title holds
 * the total, subtitle the savings, delivery the delivery hint and emptyText the empty text.
 */
public class UserCartActivity extends AppCompatActivity implements CartAdapter.CartListener {

    public Context context;
    public OrderBinding binding;
    public ArrayList<UserCartData> cartItems;
    public CartAdapter cartAdapter;
    public int cartTotal;
    public int savings;
    public boolean deliveryInfoShown;
    /**
     * Stays null until the order setting read succeeds. While it is null, openCheckout does
     * nothing at all.
     */
    public OrderSetting orderSetting;
    public AuthStateRedirectListener authListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cart_screen);
        context = this;
        binding = new OrderBinding(findViewById(R.id.root), findViewById(R.id.checkout),
                findViewById(R.id.container), findViewById(R.id.total), findViewById(R.id.saving),
                findViewById(R.id.content), findViewById(R.id.progressBar),
                findViewById(R.id.rv_view), findViewById(R.id.delivery), findViewById(R.id.empty_text));
        cartItems = new ArrayList<>();
        cartAdapter = new CartAdapter(cartItems, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(cartAdapter);
        binding.actionButton.setOnClickListener(v -> openCheckout());

        // The listener is kept in a field so onDestroy can remove this same instance. Removing a
        // new instance would leave this one registered.
        authListener = new AuthStateRedirectListener(this);
        FirebaseAuth.getInstance().addAuthStateListener(authListener);
        // Without a user id no load starts here, and the list stays empty.
        if (MyApplication.getUserId() != null)
            refreshCart();
    }

    @Override
    protected void onDestroy() {
        FirebaseAuth.getInstance().removeAuthStateListener(authListener);
        super.onDestroy();
    }

    /**
     * Takes the activity as a parameter instead of using this. It only hides the progress view.
     */
    public static void hideLoading(UserCartActivity activity) {
        activity.binding.progress.setVisibility(View.GONE);
    }

    public void showLoading() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    /**
     * Blanks the total, savings and delivery texts and hides checkout. emptyText and the list
     * itself are left as they are.
     */
    public void showEmptyState() {
        binding.title.setText("");
        binding.subtitle.setText("");
        binding.delivery.setText("");
        binding.actionButton.setVisibility(View.GONE);
    }

    /**
     * Overwrites the whole row with the item's current state. Only failures are reported, through
     * CartFailureListener.
     */
    public void updateCartItem(UserCartData item) {
        MyApplication.getDatabase().collection("userCart").document(item.getId()).set(item)
                .addOnFailureListener(new CartFailureListener(this));
    }

    /**
     * The row leaves the local list before the delete is sent, so the screen updates at once.
     * refreshCart then recomputes totals from a new load.
     */
    public void removeCartItem(int position) {
        UserCartData item = cartItems.remove(position);
        cartAdapter.notifyDataSetChanged();
        MyApplication.getDatabase().collection("userCart").document(item.getId()).delete()
                .addOnFailureListener(new CartFailureListener(this));
        refreshCart();
    }

    /**
     * Loads the order setting and then the pending rows again, so the totals start from zero.
     */
    public void refreshCart() {
        cartTotal = 0;
        savings = 0;
        showLoading();
        MyApplication.getDatabase().document(MyReference.ORDER_SETTING).get()
                .addOnSuccessListener(new UserCartLoadCallback(this))
                .addOnFailureListener(new CartFailureListener(this));
    }

    public void openCheckout() {
        // Checkout opens once the total reaches the minimum. With a minimum of 500, a total of 500
        // starts CheckOutActivity, while 499 shows the minimum message.
        if (orderSetting != null && cartTotal >= orderSetting.getMinOrderValue())
            startActivity(new Intent(this, CheckOutActivity.class));
        else if (orderSetting != null)
            Utils.showMessage("Min Order value : \u20b9" + orderSetting.getMinOrderValue());
    }
}
