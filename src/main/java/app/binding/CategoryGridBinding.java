package app.binding;

import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds a root layout and six category tiles. Every tile is a MaterialCardView.
 */
public final class CategoryGridBinding {

    public final RelativeLayout root;

    public final MaterialCardView tileOne;

    public final MaterialCardView tileTwo;

    public final MaterialCardView tileThree;

    public final MaterialCardView tileFour;

    public final MaterialCardView tileFive;

    public final MaterialCardView tileSix;

    /**
     * The tiles must be passed in order, tileOne to tileSix. They share one type, so a mix-up
     * compiles and only shows up as the wrong tile reacting.
     */
    public CategoryGridBinding(RelativeLayout root,
                               MaterialCardView tileOne,
                               MaterialCardView tileTwo,
                               MaterialCardView tileThree,
                               MaterialCardView tileFour,
                               MaterialCardView tileFive,
                               MaterialCardView tileSix) {
        this.root = root;
        this.tileOne = tileOne;
        this.tileTwo = tileTwo;
        this.tileThree = tileThree;
        this.tileFour = tileFour;
        this.tileFive = tileFive;
        this.tileSix = tileSix;
    }

}
