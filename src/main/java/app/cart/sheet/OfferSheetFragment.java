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

import b.s.d.l;

import c.c.d.j_2;
import c.c.d.s.i0.s;
import c.c.d.s.x;
import c.c.d.s.y;

import app.adapter.OfferAdapter;
import app.binding.OfferSheetBinding;
import app.util.Utils;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.R;
import in.ark.groceryapp.cls.OfferData;

import java.util.ArrayList;

/**
 * Bottom sheet that lists offers and hands the tapped one to the hosting context.
 */
public class OfferSheetFragment extends c.c.b.c.r.c_2 implements OfferAdapter.OfferListener {

    public OfferSheetBinding binding;
    public OfferAdapter adapter;
    public ArrayList<OfferData> offers;
    public OfferSelectListener listener;

    public interface OfferSelectListener{
        void onOfferSelected(OfferData data);
    }

    @Override
    public View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offer_bottom_sheet, container, false);
        // id of the first required view that is missing from the layout
        int missingId = R.id.close;
        // missingId is updated before each lookup, so the exception below names the first view
        // that was absent.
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
                        binding = new OfferSheetBinding((RelativeLayout) view, closeIcon, emptyLabel, progressBar, list);
                        // The list, its adapter and the offers backing list are set up only when
                        // j() returns non-null.
                        if (j()!=null){
                            offers = new ArrayList<>();
                            adapter = new OfferAdapter(offers,this);
                            binding.list.setHasFixedSize(true);
                            binding.list.setLayoutManager(new LinearLayoutManager(o()));
                            binding.list.setAdapter(adapter);
                            binding.list.addItemDecoration(new l(j(), LinearLayoutManager.VERTICAL));

                        }
                        // The progress bar stays visible until either the success or the failure
                        // callback below runs.
                        binding.progressBar.setVisibility(View.VISIBLE);
                        // Only documents from "offers" whose expiryDate is greater than j_2.i()
                        // are requested. Results arrive asynchronously through the two callbacks
                        // registered next.
                        c.c.b.b.l.h_2<y> query = MyApplication.b()
                                .b("offers")
                                .i(c.c.d.s.j_2.a("expiryDate"), s.a_2.GREATER_THAN,j_2.i())
                                .a();
                        query.d(c.c.b.b.l.j_2.a, this::onOffersLoaded);
                        // On failure the progress bar is hidden and the error's localized message
                        // is shown. The list is left as it was.
                        query.c(c.c.b.b.l.j_2.a,e -> {
                            binding.progressBar.setVisibility(View.GONE);
                            Utils.showToast(e.getLocalizedMessage());
                        });
                        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                h0();
                            }
                        });

                        return (View) binding.root;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of that
        // id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Called with the query result. An empty result shows the empty label and leaves offers
     * untouched.
     */
    public void onOffersLoaded(y res) {
        binding.progressBar.setVisibility(View.GONE);
        if (!res.isEmpty())
            binding.emptyLabel.setVisibility(View.GONE);
        else {
            binding.emptyLabel.setVisibility(View.VISIBLE);
            return;
        }
        // Documents are appended, so earlier entries in offers are kept. Each one gets
        // document.c() as its id before it is added.
        for (x document : res) {
            OfferData data = document.d(OfferData.class); // converting it to custom object.
            data.setId(document.c());
            offers.add(data);
            // tell the adapter that its data changed
            adapter.a.b();
        }
    }

    /**
     * The listener is taken from the context only if the cast succeeds. On failure the stack trace
     * is printed and listener keeps its previous value.
     */
    @Override
    public void D(Context context) {
        super.D(context);
        try {
            listener = (OfferSelectListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * pos indexes offers, so it must match the adapter's current order. The listener is told
     * before h0() runs.
     */
    @Override
    public void onItemClicked(int pos) {
        listener.onOfferSelected(offers.get(pos));
        h0();
    }
}
