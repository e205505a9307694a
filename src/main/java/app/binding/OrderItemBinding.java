/*
 * Keeps the eleven views of one order row in public final fields set once by the constructor: the
 * root, a card, two containers, six text views and a thumbnail.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class OrderItemBinding {
    public final LinearLayout root;

    public final LinearLayout footerContainer;

    public final LinearLayout infoContainer;

    public final MaterialCardView card;

    public final TextView subheader;

    public final TextView productName;

    public final TextView titleLabel;

    public final TextView totalLabel;

    public final TextView brandName;

    public final TextView quantity;

    public final ImageView thumbnail;

    /**
     * Arguments follow the order in which they are assigned, not the field declaration order. The
     * six TextView parameters share a type, so swapping two compiles and wires the wrong view.
     */
    public OrderItemBinding(LinearLayout root, TextView brandName,
                            TextView subheader, MaterialCardView card,
                            TextView titleLabel, LinearLayout infoContainer,
                            ImageView thumbnail, TextView productName,
                            TextView quantity, LinearLayout footerContainer,
                            TextView totalLabel) {
        this.root = root;
        this.brandName = brandName;
        this.subheader = subheader;
        this.card = card;
        this.titleLabel = titleLabel;
        this.infoContainer = infoContainer;
        this.thumbnail = thumbnail;
        this.productName = productName;
        this.quantity = quantity;
        this.footerContainer = footerContainer;
        this.totalLabel = totalLabel;
    }

}
