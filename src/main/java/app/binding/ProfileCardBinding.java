package app.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of an order card. The root is a LinearLayoutCompat and orderStatus is an
 * AppCompatTextView, not plain widgets.
 */
public final class ProfileCardBinding {
    public final LinearLayoutCompat root;

    public final MaterialCardView card;

    public final TextView details;

    public final TextView orderNo;

    public final TextView timeSlot;

    public final AppCompatTextView orderStatus;

    /**
     * The four labels are taken in this order. Three are plain TextViews, so a swap would still
     * compile.
     */
    public ProfileCardBinding(LinearLayoutCompat root, TextView details,
                              MaterialCardView card, TextView orderNo,
                              AppCompatTextView orderStatus,
                              TextView timeSlot) {
        this.root = root;
        this.details = details;
        this.card = card;
        this.orderNo = orderNo;
        this.orderStatus = orderStatus;
        this.timeSlot = timeSlot;
    }

}
