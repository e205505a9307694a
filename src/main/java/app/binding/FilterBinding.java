/*
 * Bundles a filter layout's root, inner container, RecyclerView and spinner; the constructor
 * stores each reference unchanged.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

public final class FilterBinding {

    public final LinearLayout root;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final AppCompatSpinner spinner;

    /**
     * root and container are both LinearLayout, so their order matters.
     */
    public FilterBinding(LinearLayout root, LinearLayout container, RecyclerView recyclerView,
                         AppCompatSpinner spinner) {
        this.root = root;
        this.container = container;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
    }

}
