package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of one offer list item so callers can reach each one directly. Every field is
 * final and set once in the constructor.
 */
public final class OfferItemBinding {
    public final LinearLayout root;

    public final ImageView badgeImage;

    public final MaterialCardView cardView;

    public final ImageView productImage;

    public final ImageView favoriteIcon;

    public final TextView priceLabel;

    public final TextView oldPriceLabel;

    public final TextView quantityLabel;

    public final TextView addLabel;

    public final TextView removeLabel;

    public final TextView productName;

    public final TextView footerText;

    public final LinearLayout controlsLayout;

    public final LinearLayout footerLayout;

    public final ImageView addIcon;

    /**
     * Arguments follow this parameter order, not the field order above. Many share a type (six
     * TextViews, four ImageViews), so swapped arguments still compile.
     */
    public OfferItemBinding(LinearLayout root,
                            ImageView productImage, TextView productName,
                            ImageView badgeImage, TextView priceLabel,
                            TextView oldPriceLabel, MaterialCardView cardView,
                            ImageView favoriteIcon, TextView quantityLabel,
                            LinearLayout controlsLayout, ImageView addIcon,
                            TextView addLabel, TextView removeLabel,
                            LinearLayout footerLayout,
                            TextView footerText) {
        this.root = root;
        this.productImage = productImage;
        this.productName = productName;
        this.badgeImage = badgeImage;
        this.priceLabel = priceLabel;
        this.oldPriceLabel = oldPriceLabel;
        this.cardView = cardView;
        this.controlsLayout = controlsLayout;
        this.addIcon = addIcon;
        this.addLabel = addLabel;
        this.removeLabel = removeLabel;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.favoriteIcon = favoriteIcon;
        this.quantityLabel = quantityLabel;
    }

}
