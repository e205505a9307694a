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
 * nine labels.
 */
public final class CheckoutFormBinding {

    public final RelativeLayout root;
    public final TextView title;
    public final AppCompatRadioButton radioCash;
    public final TextView cartValue;
    public final TextView saving;
    public final TextView tax;
    public final TextView delivery;
    public final Button offersButton;
    public final Button placeOrderButton;
    public final EditText editText;
    public final TextView discount;
    public final AppCompatRadioButton radioCard;
    public final TextView finalAmount;
    public final TextView payable;
    public final Button button3;
    public final TextView wallet;
    public final AppCompatCheckBox checkBox;
    public final LinearLayoutCompat layout;
    public final TextView loading;

    /**
     * Each argument is stored in the field of the same name. Because many arguments
     * share TextView or Button, a misordered call still compiles, so callers must follow this
     * order exactly. No null checks are made.
     */
    public CheckoutFormBinding(RelativeLayout root, TextView title,
                               AppCompatRadioButton radioCash, TextView cartValue, TextView saving,
                               TextView tax, TextView delivery, Button offersButton, Button placeOrderButton,
                               EditText editText, TextView discount, AppCompatRadioButton radioCard,
                               TextView finalAmount, TextView payable, Button button3, TextView wallet,
                               AppCompatCheckBox checkBox, LinearLayoutCompat layout, TextView loading) {
        this.root = root;
        this.title = title;
        this.radioCash = radioCash;
        this.cartValue = cartValue;
        this.saving = saving;
        this.tax = tax;
        this.delivery = delivery;
        this.offersButton = offersButton;
        this.placeOrderButton = placeOrderButton;
        this.editText = editText;
        this.discount = discount;
        this.radioCard = radioCard;
        this.finalAmount = finalAmount;
        this.payable = payable;
        this.button3 = button3;
        this.wallet = wallet;
        this.checkBox = checkBox;
        this.layout = layout;
        this.loading = loading;
    }

}
