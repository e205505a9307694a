/*
 * Holds the views of a home layout. These are add and remove item images around an item count, a
 * product image and name, a brand name, a close icon, an action text and a RecyclerView, set in
 * section and banner containers under a RelativeLayout root. It only stores references; all
 * behaviour belongs to the code that uses the fields.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class HomeBinding {

    public final RelativeLayout root;
    public final ImageView addItem;
    public final TextView brandName;
    public final ImageView close;
    public final LinearLayout sectionContainer;
    public final TextView itemCount;
    public final ImageView lessItem;
    public final TextView actionText;
    public final RelativeLayout bannerContainer;

    public final ImageView productImage;
    public final TextView productName;
    public final RecyclerView recyclerView;

    /**
     * root and bannerContainer are both RelativeLayout, and the ImageView and TextView parameters
     * repeat, so a call must keep this exact order.
     */
    public HomeBinding(RelativeLayout root, ImageView addItem, TextView brandName, ImageView close,
                       LinearLayout sectionContainer, TextView itemCount, ImageView lessItem,
                       TextView actionText, RelativeLayout bannerContainer, ImageView productImage,
                       TextView productName, RecyclerView recyclerView) {
        this.root = root;
        this.addItem = addItem;
        this.brandName = brandName;
        this.close = close;
        this.sectionContainer = sectionContainer;
        this.itemCount = itemCount;
        this.lessItem = lessItem;
        this.actionText = actionText;
        this.bannerContainer = bannerContainer;
        this.productImage = productImage;
        this.productName = productName;
        this.recyclerView = recyclerView;
    }

}
