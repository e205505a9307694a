/*
 * Robolectric tests for the bill screen. GrandTotalActivity reads the order settings, the user's
 * PENDING cart rows with their item prices, and the wallet, then shows cart value, saving, tax,
 * delivery, offer discount, final amount and payable. The offers sheet lists offers and hands a
 * chosen one back through onOfferSelected. Placing the order writes an orders document, marks the
 * cart rows ORDERED with its id and opens the order list. Each test seeds Firestore through small
 * helpers, builds the activity with an address and timeslot, and idles before asserting.
 */
package in.ark.groceryapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.adapter.OfferAdapter;
import app.cart.sheet.OfferSheetFragment;
import in.ark.groceryapp.act.GrandTotalActivity;
import in.ark.groceryapp.act.MyOrderActivity;
import in.ark.groceryapp.cls.OfferData;
import in.ark.groceryapp.cls.UserAddress;

/**
 * The bill, the offers sheet and placing the order.
 */
@RunWith(RobolectricTestRunner.class)
public class BillTest {

    FirebaseFirestore db = FirebaseFirestore.getInstance();
    String uid;

    @Before
    public void clean() {
        // Resets the store, the sign-in and the toast record; uid is captured after the sign-in
        // has settled and keys every seeded document.
        db.clearPersistence();
        FirebaseAuth.getInstance().signOut();
        ShadowToast.reset();
        FirebaseAuth.getInstance().signInWithPhoneNumber("9876543210");
        idle();
        uid = MyApplication.getUserId();
    }

