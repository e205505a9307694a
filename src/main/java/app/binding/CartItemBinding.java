/*
 * Holds a cart row's views as final fields assigned once: four images, three plain View dividers
 * and four text views under a LinearLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CartItemBinding {

    public final LinearLayout root;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;

    /**
     * Arguments are matched to fields purely by position. The images, dividers and texts each
     * share a type, so the numbered order is the only thing tying each field to its view.
     */
    public CartItemBinding(LinearLayout root, ImageView image1, ImageView image2,
                          ImageView image3, ImageView image4, View divider1, View divider2,
                          View divider3, TextView text1, TextView text2, TextView text3,
                          TextView text4) {
        this.root = root;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
    }

}
