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

    public final Button addressButton;

    public final RelativeLayout root;

    public final TextView title;

    public final Button nextButton;

    public final ProgressBar progressBar;

    public final AppCompatSpinner spinner;

    /**
     * addressButton and nextButton are both Buttons, so passing them in the wrong order compiles
     * but wires the wrong view.
     */
    public CheckoutBinding(RelativeLayout root, TextView title,
                      Button addressButton, Button nextButton,
                      AppCompatSpinner spinner, ProgressBar progressBar) {
        this.root = root;
        this.addressButton = addressButton;
        this.title = title;
        this.nextButton = nextButton;
        this.spinner = spinner;
        this.progressBar = progressBar;
    }

}
