/*
 * Fills the create-address screen's city list from a Firestore query. The progress view is hidden
 * first. Each document becomes a CityData carrying its document id, added to the activity's cities
 * list, while its id goes into cityIds at the same position.
 */
package app.checkout;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import in.ark.groceryapp.act.CreateAddressActivity;
import in.ark.groceryapp.cls.CityData;

public class CityListListener implements OnSuccessListener {
    public final CreateAddressActivity activity;

    public CityListListener(CreateAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        QuerySnapshot snapshot = (QuerySnapshot) o;
        activity.binding.progress.setVisibility(View.GONE);
        // An empty result leaves both lists unchanged and shows no message.
        if (!snapshot.isEmpty()) {
            for (int i = 0; i < snapshot.size(); i++) {
                DocumentSnapshot document = snapshot.getDocuments().get(i);
                CityData obj = document.toObject(CityData.class);
                obj.setId(document.getId());
                activity.cities.add(obj);
                // Because both lists are appended in the same step, a city and its id always share
                // an index.
                activity.cityIds.add(obj.getId());
                // The adapter is notified once per city rather than once after the loop.
                activity.cityAdapter.notifyDataSetChanged();
            }
        }

    }
}
