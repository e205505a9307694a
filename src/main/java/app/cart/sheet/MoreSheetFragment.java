/*
 * Shows a bottom sheet of menu entries. onCreateView inflates the layout, looks up twelve required
 * views in a fixed order, builds a MoreMenuBinding and attaches click handlers that forward a code
 * to the listener. The listener is taken from the host context in onAttach, which the fragment
 * lifecycle runs before onCreateView, so the cast is done before any handler can fire. If a
 * required view is missing, view creation stops with a NullPointerException that names it.
 */
package app.cart.sheet;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.binding.MoreMenuBinding;

import in.ark.groceryapp.R;

/**
 * Bottom sheet of menu entries. Each entry sends a fixed integer code to the hosting context and
 * then calls dismiss().
 */
public class MoreSheetFragment extends BottomSheetDialogFragment{

    /**
     * Set at the end of a successful onCreateView and null until then. Every click handler reaches
     * its view through it.
     */
    public MoreMenuBinding binding;
    /**
     * Assigned in onAttach from the host context. Every entry handler except the close icon calls
     * it without a null check, so the host must implement MenuSelectListener.
     */
    public MenuSelectListener listener;

    /**
     * Codes sent by this sheet are 1 privacy, 3 share, 4 rate us, 5 bug, 6 contact and 7 logout;
     * no entry sends 2. The host decides what each code means.
     */
    public interface MenuSelectListener{
        void onMenuItemSelected(int id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.menu_more_list, container, false);
        // id of the first required view that is missing from the layout
        int missingId = R.id.bug;
        // Each lookup is nested inside the previous one's null check, so the first missing view
        // ends the chain and control falls through to the throw. missingId is updated before each
        // lookup, so it names the view that failed. Example: if bug and bug_container exist but
        // close is absent, the chain stops at the close check with missingId equal to R.id.close.
        TextView bugLabel = (TextView) view.findViewById(R.id.bug);
        if (bugLabel != null) {
            missingId = R.id.bug_container;
            LinearLayout bugContainer = (LinearLayout) view.findViewById(R.id.bug_container);
            if (bugContainer != null) {
                missingId = R.id.close;
                ImageView closeIcon = (ImageView) view.findViewById(R.id.close);
                if (closeIcon != null) {
                    missingId = R.id.contact_us;
                    TextView contactLabel = (TextView) view.findViewById(R.id.contact_us);
                    if (contactLabel != null) {
                        missingId = R.id.contact_us_container;
                        LinearLayout contactContainer = (LinearLayout) view.findViewById(R.id.contact_us_container);
                        if (contactContainer != null) {
                            missingId = R.id.logout;
                            TextView logoutLabel = (TextView) view.findViewById(R.id.logout);
                            if (logoutLabel != null) {
                                missingId = R.id.logout_container;
                                LinearLayout logoutContainer = (LinearLayout) view.findViewById(R.id.logout_container);
                                if (logoutContainer != null) {
                                    missingId = R.id.privacy_container;
                                    LinearLayout privacyContainer = (LinearLayout) view.findViewById(R.id.privacy_container);
                                    if (privacyContainer != null) {
                                        missingId = R.id.profile;
                                        TextView profileLabel = (TextView) view.findViewById(R.id.profile);
                                        if (profileLabel != null) {
                                            missingId = R.id.rate_us_container;
                                            LinearLayout rateUsContainer = (LinearLayout) view.findViewById(R.id.rate_us_container);
                                            if (rateUsContainer != null) {
                                                missingId = R.id.share;
                                                TextView shareLabel = (TextView) view.findViewById(R.id.share);
                                                if (shareLabel != null) {
                                                    missingId = R.id.share_container;
                                                    LinearLayout shareContainer = (LinearLayout) view.findViewById(R.id.share_container);
                                                    if (shareContainer != null) {
                                                        // All twelve lookups have succeeded here. The
                                                        // inflated root is cast to LinearLayout, so the
                                                        // layout's top element must be one, or this throws
                                                        // ClassCastException.
                                                        binding = new MoreMenuBinding((LinearLayout) view, bugLabel, bugContainer, closeIcon, contactLabel, contactContainer, logoutLabel, logoutContainer, privacyContainer, profileLabel, rateUsContainer, shareLabel, shareContainer);
                                                        // The close icon only calls dismiss(); the listener is
                                                        // not told anything.
                                                        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                dismiss();
                                                            }
                                                        });

                                                        binding.privacyContainer.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                // In every handler the listener is called before
                                                                // dismiss(), so the host sees the choice first.
                                                                listener.onMenuItemSelected(1);
                                                                dismiss();
                                                            }
                                                        });
                                                        binding.shareContainer.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                listener.onMenuItemSelected(3);
                                                                dismiss();
                                                            }
                                                        });
                                                        // Rate us sends 4. This class only forwards the
                                                        // number and acts on none of the codes.
                                                        binding.rateUsContainer.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                listener.onMenuItemSelected(4);
                                                                dismiss();
                                                            }
                                                        });

                                                        binding.bugContainer.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                listener.onMenuItemSelected(5);
                                                                dismiss();
                                                            }
                                                        });
                                                        binding.contactContainer.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                listener.onMenuItemSelected(6);
                                                                dismiss();
                                                            }
                                                        });

                                                        // Logout sends 7. The sheet clears nothing itself;
                                                        // it only reports the choice and closes.
                                                        binding.logoutContainer.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                listener.onMenuItemSelected(7);
                                                                dismiss();
                                                            }
                                                        });

                                                        // binding.root is the inflated view itself, returned
                                                        // so the fragment displays it.
                                                        return binding.root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the id into its
        // package:type/entry name for the message, and the thrown exception aborts view creation.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs before onCreateView. If the host context does not implement MenuSelectListener, the
     * cast throws ClassCastException, which is caught and logged under the tag MoreBottomSheet;
     * listener then keeps its previous value.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (MenuSelectListener) context;
        } catch (Exception e) {
            // The exception is not rethrown, so attaching completes either way.
            Log.e("MoreBottomSheet", "onAttach: Error is : " + e.getMessage());
        }

    }
}
