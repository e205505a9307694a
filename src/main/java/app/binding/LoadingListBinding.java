/*
 * Pairs a RecyclerView with a ContentLoadingProgressBar inside a content root under the screen
 * root; the constructor stores each argument as given.
 */
package app.binding;

import android.widget.RelativeLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

public final class LoadingListBinding {

    public final RelativeLayout root;
    public final RelativeLayout contentRoot;
    public final ContentLoadingProgressBar progress;
    public final RecyclerView recyclerView;

    /**
     * root and contentRoot share a type, so swapping them still compiles.
     */
    public LoadingListBinding(RelativeLayout root, RelativeLayout contentRoot,
                              ContentLoadingProgressBar progress, RecyclerView recyclerView) {
        this.root = root;
        this.contentRoot = contentRoot;
        this.progress = progress;
        this.recyclerView = recyclerView;
    }

}
