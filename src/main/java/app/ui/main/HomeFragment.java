/*
 * Builds the home screen: a three-column category grid and an auto-cycling image slider, each
 * backed by a list the fragment owns. After the views are set up it starts two Firestore reads:
 * all slider documents and up to ten categories. The result listeners get this fragment and write
 * straight into its public lists and adapters, so those must exist before the queries are issued.
 * The progress bar covers only the category read, and the category listeners hide it.
 */
package app.ui.main;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import app.adapter.CategoryAdapter;
import app.adapter.SliderAdapter;

import in.ark.groceryapp.R;
import in.ark.groceryapp.cls.CategoryData;
import in.ark.groceryapp.cls.SliderItem;

import java.util.ArrayList;

public class HomeFragment extends Fragment implements CategoryAdapter.CategoryListener {

    //Firestore
    public FirebaseFirestore firestore;
    /**
     * Filled by CategorySuccessListener; the category adapter holds this same list, so additions
     * show after notifyDataSetChanged.
     */
    public ArrayList<CategoryData> categories;
    /**
     * Filled by SliderSuccessListener and shared with the slider adapter in the same way.
     */
    public ArrayList<SliderItem> sliders;

    //Ui
    public CategoryAdapter categoryAdapter;
    public SliderAdapter sliderAdapter;
    public SliderView sliderView;
    public Button seeMoreButton;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public Context context;

    public HomeFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_home, container, false);

        context = requireContext();
        progressBar = v.findViewById(R.id.progressbar);

        recyclerView = v.findViewById(R.id.rv_view);
        recyclerView.setHasFixedSize(true);

        seeMoreButton = v.findViewById(R.id.see_more);

        //for category
        categories = new ArrayList<>();
        categoryAdapter = new CategoryAdapter(categories, this);

        // Three columns per row, so ten categories fill four rows with one item on the last.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(categoryAdapter);

        //for slider
        sliderView = v.findViewById(R.id.imageSlider);
        sliders = new ArrayList<>();
        sliderAdapter = new SliderAdapter(context, sliders, true);
        sliderView.setSliderAdapter(sliderAdapter);

        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(2);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        sliderView.setScrollTimeInSec(4); //set scroll delay in seconds
        sliderView.startAutoCycle();

        //firebase
        FirebaseAuth.getInstance();

        //firebase
        firestore = FirebaseFirestore.getInstance();
        // Slider images load with no progress indicator; on failure only a toast is shown.
        firestore.collection("sliders").get()
                .addOnSuccessListener(new SliderSuccessListener(this))
                .addOnFailureListener(new SliderFailureListener(this));

        //for recycler view
        progressBar.setVisibility(View.VISIBLE);
        // limit(10) caps the grid at ten categories; the progress bar made visible above is hidden
        // by whichever category listener runs.
        firestore.collection("category").limit(10).get()
                .addOnSuccessListener(new CategorySuccessListener(this))
                .addOnFailureListener(new CategoryFailureListener(this));

        return v;
    }


}
