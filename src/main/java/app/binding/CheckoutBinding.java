package app.binding;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Holds the views of the checkout layout. Each field is set once and never reassigned.
 */
public final class CheckoutBinding {

    public final Button firstButton;

    public final RelativeLayout root;

    public final TextView title;

    public final Button secondButton;

    public final ProgressBar progressBar;

    public final AppCompatSpinner spinner;

    /**
     * firstButton and secondButton are both Buttons, so passing them in the wrong order compiles
     * but wires the wrong view.
     */
    public CheckoutBinding(RelativeLayout root, TextView title,
                      Button firstButton, Button secondButton,
                      AppCompatSpinner spinner, ProgressBar progressBar) {
        this.root = root;
        this.firstButton = firstButton;
        this.title = title;
        this.secondButton = secondButton;
        this.spinner = spinner;
        this.progressBar = progressBar;
    }

}
