/*
 * Holds the views of one address row in public final fields that the constructor sets once, so
 * callers use each view directly instead of looking it up.
 */
package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AddressItemBinding2 {
    public final LinearLayout root;

    public final Button actionButton;

    public final TextView titleText;

    public final TextView subtitleText;

    public AddressItemBinding2(LinearLayout root, TextView titleText,
                               Button actionButton, TextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }

}
