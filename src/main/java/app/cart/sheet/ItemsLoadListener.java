/*
 * Turns the result of the sheet's in-stock variant query into ProductData rows. Each row is
 * appended to the sheet's products list, and the adapter is refreshed after each one. An empty
 * result leaves the list unchanged.
 */
package app.cart.sheet;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.cls.ProductData;

import java.util.Iterator;

public class ItemsLoadListener implements OnSuccessListener {
    public final VariantBottomSheet parent;


    @Override
    public void onSuccess(Object o) {
        // The sheet registers this listener on a Firestore query get(), which hands a
        // QuerySnapshot to the callback.
        QuerySnapshot result = (QuerySnapshot) o;

        if (!result.isEmpty()) {

            Iterator<QueryDocumentSnapshot> iterator = result.iterator();

            while (iterator.hasNext()) {

                QueryDocumentSnapshot document = iterator.next();

                ProductData productData = document.toObject(ProductData.class);
                // Calling document() with no path only builds a reference with a new random id and
                // writes nothing. That id later names this variant's userCart document.
                productData.setUserCartId(MyApplication.getDatabase().collection("userCart").document().getId());
                productData.setId(document.getId());
                parent.products.add(productData);
                parent.adapter.notifyDataSetChanged();
            }

        }
    }

    public ItemsLoadListener(VariantBottomSheet parent) {

        this.parent = parent;
    }
}
