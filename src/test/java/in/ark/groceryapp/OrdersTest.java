/*
 * Tests the order history: MyOrderActivity lists only the current user's orders, newest first, and
 * each row shows the order number, item count, amount and verification pin. Tapping a row opens
 * OrderDetailActivity, which lists the cart rows tied to that order. Orders and cart rows are
 * written as the app's own data classes, so the stored field names match what the screens read. A
 * failed load must offer a retry that later succeeds.
 */
package in.ark.groceryapp;

import static in.ark.groceryapp.StartTest.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import in.ark.groceryapp.act.MyOrderActivity;
import in.ark.groceryapp.act.OrderDetailActivity;
import in.ark.groceryapp.cls.OrderData;
import in.ark.groceryapp.cls.UserCartData;

/**
 * The user's orders, newest first, and one order's detail with its products.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    FirebaseFirestore db = FirebaseFirestore.getInstance();

    /**
     * Clears persistence and signs in a fresh user before each test, so only the orders seeded in
     * that test exist.
     */
    @Before
    public void clean() {
        db.clearPersistence();
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInWithPhoneNumber("9876543210");
        idle();
    }

    /**
     * Lays the list out tall enough (4000 px) for every seeded row to be attached; the child index
     * matches the adapter position only because the list has not scrolled.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Every seeded order has 2 items and a final amount of 140, so only number, pin and creation
     * time tell them apart; the time is in milliseconds and decides the order of the list.
     */
    void order(String id, String user, String number, String pin, long time) {
        OrderData o = new OrderData();
        o.setUserId(user);
        o.setOrderNumber(number);
        o.setPin(pin);
        o.setTotalItems(2);
        o.setFinalAmount(140);
        o.setCreatedAt(new Date(time));
        db.collection("orders").document(id).set(o);
    }

    /**
     * Each cart row is 2 units of 500 g at 45, so the detail screen should show "2 X 500 g" and a
     * line price of 2 x 45 = 90.
     */
    void cartRow(String id, String orderId, String name) {
        UserCartData c = new UserCartData();
        c.setOrderId(orderId);
        c.setName(name);
        c.setCount(2);
        c.setQuantity(500);
        c.setUnit("g");
        c.setSellingPrice(45);
        db.collection("userCart").document(id).set(c);
    }

    @Test
    public void ordersAreListedNewestFirstAndOneOpensWithItsProducts() {
        String uid = MyApplication.getUserId();
        order("o1", uid, "100001", "1111", 1000);
        order("o2", uid, "100002", "2222", 2000);
        order("x", "someoneElse", "999999", "9999", 3000);
        cartRow("c1", "o2", "Rice");
        cartRow("c2", "o1", "Salt");

        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        idle();
        // Order x belongs to another user, which leaves two; o2 was created later (2000 against
        // 1000), so it comes first.
        assertEquals(2, orders.adapter.getItemCount());
        View first = row(orders.binding.recyclerView, 0);
        assertEquals("Order no. 100002", text(first, R.id.order_no));
        assertEquals("2 items  :  ₹140 \n\nVerification pin : 2222", text(first, R.id.details));
        assertEquals("Order no. 100001", text(row(orders.binding.recyclerView, 1), R.id.order_no));

        first.findViewById(R.id.order_card).performClick();
        Intent intent = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The intent from the tap carries the order to the detail screen, which must list only c1,
        // the row whose orderId is o2.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        idle();
        assertEquals(1, detail.adapter.getItemCount());
        View product = row(detail.binding.recyclerView, 0);
        assertEquals("Rice", text(product, R.id.product_name));
        assertEquals("2 X 500 g", text(product, R.id.quantity));
        assertEquals("₹90", text(product, R.id.selling_price));
    }

    @Test
    public void aRecycledProductRowDropsTheBrandItsItemLacks() {
        // c1 has a brand name and c2 has none, so binding one hand-made holder to c1 and then to
        // c2 shows whether the second bind clears the brand left by the first.
        UserCartData branded = new UserCartData();
        branded.setOrderId("o1");
        branded.setBrandName("Farm");
        db.collection("userCart").document("c1").set(branded);
        cartRow("c2", "o1", "Salt");
        OrderData order = new OrderData();
        order.setId("o1");
        // The order goes in the "data" extra with only its id set, which is all the detail screen
        // needs to find its rows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("data", order);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        idle();
        RecyclerView.ViewHolder holder = detail.adapter.onCreateViewHolder(detail.binding.recyclerView, 0);
        detail.adapter.onBindViewHolder(holder, 0);
        assertEquals("Farm", text(holder.itemView, R.id.brand_name));
        detail.adapter.onBindViewHolder(holder, 1);
        assertEquals("", text(holder.itemView, R.id.brand_name));
    }

    @Test
    public void aFailedLoadOffersRetryWhichLoadsTheOrders() {
        order("o1", MyApplication.getUserId(), "100001", "1111", 1000);
        // With the network off the first load fails: the retry button shows and the list stays
        // empty.
        db.disableNetwork();
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, orders.binding.retryButton.getVisibility());
        assertEquals(0, orders.adapter.getItemCount());

        // After the network is enabled again, retry must load the one order and hide both the
        // retry button and the empty message.
        db.enableNetwork();
        orders.binding.retryButton.performClick();
        idle();
        assertEquals(View.GONE, orders.binding.retryButton.getVisibility());
        assertEquals(1, orders.adapter.getItemCount());
        assertEquals(View.GONE, orders.binding.emptyText.getVisibility());
    }
}
