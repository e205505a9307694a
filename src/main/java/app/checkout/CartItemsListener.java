/*
 * Handles the query for the user's cart entries. An empty result shows the empty-cart text and
 * state. Otherwise each entry becomes a UserCartData carrying its document id, and a separate read
 * of its product in the items collection is started. CartItemLoadListener or
 * CartItemFailureListener then finishes each entry.
 */
package app.checkout;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.act.UserCartActivity;
import in.ark.groceryapp.cls.UserCartData;

public class CartItemsListener implements OnSuccessListener {

    public final UserCartActivity activity;

    public CartItemsListener(UserCartActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        QuerySnapshot snapshot = (QuerySnapshot) o;
        if (snapshot.isEmpty()) {
            // Only the empty path hides loading here. On the other path, each product read's
            // listener calls hideLoading when its reply comes in.
            UserCartActivity.hideLoading(activity);

            activity.binding.emptyText.setText("Your cart is Empty");
            activity.binding.emptyText.setVisibility(View.VISIBLE);
            activity.showEmptyState();


        } else {
            activity.binding.emptyText.setVisibility(View.GONE);
            for (int i = 0; i < snapshot.size(); i++) {
                DocumentSnapshot document = snapshot.getDocuments().get(i);
                UserCartData obj = document.toObject(UserCartData.class);
                obj.setId(document.getId());
                // Loading is shown again for each entry just before its product read starts.
                activity.showLoading();
                // All reads are started in a single pass without waiting, so the order of the cart
                // list follows the order of the replies, not the query.
                MyApplication.getDatabase().collection("items")
                        .document(obj.getProductId())
                        .get()
                        .addOnSuccessListener(new CartItemLoadListener(activity, obj))
                        .addOnFailureListener(new CartItemFailureListener(activity));
            }
        }

    }
}
