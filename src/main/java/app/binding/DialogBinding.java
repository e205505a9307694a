/*
 * Holds the root, title text, message text and OK button of a simple dialog layout as final fields
 * set by the constructor.
 */
package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DialogBinding {

    public final LinearLayout root;
    public final TextView title;
    public final TextView message;
    public final Button okButton;

    public DialogBinding(LinearLayout root, TextView title, TextView message, Button okButton) {
        this.root = root;
        this.title = title;
        this.message = message;
        this.okButton = okButton;
    }

}
