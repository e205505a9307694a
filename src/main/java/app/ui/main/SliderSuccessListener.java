/*
 * Converts each document from the slider query into a slider item and appends it to the home
 * fragment's slider list, refreshing the slider adapter after each addition.
 */
package app.ui.main;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import in.ark.groceryapp.cls.SliderItem;

public class SliderSuccessListener implements OnSuccessListener<QuerySnapshot> {

    public final HomeFragment home;

    public SliderSuccessListener(HomeFragment home) {
        this.home = home;
    }

    //slider success
    @Override
    public void onSuccess(QuerySnapshot slider) {
        // An empty result leaves the list and the slider untouched.
        if (!slider.isEmpty()) {
            for (QueryDocumentSnapshot snapshot : slider) {
                SliderItem item = snapshot.toObject(SliderItem.class);
                home.sliders.add(item);
                home.sliderAdapter.notifyDataSetChanged();
            }
        }
    }
}
