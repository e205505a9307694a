package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * View references for one product card. All fields are final and fixed at construction.
 */
public final class ProductCardBinding {

    public final LinearLayout root;
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;
    public final TextView price;
    public final MaterialCardView card;
    public final ImageView badgeImage;
    public final TextView badgeText;
    public final LinearLayout badgeRow;
    public final ImageView icon;
    public final TextView label;
    public final TextView value;
    public final LinearLayout footer;
    public final TextView footerText;

    /**
     * Several arguments share a type (ImageView, TextView, LinearLayout), so the compiler cannot
     * catch two of them swapped. Callers must keep this order.
     */
    public ProductCardBinding(LinearLayout root, ImageView image, TextView title,
                             TextView subtitle, TextView price, MaterialCardView card,
                             ImageView badgeImage, TextView badgeText, LinearLayout badgeRow,
                             ImageView icon, TextView label, TextView value,
                             LinearLayout footer, TextView footerText) {
        this.root = root;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.card = card;
        this.badgeImage = badgeImage;
        this.badgeText = badgeText;
        this.badgeRow = badgeRow;
        this.icon = icon;
        this.label = label;
        this.value = value;
        this.footer = footer;
        this.footerText = footerText;
    }

}