    static void idle() {
        // Runs all queued main-looper work so pending callbacks have fired before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T> T read(Task<T> task) {
        idle();
        return task.getResult();
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Pairs alternate key and value; an odd count throws ArrayIndexOutOfBoundsException, a
     * non-String key throws ClassCastException, and a repeated key keeps the last value.
     */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    void setting() {
        // The keys the bill reads: 100 minimum order, 500 for free delivery, 30 delivery charge, 5
        // percent tax.
        db.document("settings/orderSetting").set(map("minOrderValue", 100, "freeDeliveryOrderValue", 500,
                "deliveryCharges", 30, "tax", 5));
    }

    void row(String id, String user, String status, String product, int selling, int mrp, int count) {
        // Writes the item's prices and a cart row pointing at it; cart rows carry only the count,
        // so prices come from the items collection. Reusing a product id overwrites its item.
        db.collection("items").document(product).set(map("name", product, "sellingPrice", selling, "mrpPrice", mrp));
        db.collection("userCart").document(id).set(map("userId", user, "productId", product, "count", count,
                "status", status, "createdAt", Timestamp.now()));
    }

    /** Cart 3 x 40 (MRP 50) + 2 x 70 (MRP 80) = 260, wallet 20. */
    void seedBill() {
        setting();
        db.collection("users").document(uid).set(map("walletAmount", 20));
        row("r1", uid, "PENDING", "p1", 40, 50, 3);
        row("r2", uid, "PENDING", "p2", 70, 80, 2);
    }

    GrandTotalActivity bill() {
        UserAddress address = new UserAddress();
        address.setName("Asha");
        address.setFullAddress("1 Main Street");
        // The address and timeslot travel as intent extras; the timeslot reappears on the stored
        // order.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrandTotalActivity.class)
                .putExtra("address", address).putExtra("timeslot", "9 AM - 12 PM");
        GrandTotalActivity activity = Robolectric.buildActivity(GrandTotalActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static OfferData offer(String id, String type, boolean percent, int min, int discount) {
        OfferData offer = new OfferData();
        offer.setId(id);
        offer.setOfferType(type);
        offer.setPercent(percent);
        offer.setMinOrderValue(min);
        offer.setDiscount(discount);
        return offer;
    }

    @Test
    public void billShowsTheTotalsAndPlacingTheOrderStoresIt() {
        seedBill();
        // Another user's pending row and this user's already ORDERED row must both stay out of the
        // bill.
        row("x1", "someoneElse", "PENDING", "p3", 999, 999, 1);
        row("x2", uid, "ORDERED", "p3", 999, 999, 1);
        GrandTotalActivity bill = bill();

        assertEquals(View.GONE, bill.binding.loading.getVisibility());
        assertEquals("₹260", text(bill.binding.cartValue));
        // The saving is (50 - 40) x 3 + (80 - 70) x 2 = 50.
        assertEquals("₹50", text(bill.binding.saving));
        // Tax is 5% of 260 = 13; delivery is 30 because 260 is below 500.
        assertEquals("₹13", text(bill.binding.tax));
        assertEquals("₹30", text(bill.binding.delivery));
        assertEquals("₹0", text(bill.binding.discount));
        // 260 + 13 + 30 = 303, and the wallet's 20 brings payable down to 283.
        assertEquals("₹303", text(bill.binding.finalAmount));
        assertEquals("₹20", text(bill.binding.wallet));
        assertEquals("₹283", text(bill.binding.payable));

        bill.binding.placeOrderButton.performClick();
        idle();

        QuerySnapshot orders = read(db.collection("orders").get());
        assertEquals(1, orders.size());
        DocumentSnapshot order = orders.getDocuments().get(0);
        assertEquals(uid, order.getString("userId"));
        assertEquals(283L, (long) order.getLong("payableAmount"));
        // totalItems counts cart rows, 2, not units, which would be 5.
        assertEquals(2L, (long) order.getLong("totalItems"));
        assertEquals("9 AM - 12 PM", order.getString("timeslot"));
        for (String id : new String[]{"r1", "r2"}) {
            DocumentSnapshot row = read(db.collection("userCart").document(id).get());
            assertEquals("ORDERED", row.getString("status"));
            assertEquals(order.getId(), row.getString("orderId"));
        }
        assertEquals("PENDING", read(db.collection("userCart").document("x1").get()).getString("status"));
        assertEquals(MyOrderActivity.class.getName(),
                shadowOf(bill).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offersSheetListsUnexpiredOffersAndApplyChangesTheBill() {
        seedBill();
        long now = System.currentTimeMillis();
        // OLD expired a day ago and must not be listed; TEN and the FREEBIE ZAP remain, giving 2
        // rows.
        db.collection("offers").document("OLD").set(map("offerType", "DIRECT_DISCOUNT", "percent", false,
                "minOrderValue", 0, "discount", 100, "expiryDate", new Timestamp(new Date(now - 86400000L))));
        db.collection("offers").document("TEN").set(map("offerType", "DIRECT_DISCOUNT", "percent", true,
                "minOrderValue", 200, "discount", 10, "expiryDate", new Timestamp(new Date(now + 86400000L))));
        db.collection("offers").document("ZAP").set(map("offerType", "FREEBIE", "percent", false,
                "minOrderValue", 0, "discount", 5, "expiryDate", new Timestamp(new Date(now + 86400000L))));
        GrandTotalActivity bill = bill();

        bill.binding.offersButton.performClick();
        idle();
        OfferSheetFragment sheet = (OfferSheetFragment) bill.getSupportFragmentManager().findFragmentByTag("offers");
        assertEquals(2, sheet.adapter.getItemCount());
        // Laying the list out makes it create holders, so position 0 can be fetched.
        sheet.binding.list.measure(0, 0);
        sheet.binding.list.layout(0, 0, 1000, 1000);
        OfferAdapter.OfferViewHolder holder = (OfferAdapter.OfferViewHolder) sheet.binding.list.findViewHolderForAdapterPosition(0);
        assertEquals("TEN", text(holder.binding.titleText));
        assertEquals("Purchase min ₹200 and get 10% discount on total bill", text(holder.binding.subtitleText));
        // A row recycled between an offer of an unknown type and a valid one
        OfferAdapter.OfferViewHolder recycled = (OfferAdapter.OfferViewHolder) sheet.adapter.onCreateViewHolder(sheet.binding.list, 0);
        // Binding TEN, then ZAP, then TEN again to one holder checks that ZAP's unknown type hides
        // the button and blanks the title, and that TEN restores them.
        sheet.adapter.onBindViewHolder(recycled, 0);
        sheet.adapter.onBindViewHolder(recycled, 1);
        assertEquals(View.GONE, recycled.binding.actionButton.getVisibility());
        assertEquals("", text(recycled.binding.titleText));
        sheet.adapter.onBindViewHolder(recycled, 0);
        assertEquals(View.VISIBLE, recycled.binding.actionButton.getVisibility());

        holder.binding.actionButton.performClick();
        idle();
        // 10% of 260 = 26 off, so payable is 303 - 26 - 20 = 257; applying the offer also closes
        // the sheet.
        assertEquals("₹26", text(bill.binding.discount));
        assertEquals("₹257", text(bill.binding.payable));
        assertEquals("TEN", bill.orderData.getOfferId());
        assertNull(bill.getSupportFragmentManager().findFragmentByTag("offers"));
    }

    @Test
    public void describeOfferCoversEachTypeKindAndMinimum() {
        // Only describeOffer is exercised, so the list is empty and the second argument is null.
        OfferAdapter adapter = new OfferAdapter(new java.util.ArrayList<>(), null);
        String[][] cases = {
                {"DIRECT_DISCOUNT", "1", "200", "Purchase min ₹200 and get 10% discount on total bill"},
                {"DIRECT_DISCOUNT", "1", "0", " Get 10% discount on total bill"},
                {"DIRECT_DISCOUNT", "0", "200", "Purchase min ₹200 and get ₹10 discount on total bill"},
                {"DIRECT_DISCOUNT", "0", "0", " Get ₹10 discount on total bill"},
                {"CASHBACK", "1", "500", "Purchase min ₹500 and get 10% cashBack on your wallet"},
                {"CASHBACK", "1", "0", " Get 10% cashBack on your wallet"},
                {"CASHBACK", "0", "500", "Purchase min ₹500 and get ₹10 cashBack on your wallet"},
                {"CASHBACK", "0", "0", " Get ₹10 cashBack on your wallet"},
                {"FREEBIE", "0", "0", ""}};
        for (String[] c : cases)
            assertEquals(c[3], adapter.describeOffer(offer("o", c[0], c[1].equals("1"), Integer.parseInt(c[2]), 10)));
    }

    @Test
    public void deliveryAndTaxAtTheLimits() {
        // cart value -> tax (5%, rounded down), delivery (min 100, free from 500, charge 30)
        int[][] cases = {{100, 5, 30}, {101, 5, 30}, {499, 24, 30}, {500, 25, 0}};
        for (int[] c : cases) {
            // @Before runs once per test, so each case resets the store and sign-in itself.
            clean();
            setting();
            // Selling equals MRP, so saving is 0 and the final amount is just value + tax +
            // delivery, e.g. 499 + 24 + 30 = 553.
            row("r1", uid, "PENDING", "p1", c[0], c[0], 1);
            GrandTotalActivity bill = bill();
            assertEquals("₹" + c[1], text(bill.binding.tax));
            assertEquals("₹" + c[2], text(bill.binding.delivery));
            assertEquals("₹" + (c[0] + c[1] + c[2]), text(bill.binding.finalAmount));
        }
    }

    @Test
    public void offerRules() {
        seedBill();
        GrandTotalActivity bill = bill();

        // The minimum of 300 is above the 260 cart, so the offer is refused with a toast and no
        // discount.
        bill.onOfferSelected(offer("BIG", "DIRECT_DISCOUNT", false, 300, 50));
        assertEquals("Purchase min ₹300 to apply this offer", ShadowToast.getTextOfLatestToast());
        assertEquals("₹0", text(bill.binding.discount));

        bill.onOfferSelected(offer("FLAT", "DIRECT_DISCOUNT", false, 0, 50));
        // Flat 50 off: 303 - 50 - 20 = 233.
        assertEquals("₹50", text(bill.binding.discount));
        assertEquals("₹233", text(bill.binding.payable));

        bill.onOfferSelected(offer("BACK", "CASHBACK", true, 0, 10));
        // Cashback takes nothing off the bill: discount drops back to 0 and payable to 283, while
        // the offer id is still recorded, replacing FLAT.
        assertEquals("₹0", text(bill.binding.discount));
        assertEquals("₹283", text(bill.binding.payable));
        assertEquals("BACK", bill.orderData.getOfferId());

        // A discount above the total floors payable at 0 rather than letting it go negative: 303 -
        // 1000 - 20 is below 0.
        bill.onOfferSelected(offer("HUGE", "DIRECT_DISCOUNT", false, 0, 1000));
        assertEquals("₹0", text(bill.binding.payable));
    }

    @Test
    public void failuresShowTheErrorToast() {
        String error = RuntimeEnvironment.getApplication().getString(R.string.error_msg);
        // no order setting: the product that arrives cannot be priced
        row("r1", uid, "PENDING", "p1", 40, 50, 1);
        GrandTotalActivity bill = bill();
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertEquals("", text(bill.binding.cartValue));

        // nothing pending: the order is refused
        clean();
        setting();
        bill = bill();
        bill.binding.placeOrderButton.performClick();
        // The refusal comes synchronously on the click, as no idle precedes this check.
        assertEquals("Your cart is Empty", ShadowToast.getTextOfLatestToast());

        // store unreachable while placing: the rows stay pending
        clean();
        seedBill();
        bill = bill();
        // The bill has loaded before the network goes off, so only placing the order fails.
        db.disableNetwork();
        bill.binding.placeOrderButton.performClick();
        idle();
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(bill).getNextStartedActivity());
        db.enableNetwork();
        // r1 still being PENDING shows that the failed order did not mark the cart rows.
        assertEquals("PENDING", read(db.collection("userCart").document("r1").get()).getString("status"));

        // store unreachable from the start: loading ends with the toast
        db.disableNetwork();
        bill = bill();
        // Even when loading fails, the loading indicator is hidden.
        assertEquals(View.GONE, bill.binding.loading.getVisibility());
        assertEquals(error, ShadowToast.getTextOfLatestToast());
    }
}
