/*
 * Holds the five views of the offers sheet. OfferSheetFragment fills it after finding each view,
 * then uses it to show loading, results or an empty message.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class OfferSheetBinding {
    public final RelativeLayout root;

    public final RecyclerView list;

    /**
     * Made visible when the offers query returns no documents, and hidden when it returns any.
     */
    public final TextView emptyLabel;

    public final ProgressBar progressBar;

    public final ImageView closeIcon;

    public OfferSheetBinding(RelativeLayout root, ImageView closeIcon,
                             TextView emptyLabel, ProgressBar progressBar,
                             RecyclerView list) {
        this.root = root;
        this.closeIcon = closeIcon;
        this.emptyLabel = emptyLabel;
        this.progressBar = progressBar;
        this.list = list;
    }

}
