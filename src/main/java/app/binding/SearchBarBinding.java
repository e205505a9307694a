/*
 * Holds a search bar's root, its input field and its two buttons as final fields set by the
 * constructor.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

public final class SearchBarBinding {

    public final RelativeLayout root;
    public final Button searchButton;
    public final EditText searchInput;
    public final Button clearButton;

    /**
     * searchButton and clearButton are both Button, so their order must be kept.
     */
    public SearchBarBinding(RelativeLayout root, Button searchButton, EditText searchInput,
                            Button clearButton) {
        this.root = root;
        this.searchButton = searchButton;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
    }

}
