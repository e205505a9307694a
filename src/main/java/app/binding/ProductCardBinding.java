/*
 * Holds a product card's views. These are image, name, brand, quantity, selling price, MRP and
 * discount texts, plus add and remove item images, an item count and an items card. The fields are
 * final and are filled only by the constructor, which stores each argument reference without
 * checks.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class ProductCardBinding {

    public final LinearLayout root;
    public final ImageView addItem;
    public final TextView brandName;
    public final TextView discountAmount;
    public final TextView itemCount;
    public final MaterialCardView itemsCard;
    public final ImageView lessItem;
    public final TextView mrpPrice;
    public final LinearLayout container;
    public final ImageView productImage;
    public final TextView productName;
    public final TextView quantity;
    public final LinearLayout quantityContainer;
    public final TextView sellingPrice;

    /**
     * Seven TextView and three ImageView parameters share types, and root, container and
     * quantityContainer are all LinearLayout, so only the parameter order ties each view to its
     * field.
     */
    public ProductCardBinding(LinearLayout root, ImageView addItem, TextView brandName,
                             TextView discountAmount, TextView itemCount, MaterialCardView itemsCard,
                             ImageView lessItem, TextView mrpPrice, LinearLayout container,
                             ImageView productImage, TextView productName, TextView quantity,
                             LinearLayout quantityContainer, TextView sellingPrice) {
        this.root = root;
        this.addItem = addItem;
        this.brandName = brandName;
        this.discountAmount = discountAmount;
        this.itemCount = itemCount;
        this.itemsCard = itemsCard;
        this.lessItem = lessItem;
        this.mrpPrice = mrpPrice;
        this.container = container;
        this.productImage = productImage;
        this.productName = productName;
        this.quantity = quantity;
        this.quantityContainer = quantityContainer;
        this.sellingPrice = sellingPrice;
    }

}
