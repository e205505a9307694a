/*
 * Drives the cart screen under Robolectric against Firestore, checking which cart rows it shows
 * and the totals, savings and delivery hint it derives from them. It also checks how the plus,
 * minus and delete buttons rewrite the stored rows. Each test starts from cleared persistence and
 * a signed-out user, with an order-setting document giving a minimum order of 100, free delivery
 * from 500 and a charge of 30, so every expected hint follows from those three numbers. Helpers
 * seed products and cart rows, open the activity and drain the main looper so Firestore callbacks
 * land before any assertion.
 */
package in.ark.groceryapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import in.ark.groceryapp.act.CheckOutActivity;
import in.ark.groceryapp.act.UserCartActivity;
import in.ark.groceryapp.cls.MyReference;
import in.ark.groceryapp.login.NumberActivity;

/**
 * The cart screen, with the delivery hint's bands.
 */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * One Firestore instance per test object; clean() runs before each test and wipes its local
     * persistence so rows from an earlier test never leak into the next.
     */
    FirebaseFirestore db = FirebaseFirestore.getInstance();

    @Before
    public void clean() {
        db.clearPersistence();
        FirebaseAuth.getInstance().signOut();
        // These thresholds drive every delivery assertion: below 100 the hint asks for the
        // minimum, from 100 to 499 it shows the 30 charge, and from 500 delivery is free.
        Map<String, Object> setting = new HashMap<>();
        setting.put("minOrderValue", 100);
        setting.put("freeDeliveryOrderValue", 500);
        setting.put("deliveryCharges", 30);
        db.document(MyReference.ORDER_SETTING).set(setting);
    }

    /**
     * Runs every task queued on the main looper, where Firestore listeners and click handlers post
     * their work; checks made before it would see stale views.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs in with a fixed phone number and returns the id the app then reports, so seeded rows
     * can belong to the current user.
     */
    String signIn() {
        FirebaseAuth.getInstance().signInWithPhoneNumber("9876543210");
        idle();
        return MyApplication.getUserId();
    }

    void product(String id, String name, int selling, int mrp) {
        Map<String, Object> p = new HashMap<>();
        p.put("name", name);
        p.put("sellingPrice", selling);
        p.put("mrpPrice", mrp);
        db.collection("items").document(id).set(p);
    }

    /**
     * Seeds a cart row; createdAt in whole seconds sets the display order, and status separates
     * rows still in the cart (PENDING) from rows already ordered.
     */
    void row(String id, String user, String productId, int count, String status, long seconds) {
        Map<String, Object> r = new HashMap<>();
        r.put("userId", user);
        r.put("productId", productId);
        r.put("count", count);
        r.put("status", status);
        r.put("createdAt", new Timestamp(seconds, 0));
        db.collection("userCart").document(id).set(r);
    }

    UserCartActivity open() {
        UserCartActivity activity = Robolectric.buildActivity(UserCartActivity.class).setup().get();
        idle();
        return activity;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Forces a measure and layout at a fixed 1080 by 1920 size so the RecyclerView binds its
     * holders; without it findViewHolderForAdapterPosition returns null.
     */
    static View rowView(UserCartActivity activity, int position) {
        View rv = activity.binding.recyclerView;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return activity.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads one field synchronously by idling the looper after get(); the one-element array lets
     * the listener lambda hand back its result. A missing document yields the string "gone", which
     * the delete checks compare against.
     */
    static Object stored(String path, String field) {
        Object[] out = new Object[1];
        FirebaseFirestore.getInstance().document(path).get().addOnSuccessListener(s -> out[0] = s.exists() ? s.get(field) : "gone");
        idle();
        return out[0];
    }

    @Test
    public void cartShowsRowsTotalsAndHintAndEditsTheStoredRows() {
        // Opening while signed out must send the user to NumberActivity and close the cart.
        UserCartActivity signedOut = open();
        assertEquals(NumberActivity.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());
        assertTrue(signedOut.isFinishing());

        String uid = signIn();
        product("p1", "Rice", 40, 50);
        product("p2", "Salt", 20, 20);
        row("r1", uid, "p1", 2, "PENDING", 10);
        row("r2", uid, "p2", 1, "PENDING", 20);
        // Only r1 and r2 count: r3 is already ORDERED and r4 belongs to another user, hence two
        // rows.
        row("r3", uid, "p2", 5, "ORDERED", 30);
        row("r4", "someoneElse", "p2", 5, "PENDING", 40);
        UserCartActivity activity = open();

        assertEquals(2, activity.cartAdapter.getItemCount());
        // Salt has the later createdAt (20 against 10) and comes first, so rows are shown newest
        // first.
        assertEquals("Salt", text(rowView(activity, 0), R.id.product_name));
        // Total is 2 x 40 + 1 x 20 = 100 and saving is 2 x (50 - 40) + 1 x (20 - 20) = 20; 100
        // meets the minimum but is under 500, so the hint shows the 30 charge.
        assertEquals("Total Amount \u20b9100", activity.binding.title.getText().toString());
        assertEquals("Total Saving \u20b920", activity.binding.subtitle.getText().toString());
        assertTrue(activity.binding.delivery.getText().toString().startsWith("Delivery charges  : \u20b930"));

        View rice = rowView(activity, 1);
        rice.findViewById(R.id.add_item).performClick();
        idle();
        // Firestore returns integers as Long, hence 3L. The new total is 3 x 40 + 20 = 140, and
        // the Rice row's price shows its line total, 3 x 40 = 120.
        assertEquals(3L, stored("userCart/r1", "count"));
        assertEquals("Total Amount \u20b9140", activity.binding.title.getText().toString());
        assertEquals("\u20b9120", text(rowView(activity, 1), R.id.selling_price));
        assertEquals(2, activity.cartAdapter.getItemCount());

        rowView(activity, 1).findViewById(R.id.less_item).performClick();
        idle();
        assertEquals(2L, stored("userCart/r1", "count"));
        assertEquals("Total Amount \u20b9100", activity.binding.title.getText().toString());

        // At 100 the minimum is met, so the action button moves on to checkout.
        activity.binding.actionButton.performClick();
        assertEquals(CheckOutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        rowView(activity, 1).findViewById(R.id.delete).performClick();
        idle();
        // Deleting Rice leaves only Salt at 20, below the 100 minimum: the hint changes, and the
        // action button shows the hint as a toast instead of starting checkout.
        assertEquals("gone", stored("userCart/r1", "count"));
        assertEquals("Total Amount \u20b920", activity.binding.title.getText().toString());
        assertEquals("Min Order value : \u20b9100", activity.binding.delivery.getText().toString());
        activity.binding.actionButton.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Min Order value : \u20b9100", ShadowToast.getTextOfLatestToast());

        // Salt's count is 1, so minus removes its stored row rather than writing 0, and the
        // emptied cart shows the empty message with a blank total.
        rowView(activity, 0).findViewById(R.id.less_item).performClick();
        idle();
        assertEquals("gone", stored("userCart/r2", "count"));
        assertEquals("Your cart is Empty", activity.binding.emptyText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.emptyText.getVisibility());
        assertEquals("", activity.binding.title.getText().toString());
        assertEquals(0, activity.cartAdapter.getItemCount());
    }

    @Test
    public void deliveryHintBandsAndBoundaries() {
        String uid = signIn();
        row("r1", uid, "p1", 1, "PENDING", 10);
        // Each total is one unit of p1 priced at that value, probing both edges of each band: 99
        // and 100 around the minimum, and 499 and 500 around free delivery.
        int[] totals = {99, 100, 499, 500};
        String[] hints = {"Min Order value : \u20b9100", "Delivery charges  : \u20b930\nShop min \u20b9500 and get Free Delivery",
                "Delivery charges  : \u20b930\nShop min \u20b9500 and get Free Delivery", "Yahoo ! Your Delivery is Free"};
        for (int i = 0; i < totals.length; i++) {
            // p1 is rewritten with equal selling price and MRP before each open, so the saving is
            // zero and the subtitle stays blank.
            product("p1", "Rice", totals[i], totals[i]);
            UserCartActivity activity = open();
            assertEquals(hints[i], activity.binding.delivery.getText().toString());
            // deliveryInfoShown is expected to be false only in the below-minimum band.
            assertEquals(i > 0, activity.deliveryInfoShown);
            assertEquals("", activity.binding.subtitle.getText().toString());
        }
    }

    @Test
    public void aRecycledRowDropsTheMrpItsNewItemLacks() {
        String uid = signIn();
        product("p1", "Rice", 40, 50);
        product("p2", "Salt", 20, 0);
        row("r1", uid, "p1", 1, "PENDING", 10);
        row("r2", uid, "p2", 1, "PENDING", 20);
        UserCartActivity activity = open();
        // Creates a holder by hand and binds it first to Rice (position 1, MRP 50) and then to
        // Salt (position 0, MRP 0), as a recycled holder would be reused; the second bind must
        // clear the MRP text left by the first.
        RecyclerView.ViewHolder holder = activity.cartAdapter.onCreateViewHolder(activity.binding.recyclerView, 0);
        activity.cartAdapter.onBindViewHolder(holder, 1);
        assertEquals("\u20b950", text(holder.itemView, R.id.mrp_price));
        activity.cartAdapter.onBindViewHolder(holder, 0);
        assertEquals("", text(holder.itemView, R.id.mrp_price));
    }

    @Test
    public void aFailedLoadShowsTheErrorToastAndHidesTheLoader() {
        signIn();
        // With the network off the load fails; the screen must show the error string, hide its
        // progress view and stay open.
        db.disableNetwork();
        UserCartActivity activity = open();
        assertEquals(activity.getString(R.string.error_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.binding.progress.getVisibility());
        assertFalse(activity.isFinishing());
    }
}
