/*
 * Receives the category query result and hides the home screen's progress bar. It turns each
 * returned document into a category object tagged with its document id, then appends it to the
 * list behind the category grid.
 */
package app.ui.main;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import in.ark.groceryapp.cls.CategoryData;

public class CategorySuccessListener implements OnSuccessListener<QuerySnapshot> {

    public final HomeFragment home;

    public CategorySuccessListener(HomeFragment home) {
        this.home = home;
    }

    //category on success
    @Override
    public void onSuccess(QuerySnapshot snapshot) {
        home.progressBar.setVisibility(View.GONE);
        if (!snapshot.isEmpty()) {
            for (QueryDocumentSnapshot documentSnapshot : snapshot) {
                CategoryData category = documentSnapshot.toObject(CategoryData.class);
                // toObject maps only the document's fields, so the document id is set here
                // separately.
                category.setId(documentSnapshot.getId());
                home.categories.add(category);
                home.categoryAdapter.notifyDataSetChanged();
            }
        }

    }

}
