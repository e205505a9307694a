/*
 * Gathers the views of a menu sheet into public final fields that MoreSheetFragment fills once all
 * its lookups succeed; the fragment then attaches click handlers to the six containers and
 * closeIcon, and none to the labels.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class MoreMenuBinding {

    public final LinearLayout root;

    public final LinearLayout rateUsContainer;

    public final LinearLayout shareContainer;

    public final LinearLayout contactContainer;

    public final LinearLayout privacyContainer;

    public final LinearLayout bugContainer;

    public final LinearLayout logoutContainer;

    /**
     * Its handler in MoreSheetFragment only dismisses the sheet.
     */
    public final ImageView closeIcon;

    public final TextView contactLabel;

    /**
     * MoreSheetFragment attaches no click handler to this label.
     */
    public final TextView profileLabel;

    public final TextView shareLabel;

    public final TextView logoutLabel;

    public final TextView bugLabel;


    /**
     * The root, six LinearLayout containers and five TextView labels are passed by position, so
     * swapping two arguments of the same type compiles yet stores the wrong view in a field.
     */
    public MoreMenuBinding(LinearLayout root,
                           TextView bugLabel, LinearLayout bugContainer,
                           ImageView closeIcon, TextView contactLabel,
                           LinearLayout contactContainer, TextView logoutLabel,
                           LinearLayout logoutContainer,
                           LinearLayout privacyContainer, TextView profileLabel,
                           LinearLayout rateUsContainer, TextView shareLabel,
                           LinearLayout shareContainer) {
        this.root = root;
        this.contactContainer = contactContainer;
        this.privacyContainer = privacyContainer;
        this.shareContainer = shareContainer;
        this.rateUsContainer = rateUsContainer;
        this.bugContainer = bugContainer;
        this.logoutContainer = logoutContainer;
        this.closeIcon = closeIcon;
        this.contactLabel = contactLabel;
        this.profileLabel = profileLabel;
        this.shareLabel = shareLabel;
        this.logoutLabel = logoutLabel;
        this.bugLabel = bugLabel;
    }
}
