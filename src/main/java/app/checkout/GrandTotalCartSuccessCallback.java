/*
 * Success listener for the pending cart query of the bill. It turns each row into a UserCartData
 * and fans out one independent product read per row. The reads are not awaited together, so their
 * listeners run in whatever order the reads complete.
 */
package app.checkout;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.act.GrandTotalActivity;
import in.ark.groceryapp.cls.UserCartData;

/**
 * Starts one product read in "items" per pending cart row; GrandTotalItemListener adds each to the
 * bill. With no rows, only loading is hidden.
 */
public class GrandTotalCartSuccessCallback implements OnSuccessListener {

    public final GrandTotalActivity activity;

    public GrandTotalCartSuccessCallback(GrandTotalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // The listener is registered on a query read, so the result is a QuerySnapshot.
        QuerySnapshot snapshot = (QuerySnapshot) o;
        // No product read will start for an empty cart, so loading has to be hidden here or it
        // would stay up.
        if (snapshot.isEmpty()) {
            GrandTotalActivity.hideLoading(activity);
            return;
        }
        for (DocumentSnapshot document : snapshot.getDocuments()) {
            UserCartData obj = document.toObject(UserCartData.class);
            // The document id is copied into the row because placeOrder rewrites each row at
            // userCart/<id>.
            obj.setId(document.getId());
            MyApplication.getDatabase().collection("items")
                    .document(obj.getProductId())
                    .get()
                    .addOnSuccessListener(new GrandTotalItemListener(activity, obj))
                    .addOnFailureListener(new GrandTotalFailureListener(activity));
        }
    }
}
