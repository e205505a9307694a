/*
 * Holds a list screen's root, its RecyclerView, an empty-state text view and a container, each
 * stored once in a final public field with no checks.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenBinding {

    public final RelativeLayout root;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final LinearLayout container;

    public ListScreenBinding(RelativeLayout root, RecyclerView recyclerView, TextView emptyText,
                             LinearLayout container) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.container = container;
    }

}
