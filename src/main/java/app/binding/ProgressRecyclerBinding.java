/*
 * Holds a titled list layout's root, title text, inner container, progress bar and RecyclerView,
 * set once in final fields.
 */
package app.binding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ProgressRecyclerBinding {

    public final RelativeLayout root;
    public final TextView title;
    public final RelativeLayout container;
    public final ProgressBar progress;
    public final RecyclerView recyclerView;

    /**
     * root and container are both RelativeLayout, so their order matters.
     */
    public ProgressRecyclerBinding(RelativeLayout root, TextView title,
                                   RelativeLayout container, ProgressBar progress,
                                   RecyclerView recyclerView) {
        this.root = root;
        this.title = title;
        this.container = container;
        this.progress = progress;
        this.recyclerView = recyclerView;
    }

}
