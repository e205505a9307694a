/*
 * Keeps references to the views of one cart item in public final fields that the constructor sets
 * once.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class CartItemBinding2 {
    public final LinearLayout root;

    public final ImageView icon;

    public final MaterialCardView cardView;

    public final TextView title;

    /**
     * Arguments are stored exactly as passed, with no null check, and their order differs from the
     * field order.
     */
    public CartItemBinding2(LinearLayout root,
                            TextView title, MaterialCardView cardView,
                            ImageView icon) {
        this.root = root;
        this.cardView = cardView;
        this.icon = icon;
        this.title = title;
    }

}
