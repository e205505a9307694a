package app.checkout;

import c.c.b.b.l.e_2;
import c.c.b.b.l.h_2;
import c.c.d.s.g_2;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.act.UserCartActivity;
import in.ark.groceryapp.cls.OrderSetting;

/**
 * Stores the order setting and reloads the pending cart. A null snapshot leaves the list and
 * adapter untouched.
 */
public class UserCartLoadCallback implements e_2 {

    public final UserCartActivity activity;

    @Override
    public void a(Object object){
        g_2 orderSettingDataSnapshot = (g_2) object;
        if (orderSettingDataSnapshot != null) {
           activity.orderSetting = orderSettingDataSnapshot.d(OrderSetting.class);
            // Emptied before the query is issued, so rows from an earlier load are gone when its
            // listeners run.
            activity.cartItems.clear();
            activity.adapter.a.b();
            h_2<c.c.d.s.y> cartQuery = MyApplication.getDb().b("userCart").h("userId", MyApplication.getUserId()).h("status", "PENDING")
                    .c("createdAt", c.c.d.s.w.a_2.DESCENDING).a();
            c.c.b.b.l.e0<c.c.d.s.y> cartTask = (c.c.b.b.l.e0) cartQuery;
            cartTask.d(c.c.b.b.l.j_2.a, new CartItemsListener(activity));
            cartTask.c(c.c.b.b.l.j_2.a, new CartLoadFailureListener(activity));
        }

    }

    public UserCartLoadCallback(UserCartActivity usercartactivity)
    {
        activity = usercartactivity;
    }
}
