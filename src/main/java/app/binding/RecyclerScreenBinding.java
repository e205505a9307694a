/*
 * Holds a list screen's retry button, empty-state text, content layout, ContentLoadingProgressBar
 * and RecyclerView beneath a RelativeLayout root. The constructor assigns each field from the
 * matching argument without checks.
 */
package app.binding;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScreenBinding {

    public final RelativeLayout root;
    public final Button retryButton;
    public final TextView emptyText;
    public final RelativeLayout contentLayout;
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView recyclerView;

    /**
     * root and contentLayout share a type, so swapping them still compiles.
     */
    public RecyclerScreenBinding(RelativeLayout root, Button retryButton, TextView emptyText,
                                 RelativeLayout contentLayout, ContentLoadingProgressBar progressBar,
                                 RecyclerView recyclerView) {
        this.root = root;
        this.retryButton = retryButton;
        this.emptyText = emptyText;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

}
