package app.checkout;

import c.c.b.b.l.e_2;
import c.c.b.b.l.h_2;
import c.c.d.s.g_2;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.act.GrandTotalActivity;
import in.ark.groceryapp.cls.OrderSetting;

/**
 * Takes the order-setting snapshot, stores it on the activity, then starts the profile and
 * pending-cart loads. A null snapshot does nothing, so neither load is started.
 */
public class GrandTotalLoadCallback implements e_2 {

    public final GrandTotalActivity activity;

    @Override
    public void a(Object object){
        g_2 orderSettingSnapshot = (g_2) object;

        if (orderSettingSnapshot != null) {
            // orderSetting is assigned before onOrderSettingLoaded() and before either load
            // starts, so both already see it.
            activity.orderSetting = orderSettingSnapshot.d(OrderSetting.class);
            activity.onOrderSettingLoaded();
            // The profile and cart requests are started one after the other without waiting, so
            // their callbacks are not ordered by this code.
            h_2<g_2> profileQuery = MyApplication.getDb().b("users").k(MyApplication.getUserId()).e();
            c.c.b.b.l.e0<g_2> profileTask = (c.c.b.b.l.e0) profileQuery;
            profileTask.d(c.c.b.b.l.j_2.a, new UserDataSuccessCallback(activity));
            profileTask.c(c.c.b.b.l.j_2.a, new UserDataFailureCallback(activity));
            // Only this user's cart rows with status "PENDING" are fetched, newest createdAt
            // first.
            h_2<c.c.d.s.y> cartQuery = MyApplication.getDb().b("userCart").h("userId", MyApplication.getUserId()).h("status", "PENDING")
                    .c("createdAt", c.c.d.s.w.a_2.DESCENDING).a();
            c.c.b.b.l.e0<c.c.d.s.y> cartTask = (c.c.b.b.l.e0) cartQuery;
            cartTask.d(c.c.b.b.l.j_2.a, new GrandTotalCartSuccessCallback(activity));
            cartTask.c(c.c.b.b.l.j_2.a, new GrandTotalCartFailureCallback(activity));

        }

    }

    public GrandTotalLoadCallback(GrandTotalActivity grandtotalactivity)
    {
        activity = grandtotalactivity;
    }
}
