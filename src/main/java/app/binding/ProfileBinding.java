/*
 * Holds a profile layout's views: a title, a subtitle, two labels, an editable input, a close
 * image button and a save button. They are arranged in a container, a content root and a footer
 * under the RelativeLayout root.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ProfileBinding {

    public final RelativeLayout root;
    public final TextView title;
    public final ImageButton closeButton;
    public final EditText input;
    public final LinearLayout container;
    public final RelativeLayout contentRoot;

    public final TextView subtitle;
    public final LinearLayout footer;
    public final TextView label1;
    public final TextView label2;
    public final Button saveButton;

    /**
     * Stores every argument unchanged. The LinearLayout, RelativeLayout and TextView parameters
     * repeat, so callers must match this order.
     */
    public ProfileBinding(RelativeLayout root, TextView title, ImageButton closeButton,
                          EditText input, LinearLayout container, RelativeLayout contentRoot,
                          TextView subtitle, LinearLayout footer, TextView label1,
                          TextView label2, Button saveButton) {
        this.root = root;
        this.title = title;
        this.closeButton = closeButton;
        this.input = input;
        this.container = container;
        this.contentRoot = contentRoot;
        this.subtitle = subtitle;
        this.footer = footer;
        this.label1 = label1;
        this.label2 = label2;
        this.saveButton = saveButton;
    }

}
