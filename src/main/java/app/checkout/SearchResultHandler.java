/*
 * Shows search results. On a non-empty query result, each document becomes a ProductData carrying
 * its document id plus a fresh id for its cart entry, appended to the search screen's list. An
 * empty result shows a long No Result snackbar with an OK action instead.
 */
package app.checkout;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import com.google.android.material.snackbar.Snackbar;

import app.util.EmptyClickListener;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.act.SearchableActivity;
import in.ark.groceryapp.cls.ProductData;

public class SearchResultHandler implements OnSuccessListener {

    public final SearchableActivity activity;

    @Override
    public void onSuccess(Object o) {
        QuerySnapshot snapshot = (QuerySnapshot) o;
        // The progress view is hidden before either branch, so it also clears for empty results.
        activity.binding.progress.setVisibility(View.GONE);
        if (!snapshot.isEmpty()) {
        for (QueryDocumentSnapshot document : snapshot) {
            ProductData obj = document.toObject(ProductData.class);
            obj.setId(document.getId());
            // document() with no path makes a new random id on the device without writing
            // anything, so each result gets its own id, taken from the orders collection
            // reference.
            obj.setUserCartId(MyApplication.getDatabase().collection("orders").document().getId());
            activity.searchResults.add(obj);

            activity.productAdapter.notifyDataSetChanged();

        }
    } else {
        Snackbar snack = Snackbar.make(activity.binding.root, "No Result", Snackbar.LENGTH_LONG);
        // Tapping a snackbar action dismisses the snackbar, so OK serves to close it.
        snack.setAction("OK", new EmptyClickListener());

        snack.setActionTextColor(MyApplication.context.getResources().getColor(android.R.color.holo_red_light));

        snack.show();
    }

    }

    public SearchResultHandler(SearchableActivity activity) {

        this.activity = activity;
    }
}
