package app.binding;

import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds a root layout and six category tiles. Every tile is a MaterialCardView.
 */
public final class CategoryGridBinding {

    public final RelativeLayout root;

    public final MaterialCardView callOrderCard;

    public final MaterialCardView myCartCard;

    public final MaterialCardView myOrderCard;

    public final MaterialCardView myWalletCard;

    public final MaterialCardView profileCard;

    public final MaterialCardView referCard;

    /**
     * The tiles must be passed in order, callOrderCard to referCard. They share one type, so a
     * mix-up compiles and only shows up as the wrong tile reacting.
     */
    public CategoryGridBinding(RelativeLayout root,
                               MaterialCardView callOrderCard,
                               MaterialCardView myCartCard,
                               MaterialCardView myOrderCard,
                               MaterialCardView myWalletCard,
                               MaterialCardView profileCard,
                               MaterialCardView referCard) {
        this.root = root;
        this.callOrderCard = callOrderCard;
        this.myCartCard = myCartCard;
        this.myOrderCard = myOrderCard;
        this.myWalletCard = myWalletCard;
        this.profileCard = profileCard;
        this.referCard = referCard;
    }

}
