/*
 * Builds the bill for the pending cart and places the order. The order-setting document goes to
 * GrandTotalLoadCallback. The cart, product and user reads handled by the app.checkout callbacks
 * fill the shared fields here: cartItems, cartValue, orderData and the binding's views. placeOrder
 * writes back whatever cartItems holds, so it only has something to store once those listeners
 * have filled it.
 */
package in.ark.groceryapp.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;

import app.binding.CheckoutFormBinding;
import app.cart.sheet.OfferSheetFragment;
import app.checkout.GrandTotalLoadCallback;
import app.checkout.GrandTotalFailureListener;
import app.util.Utils;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.R;
import in.ark.groceryapp.cls.MyReference;
import in.ark.groceryapp.cls.OfferData;
import in.ark.groceryapp.cls.OrderData;
import in.ark.groceryapp.cls.OrderSetting;
import in.ark.groceryapp.cls.UserAddress;
import in.ark.groceryapp.cls.UserCartData;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

/**
 * The bill for the pending cart: cart value, savings, tax, delivery, discount, final, payable and
 * wallet amounts, each in the binding's view of that name; loading shows while the bill loads.
 */
public class GrandTotalActivity extends AppCompatActivity implements OfferSheetFragment.OfferSelectListener {

    public CheckoutFormBinding binding;
    public OrderSetting orderSetting;
    public ArrayList<UserCartData> cartItems;
    public int cartValue;
    public int totalSaving;
    public OrderData orderData;
    public UserAddress address;
    public String timeslot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bill_screen);
        binding = new CheckoutFormBinding(findViewById(R.id.root), findViewById(R.id.title),
                null, findViewById(R.id.cart_value), findViewById(R.id.saving),
                findViewById(R.id.tax), findViewById(R.id.delivery),
                findViewById(R.id.offers), findViewById(R.id.place_order), null,
                findViewById(R.id.discount), null, findViewById(R.id.final_amount),
                findViewById(R.id.payable), null, findViewById(R.id.wallet), null,
                findViewById(R.id.bill), findViewById(R.id.loading));
        // The intent must carry a UserAddress under "address"; the title line dereferences it.
        address = (UserAddress) getIntent().getSerializableExtra("address");
        timeslot = getIntent().getStringExtra("timeslot");
        binding.title.setText(address.getName() + "\n" + address.getFullAddress() + "\n" + timeslot);
        cartItems = new ArrayList<>();
        orderData = new OrderData();
        binding.offersButton.setOnClickListener(v -> new OfferSheetFragment().show(getSupportFragmentManager(), "offers"));
        binding.placeOrderButton.setOnClickListener(v -> placeOrder());

        // Only the order-setting read starts here; the later reads are started by the listeners.
        MyApplication.getDatabase().document(MyReference.ORDER_SETTING).get()
                .addOnSuccessListener(new GrandTotalLoadCallback(this))
                .addOnFailureListener(new GrandTotalFailureListener(this));
    }

    /**
     * Static so that the app.checkout callbacks, which hold this activity, can all hide loading
     * the same way.
     */
    public static void hideLoading(GrandTotalActivity activity) {
        activity.binding.loading.setVisibility(View.GONE);
    }

    /**
     * The delivery charge starts at the setting's charge; GrandTotalItemListener lowers it to 0
     * once the cart value reaches free delivery. Without the setting document nothing is set, and
     * GrandTotalItemListener shows the error toast for each product.
     */
    public void onOrderSettingLoaded() {
        // Guarded because orderSetting stays null when the setting document could not be turned
        // into one.
        if (orderSetting != null)
            orderData.setDeliverCharges(orderSetting.getDeliveryCharges());
    }

    /**
     * The final amount less the discount and the wallet amount used, never below 0.
     */
    public int getPayableAmount(OrderData order) {
        // For example, final 500, discount 50 and wallet 100 give 350, while final 120, discount
        // 50 and wallet 100 give 0 rather than -30.
        return Math.max(0, order.getFinalAmount() - order.getDiscount() - order.getWalletAmount());
    }

    /**
     * A direct discount whose minimum the cart value meets sets the order's discount; a cashback
     * is kept on the order for the wallet.
     */
    @Override
    public void onOfferSelected(OfferData offer) {
        // For example, a cart value of 180 against a minimum of 200 shows the message and leaves
        // the order unchanged.
        if (cartValue < offer.getMinOrderValue()) {
            Utils.showMessage("Purchase min \u20b9" + offer.getMinOrderValue() + " to apply this offer");
            return;
        }
        // Other offer types keep a discount of 0, so choosing one clears any discount set by an
        // earlier offer.
        int discount = 0;
        if (offer.getOfferType().equals("DIRECT_DISCOUNT"))
            discount = offer.isPercent() ? cartValue * offer.getDiscount() / 100 : offer.getDiscount();
        orderData.setDiscount(discount);
        // The offer id is stored whatever the offer type, so the order records which offer was
        // chosen.
        orderData.setOfferId(offer.getId());
        // Payable is recomputed from the stored final, discount and wallet amounts, so the wallet
        // already applied still counts.
        orderData.setPayableAmount(getPayableAmount(orderData));
        binding.discount.setText("\u20b9" + discount);
        binding.payable.setText("\u20b9" + orderData.getPayableAmount());
    }

    /**
     * Stores the order and marks its cart rows as ordered in one batch, then opens the orders.
     */
    public void placeOrder() {
        // An empty list means nothing to store.
        if (cartItems.isEmpty()) {
            Utils.showMessage("Your cart is Empty");
            return;
        }
        FirebaseFirestore db = MyApplication.getDatabase();
        // The order id is generated on the client and is also written into each cart row before
        // the commit.
        DocumentReference ref = db.collection("orders").document();
        Random random = new Random();
        orderData.setId(ref.getId());
        orderData.setUserId(MyApplication.getUserId());
        orderData.setAddress(address.getName() + ", " + address.getFullAddress() + ", " + address.getNumber());
        orderData.setTimeslot(timeslot);
        // nextInt(900000) gives 0 to 899999, so the order number always has six digits, from
        // 100000 to 999999; likewise the pin runs from 1000 to 9999.
        orderData.setOrderNumber(String.valueOf(100000 + random.nextInt(900000)));
        orderData.setPin(String.valueOf(1000 + random.nextInt(9000)));
        orderData.setOrderStatus("PLACED");
        orderData.setCreatedAt(new Date());
        WriteBatch batch = db.batch().set(ref, orderData);
        for (UserCartData item : cartItems) {
            // Each cart row is rewritten under its own id with the new status and order id, in the
            // same batch as the order, so the order and its rows are stored together or not at
            // all.
            item.setStatus("ORDERED");
            item.setOrderId(ref.getId());
            batch.set(db.collection("userCart").document(item.getId()), item);
        }
        batch.commit()
                .addOnSuccessListener(o -> {
                    // CLEAR_TOP closes any screens above an existing order list in the task, and
                    // finish removes this bill screen, so Back does not return to it.
                    startActivity(new Intent(this, MyOrderActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                })
                .addOnFailureListener(e -> Utils.showErrorToast());
    }
}
