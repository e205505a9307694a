package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View references for a screen with a header row, an action row, a banner and a list. All fields
 * are final.
 */
public final class HomeBinding {

    public final RelativeLayout root;
    public final ImageView icon;
    public final TextView title;
    public final ImageView arrow;
    public final LinearLayout sectionContainer;
    public final TextView header;
    public final ImageView actionIcon;
    public final TextView actionText;
    public final RelativeLayout bannerContainer;

    public final ImageView bannerIcon;
    public final TextView bannerText;
    public final RecyclerView recyclerView;

    /**
     * Four ImageView and four TextView arguments are spread through this signature, so order
     * mistakes compile. Callers must match it exactly; nothing is checked here.
     */
    public HomeBinding(RelativeLayout root, ImageView icon, TextView title, ImageView arrow,
                       LinearLayout sectionContainer, TextView header, ImageView actionIcon,
                       TextView actionText, RelativeLayout bannerContainer, ImageView bannerIcon,
                       TextView bannerText, RecyclerView recyclerView) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.arrow = arrow;
        this.sectionContainer = sectionContainer;
        this.header = header;
        this.actionIcon = actionIcon;
        this.actionText = actionText;
        this.bannerContainer = bannerContainer;
        this.bannerIcon = bannerIcon;
        this.bannerText = bannerText;
        this.recyclerView = recyclerView;
    }

}
