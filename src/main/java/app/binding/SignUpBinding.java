/*
 * Holds the views of a form with name and email inputs and their layouts, a message text, a
 * progress bar, a submit button and a footer text. These sit inside a content root under the
 * RelativeLayout root. It carries no logic.
 */
package app.binding;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SignUpBinding {

    public final RelativeLayout root;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final TextView message;
    public final RelativeLayout contentRoot;
    public final ProgressBar progress;
    public final Button submitButton;
    public final TextView footer;

    /**
     * Parameters of the same type must stay in this order, since a swap still compiles. These are
     * the two inputs, the two layouts, the two roots, and message and footer. Nulls are not
     * rejected.
     */
    public SignUpBinding(RelativeLayout root, TextInputEditText nameInput, TextInputLayout nameLayout,
                         TextInputEditText emailInput, TextInputLayout emailLayout, TextView message,
                         RelativeLayout contentRoot, ProgressBar progress, Button submitButton,
                         TextView footer) {
        this.root = root;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.message = message;
        this.contentRoot = contentRoot;
        this.progress = progress;
        this.submitButton = submitButton;
        this.footer = footer;
    }

}
