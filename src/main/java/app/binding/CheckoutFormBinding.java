package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * View references for a form with two radio buttons, a check box, three buttons, an edit text and
 * nine numbered labels.
 */
public final class CheckoutFormBinding {

    public final RelativeLayout root;
    public final TextView title;
    public final AppCompatRadioButton radioCash;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final Button button1;
    public final Button button2;
    public final EditText editText;
    public final TextView label5;
    public final AppCompatRadioButton radioCard;
    public final TextView label6;
    public final TextView label7;
    public final Button button3;
    public final TextView label8;
    public final AppCompatCheckBox checkBox;
    public final LinearLayoutCompat layout;
    public final TextView label9;

    /**
     * The numbered labels and buttons map to fields of the same number. Because many arguments
     * share TextView or Button, a misordered call still compiles, so callers must follow this
     * order exactly. No null checks are made.
     */
    public CheckoutFormBinding(RelativeLayout root, TextView title,
                               AppCompatRadioButton radioCash, TextView label1, TextView label2,
                               TextView label3, TextView label4, Button button1, Button button2,
                               EditText editText, TextView label5, AppCompatRadioButton radioCard,
                               TextView label6, TextView label7, Button button3, TextView label8,
                               AppCompatCheckBox checkBox, LinearLayoutCompat layout, TextView label9) {
        this.root = root;
        this.title = title;
        this.radioCash = radioCash;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.button1 = button1;
        this.button2 = button2;
        this.editText = editText;
        this.label5 = label5;
        this.radioCard = radioCard;
        this.label6 = label6;
        this.label7 = label7;
        this.button3 = button3;
        this.label8 = label8;
        this.checkBox = checkBox;
        this.layout = layout;
        this.label9 = label9;
    }

}
