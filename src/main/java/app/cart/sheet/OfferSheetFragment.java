/*
 * Shows a bottom sheet listing unexpired offers and reports the one picked to the host.
 * onCreateView finds four required views, builds an OfferSheetBinding, sets up the RecyclerView
 * with OfferAdapter over the offers list, shows the progress bar and starts a Firestore query.
 * Later, either onOffersLoaded fills the list or the failure callback shows a toast, and both hide
 * the progress bar. applyOffer hands the chosen offer to the listener that onAttach took from the
 * host context, then closes the sheet.
 */
package app.cart.sheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import app.adapter.OfferAdapter;
import app.binding.OfferSheetBinding;
import app.util.Utils;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.R;
import in.ark.groceryapp.cls.OfferData;

import java.util.ArrayList;

/**
 * Passed to OfferAdapter as its OfferListener, so the adapter can call back into this fragment.
 */
public class OfferSheetFragment extends BottomSheetDialogFragment implements OfferAdapter.OfferListener {

    public OfferSheetBinding binding;
    public OfferAdapter adapter;
    /**
     * The list handed to OfferAdapter. onOffersLoaded appends to it, and applyOffer reads from it
     * by position.
     */
    public ArrayList<OfferData> offers;
    /**
     * Set in onAttach. applyOffer calls it without a null check.
     */
    public OfferSelectListener listener;

    public interface OfferSelectListener{
        void onOfferSelected(OfferData data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offer_bottom_sheet, container, false);
        // id of the first required view that is missing from the layout
        int missingId = R.id.close;
        // As in the menu sheet, missingId tracks the view being looked up, so a missing rv_view
        // leaves missingId at R.id.rv_view when the throw is reached.
        ImageView closeIcon = (ImageView) view.findViewById(R.id.close);
        if (closeIcon != null) {
            missingId = R.id.no_result;
            TextView emptyLabel = (TextView) view.findViewById(R.id.no_result);
            if (emptyLabel != null) {
                missingId = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
                if (progressBar != null) {
                    missingId = R.id.rv_view;
                    RecyclerView list = (RecyclerView) view.findViewById(R.id.rv_view);
                    if (list != null) {
                        // The inflated root must be a RelativeLayout for this cast to succeed.
                        binding = new OfferSheetBinding((RelativeLayout) view, closeIcon, emptyLabel, progressBar, list);
                        // The list, its adapter and the offers backing list are set up only when
                        // getActivity() returns non-null.
                        if (getActivity()!=null){
                            offers = new ArrayList<>();
                            adapter = new OfferAdapter(offers,this);
                            binding.list.setHasFixedSize(true);
                            binding.list.setLayoutManager(new LinearLayoutManager(requireContext()));
                            binding.list.setAdapter(adapter);
                            binding.list.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

                        }
                        // Stays visible until one of the two query callbacks hides it.
                        binding.progressBar.setVisibility(View.VISIBLE);
                        // Only documents from "offers" whose expiryDate is greater than
                        // Timestamp.now() are requested. Results arrive asynchronously through the two callbacks
                        // registered next.
                        Task<QuerySnapshot> query = MyApplication.getDatabase()
                                .collection("offers")
                                .whereGreaterThan("expiryDate", Timestamp.now())
                                .get();
                        // Both callbacks run after onCreateView has returned, so binding is
                        // already set when they use it.
                        query.addOnSuccessListener(this::onOffersLoaded);
                        // On failure the progress bar is hidden and the error's localized message
                        // is shown as a toast. The list and the empty label are left as they were.
                        query.addOnFailureListener(e -> {
                            binding.progressBar.setVisibility(View.GONE);
                            Utils.showToast(e.getLocalizedMessage());
                        });
                        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dismiss();
                            }
                        });

                        return binding.root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Example: a snapshot with three documents hides emptyLabel, appends three OfferData objects
     * and notifies the adapter after each one, three calls in all. An empty snapshot shows
     * emptyLabel and leaves offers untouched.
     */
    public void onOffersLoaded(QuerySnapshot res) {
        binding.progressBar.setVisibility(View.GONE);
        if (!res.isEmpty())
            binding.emptyLabel.setVisibility(View.GONE);
        else {
            binding.emptyLabel.setVisibility(View.VISIBLE);
            return;
        }
        // Documents are appended, so earlier entries in offers are kept. Each one gets
        // document.getId() as its id before it is added.
        for (QueryDocumentSnapshot document : res) {
            // The id comes from the document reference rather than from the mapped fields, so it
            // is set separately after the mapping.
            OfferData data = document.toObject(OfferData.class); // converting it to custom object.
            data.setId(document.getId());
            offers.add(data);
            // tell the adapter that its data changed
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs before onCreateView. A host that is not an OfferSelectListener makes the cast throw;
     * the stack trace is printed, and listener keeps its previous value.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (OfferSelectListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * pos indexes offers, so it must match the adapter's current order. The listener is told
     * before dismiss() runs.
     */
    public void applyOffer(int pos) {
        // offers.get throws IndexOutOfBoundsException if pos is outside 0 to offers.size() - 1.
        listener.onOfferSelected(offers.get(pos));
        dismiss();
    }
}
