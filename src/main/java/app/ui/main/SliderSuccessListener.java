package app.ui.main;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import in.ark.groceryapp.cls.SliderItem;

public class SliderSuccessListener implements OnSuccessListener<QuerySnapshot> {

    public final HomeFragment home;

    public SliderSuccessListener(HomeFragment HomeFragment) {
        this.home = HomeFragment;
    }

    //slider success
    @Override
    public void onSuccess(QuerySnapshot slider) {
        // An empty result adds nothing to the slider, and no error is shown.
        if (!slider.isEmpty()) {
            for (QueryDocumentSnapshot snapshot : slider) {
                SliderItem SliderItem = snapshot.toObject(SliderItem.class);
                // One item per document is appended, in query order.
                home.sliders.add(SliderItem);
                home.sliderAdapter.notifyDataSetChanged();
            }
        }
    }
}
