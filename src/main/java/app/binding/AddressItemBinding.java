/*
 * Holds the views of one address list row: a card with an icon, a title, a subtitle, a label and a
 * radio button under a LinearLayoutCompat root. The constructor stores each argument as given,
 * without null checks.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;

public final class AddressItemBinding {

    public final LinearLayoutCompat root;
    public final MaterialCardView card;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final AppCompatRadioButton radioButton;
    public final TextView label;

    /**
     * Title, subtitle and label are all TextView, so callers must keep this order.
     */
    public AddressItemBinding(LinearLayoutCompat root, MaterialCardView card, ImageView icon,
                              TextView title, TextView subtitle, AppCompatRadioButton radioButton,
                              TextView label) {
        this.root = root;
        this.card = card;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.radioButton = radioButton;
        this.label = label;
    }

}
