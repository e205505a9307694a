package app.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of a profile card. The root is a LinearLayoutCompat and ratingLabel is an
 * AppCompatTextView, not plain widgets.
 */
public final class ProfileCardBinding {
    public final LinearLayoutCompat root;

    public final MaterialCardView card;

    public final TextView nameLabel;

    public final TextView priceLabel;

    public final TextView detailLabel;

    public final AppCompatTextView ratingLabel;

    /**
     * The four labels are taken in this order. Three are plain TextViews, so a swap would still
     * compile.
     */
    public ProfileCardBinding(LinearLayoutCompat root, TextView nameLabel,
                              MaterialCardView card, TextView priceLabel,
                              AppCompatTextView ratingLabel,
                              TextView detailLabel) {
        this.root = root;
        this.nameLabel = nameLabel;
        this.card = card;
        this.priceLabel = priceLabel;
        this.ratingLabel = ratingLabel;
        this.detailLabel = detailLabel;
    }

}
