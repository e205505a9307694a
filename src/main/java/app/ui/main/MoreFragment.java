/*
 * Builds a menu screen of six cards. Five open app screens (profile, cart, share, orders, wallet),
 * and one opens the phone dialer with a fixed number. The layout is bound by hand: each card is
 * looked up in turn, and only when all six exist are they wrapped in a binding and given click
 * handlers. If any lookup fails, the id being searched names the missing view in the thrown
 * exception.
 */
package app.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.card.MaterialCardView;

import app.binding.CategoryGridBinding;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.R;
import in.ark.groceryapp.act.MyOrderActivity;
import in.ark.groceryapp.act.ShareActivity;
import in.ark.groceryapp.act.UserCartActivity;
import in.ark.groceryapp.act.UserProfileActivity;
import in.ark.groceryapp.act.WalletActivity;

public class MoreFragment extends Fragment {

    public MoreFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public CategoryGridBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);

        // id always holds the card currently being looked up. For example, if the my_order card is
        // absent, id is still R.id.my_order when control reaches the throw.
        int id = R.id.call_order;
        MaterialCardView callOrderCard = view.findViewById(id);
        if (callOrderCard != null) {
            id = R.id.my_cart;
            MaterialCardView myCartCard = view.findViewById(id);
            if (myCartCard != null) {
                id = R.id.my_order;
                MaterialCardView myOrderCard = view.findViewById(id);
                if (myOrderCard != null) {
                    id = R.id.my_wallet;
                    MaterialCardView myWalletCard = view.findViewById(id);
                    if (myWalletCard != null) {
                        id = R.id.profile;
                        MaterialCardView profileCard = view.findViewById(id);
                        if (profileCard != null) {
                            id = R.id.refer;
                            MaterialCardView referCard = view.findViewById(id);
                            if (referCard != null) {
                                // The root view is cast to RelativeLayout, so the layout's
                                // top-level element must be one.
                                binding = new CategoryGridBinding((RelativeLayout) view, callOrderCard, myCartCard, myOrderCard, myWalletCard, profileCard, referCard);
                                binding.profileCard.setOnClickListener(v -> startActivity(new Intent(requireContext(), UserProfileActivity.class)));
                                binding.myCartCard.setOnClickListener(v -> startActivity(new Intent(getActivity(), UserCartActivity.class)));
                                binding.referCard.setOnClickListener(v -> startActivity(new Intent(getActivity(), ShareActivity.class)));
                                binding.myOrderCard.setOnClickListener(v -> startActivity(new Intent(getActivity(), MyOrderActivity.class)));
                                binding.myWalletCard.setOnClickListener(v -> startActivity(new Intent(getActivity(), WalletActivity.class)));
                                // Dialing goes through the static dialPhone and the application
                                // context rather than this fragment.
                                binding.callOrderCard.setOnClickListener(MoreFragment::dialPhone);
                                return binding.root;
                            }
                        }
                    }
                }

            }
        }
        // Reached only when one of the six lookups returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);

    }

    public static void dialPhone(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only fills in the dialer; the user still has to place the call.
        intent.setData(Uri.parse("tel:5550100123"));
        // NEW_TASK is needed because the intent is started from the application context, not from
        // an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.context.startActivity(intent);
    }

}
