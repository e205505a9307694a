/*
 * Groups an order screen's views: an action button, title, subtitle, delivery and empty-state
 * texts, a progress bar and a RecyclerView. These sit within a container and a content root under
 * the RelativeLayout root, and each is stored as passed.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

public final class OrderBinding {

    public final RelativeLayout root;
    public final AppCompatButton actionButton;
    public final LinearLayout container;
    public final TextView title;
    public final TextView subtitle;
    public final RelativeLayout contentRoot;

    public final ProgressBar progress;
    public final RecyclerView recyclerView;
    public final TextView delivery;
    public final TextView emptyText;

    /**
     * Four TextView parameters and two RelativeLayout ones mean the argument order alone decides
     * which view each field names.
     */
    public OrderBinding(RelativeLayout root, AppCompatButton actionButton, LinearLayout container,
                        TextView title, TextView subtitle, RelativeLayout contentRoot,
                        ProgressBar progress, RecyclerView recyclerView, TextView delivery,
                        TextView emptyText) {
        this.root = root;
        this.actionButton = actionButton;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.contentRoot = contentRoot;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.delivery = delivery;
        this.emptyText = emptyText;
    }

}
