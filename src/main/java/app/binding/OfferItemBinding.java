/*
 * Groups the fifteen views of a product row: price, discount, count and quantity texts, add, less
 * and delete icons, an image, a card and two nested containers. Code holding a row can then fill
 * and wire them without repeated lookups.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of one cart row so callers can reach each one directly. Every field is
 * final and set once in the constructor.
 */
public final class OfferItemBinding {
    public final LinearLayout root;

    public final ImageView delete;

    public final MaterialCardView itemsCard;

    public final ImageView addItem;

    public final ImageView lessItem;

    public final TextView discountAmount;

    public final TextView itemCount;

    public final TextView mrpPrice;

    public final TextView productName;

    public final TextView quantity;

    public final TextView brandName;

    public final TextView sellingPrice;

    public final LinearLayout container;

    public final LinearLayout quantityContainer;

    public final ImageView productImage;

    /**
     * Parameter order differs from field order. Seven TextViews and four ImageViews are passed by
     * position, so swapping two of the same type compiles but stores the wrong view. No argument
     * is checked for null.
     */
    public OfferItemBinding(LinearLayout root,
                            ImageView addItem, TextView brandName,
                            ImageView delete, TextView discountAmount,
                            TextView itemCount, MaterialCardView itemsCard,
                            ImageView lessItem, TextView mrpPrice,
                            LinearLayout container, ImageView productImage,
                            TextView productName, TextView quantity,
                            LinearLayout quantityContainer,
                            TextView sellingPrice) {
        this.root = root;
        this.addItem = addItem;
        this.brandName = brandName;
        this.delete = delete;
        this.discountAmount = discountAmount;
        this.itemCount = itemCount;
        this.itemsCard = itemsCard;
        this.container = container;
        this.productImage = productImage;
        this.productName = productName;
        this.quantity = quantity;
        this.quantityContainer = quantityContainer;
        this.sellingPrice = sellingPrice;
        // lessItem and mrpPrice are stored last, out of parameter order. Each store is
        // independent, so the order has no effect.
        this.lessItem = lessItem;
        this.mrpPrice = mrpPrice;
    }

}
