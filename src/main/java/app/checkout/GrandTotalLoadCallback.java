/*
 * Handles the loaded order-settings document for GrandTotalActivity. It stores the settings and
 * tells the activity, then starts two independent reads: the user's profile document and the
 * user's pending cart entries, newest first. Each read reports to its own success and failure
 * callback, and neither waits for the other.
 */
package app.checkout;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.act.GrandTotalActivity;
import in.ark.groceryapp.cls.OrderSetting;

public class GrandTotalLoadCallback implements OnSuccessListener {

    public final GrandTotalActivity activity;

    @Override
    public void onSuccess(Object object){
        DocumentSnapshot orderSettingSnapshot = (DocumentSnapshot) object;

        if (orderSettingSnapshot != null) {
            // toObject returns null when the document does not exist, so orderSetting can still be
            // null after this.
            activity.orderSetting = orderSettingSnapshot.toObject(OrderSetting.class);
            activity.onOrderSettingLoaded();
            Task<DocumentSnapshot> profileTask = MyApplication.getDatabase().collection("users").document(MyApplication.getUserId()).get();
            profileTask.addOnSuccessListener(new UserDataSuccessCallback(activity));
            profileTask.addOnFailureListener(new UserDataFailureCallback(activity));
            // Firestore needs a composite index for these two equality filters combined with an
            // orderBy on createdAt.
            Task<QuerySnapshot> cartTask = MyApplication.getDatabase().collection("userCart").whereEqualTo("userId", MyApplication.getUserId()).whereEqualTo("status", "PENDING")
                    .orderBy("createdAt", Query.Direction.DESCENDING).get();
            cartTask.addOnSuccessListener(new GrandTotalCartSuccessCallback(activity));
            cartTask.addOnFailureListener(new GrandTotalCartFailureCallback(activity));

        }

    }

    public GrandTotalLoadCallback(GrandTotalActivity grandtotalactivity)
    {
        activity = grandtotalactivity;
    }
}
