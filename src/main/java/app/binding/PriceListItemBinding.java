/*
 * Holds one price row's views for PriceListAdapter, which builds it only after confirming that
 * each child view exists.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

public final class PriceListItemBinding {

    public final LinearLayout root;
    public final LinearLayout container;
    public final TextView mrpPrice;
    public final TextView quantity;
    public final RadioButton radioButton;
    public final TextView sellingPrice;

    /**
     * PriceListAdapter passes the inflated row as both root and container, so both fields refer to
     * one view there.
     */
    public PriceListItemBinding(LinearLayout root, LinearLayout container, TextView mrpPrice,
                               TextView quantity, RadioButton radioButton, TextView sellingPrice) {
        this.root = root;
        this.container = container;
        this.mrpPrice = mrpPrice;
        this.quantity = quantity;
        this.radioButton = radioButton;
        this.sellingPrice = sellingPrice;
    }

}
