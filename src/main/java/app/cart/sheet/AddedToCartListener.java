package app.cart.sheet;

import app.util.Utils;

/**
 * Shows "<name>  added to your cart" on the sheet's bannerContainer after a variant's first cart
 * write.
 */
public class AddedToCartListener implements c.c.b.b.l.e_2 {
    public final VariantBottomSheet fragment;
    public final String itemName;

    @Override
    public void a(Object o) {

        Utils.showSnackbar(this.itemName + "  added to your cart ", this.fragment.binding.bannerContainer);
    }

    public AddedToCartListener(VariantBottomSheet _this, String itemName) {

        this.fragment = _this;
        this.itemName = itemName;
    }
}
