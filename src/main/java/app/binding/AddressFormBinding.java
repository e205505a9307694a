/*
 * Holds references to the views of an address entry form. The form has text inputs paired with
 * their layouts for name, phone, email, address, PIN and a note, plus two spinners, a check box, a
 * progress bar and a submit button, all under a root and an inner form container. It performs no
 * lookups or logic. Whoever creates it supplies every view, and callers reach the views through
 * the final public fields.
 */
package app.binding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Immutable after construction; each field keeps the very view reference passed in.
 */
public final class AddressFormBinding {

    public final RelativeLayout root;
    /**
     * Each TextInputEditText field is paired by name with the TextInputLayout field declared right
     * after it.
     */
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final CheckBox checkBox;
    public final AppCompatSpinner spinner;
    public final TextInputEditText phoneInput;
    public final TextInputLayout phoneLayout;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final TextInputEditText addressInput;
    public final TextInputLayout addressLayout;
    public final TextInputEditText pinInput;
    public final TextInputLayout pinLayout;
    public final RelativeLayout formContainer;
    public final AppCompatSpinner citySpinner;
    public final ContentLoadingProgressBar progress;
    public final Button submitButton;
    public final TextInputEditText noteInput;
    public final TextInputLayout noteLayout;


    /**
     * Stores arguments in declaration order with no null checks. Many parameters share a type, so
     * swapped arguments of the same type still compile and silently bind the wrong view.
     */
    public AddressFormBinding(RelativeLayout root, TextInputEditText nameInput, TextInputLayout nameLayout,
                              CheckBox checkBox, AppCompatSpinner spinner, TextInputEditText phoneInput,
                              TextInputLayout phoneLayout, TextInputEditText emailInput, TextInputLayout emailLayout,
                              TextInputEditText addressInput, TextInputLayout addressLayout,
                              TextInputEditText pinInput, TextInputLayout pinLayout, RelativeLayout formContainer,
                              AppCompatSpinner citySpinner, ContentLoadingProgressBar progress,
                              Button submitButton, TextInputEditText noteInput, TextInputLayout noteLayout) {
        this.root = root;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.checkBox = checkBox;
        this.spinner = spinner;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.addressInput = addressInput;
        this.addressLayout = addressLayout;
        this.pinInput = pinInput;
        this.pinLayout = pinLayout;
        this.formContainer = formContainer;
        this.citySpinner = citySpinner;
        this.progress = progress;
        this.submitButton = submitButton;
        this.noteInput = noteInput;
        this.noteLayout = noteLayout;
    }

}
