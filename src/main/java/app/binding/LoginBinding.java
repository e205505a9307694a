/*
 * Holds the views of a credential form. It has email, password, confirmation and phone inputs,
 * each with its TextInputLayout, plus a progress bar, a submit button and an inner form root. It
 * has no behaviour of its own; callers read and write the views through the final fields set here.
 */
package app.binding;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginBinding {

    public final RelativeLayout root;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText confirmInput;
    public final TextInputLayout confirmLayout;
    public final RelativeLayout formRoot;
    public final ProgressBar progress;

    public final TextInputEditText phoneInput;
    public final TextInputLayout phoneLayout;
    public final Button submitButton;

    /**
     * Input and layout parameters alternate, and the email, password, confirm and phone pairs
     * share the same two types. The compiler therefore cannot catch a misordered call, and
     * arguments are not null-checked.
     */
    public LoginBinding(RelativeLayout root, TextInputEditText emailInput, TextInputLayout emailLayout,
                        TextInputEditText passwordInput, TextInputLayout passwordLayout,
                        TextInputEditText confirmInput, TextInputLayout confirmLayout,
                        RelativeLayout formRoot, ProgressBar progress, TextInputEditText phoneInput,
                        TextInputLayout phoneLayout, Button submitButton) {
        this.root = root;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.confirmInput = confirmInput;
        this.confirmLayout = confirmLayout;
        this.formRoot = formRoot;
        this.progress = progress;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.submitButton = submitButton;
    }

}
