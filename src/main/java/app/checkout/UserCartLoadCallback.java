/*
 * Handles the loaded order-settings document for UserCartActivity. It stores the settings, empties
 * the shown cart, and reloads the user's pending cart entries, newest first. Results go to
 * CartItemsListener, and failures go to CartLoadFailureListener.
 */
package app.checkout;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.act.UserCartActivity;
import in.ark.groceryapp.cls.OrderSetting;

public class UserCartLoadCallback implements OnSuccessListener {

    public final UserCartActivity activity;

    @Override
    public void onSuccess(Object object){
        DocumentSnapshot orderSettingDataSnapshot = (DocumentSnapshot) object;
        if (orderSettingDataSnapshot != null) {
           activity.orderSetting = orderSettingDataSnapshot.toObject(OrderSetting.class);
            // Clearing before the query starts leaves the list empty for CartItemsListener to
            // fill. Notifying shows the empty list while the query runs.
            activity.cartItems.clear();
            activity.cartAdapter.notifyDataSetChanged();
            // Same query as GrandTotalLoadCallback, matching the "PENDING" status that
            // buildCartItem writes.
            Task<QuerySnapshot> cartTask = MyApplication.getDatabase().collection("userCart").whereEqualTo("userId", MyApplication.getUserId()).whereEqualTo("status", "PENDING")
                    .orderBy("createdAt", Query.Direction.DESCENDING).get();
            cartTask.addOnSuccessListener(new CartItemsListener(activity));
            cartTask.addOnFailureListener(new CartLoadFailureListener(activity));
        }

    }

    public UserCartLoadCallback(UserCartActivity usercartactivity)
    {
        activity = usercartactivity;
    }
}
