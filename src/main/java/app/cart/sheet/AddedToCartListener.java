/*
 * Success callback for a cart write that shows a snackbar naming the item in the sheet's banner
 * container. It reads the sheet's binding only when the write succeeds.
 */
package app.cart.sheet;

import com.google.android.gms.tasks.OnSuccessListener;

import app.util.Utils;

public class AddedToCartListener implements OnSuccessListener {
    public final VariantBottomSheet fragment;
    public final String itemName;

    @Override
    public void onSuccess(Object o) {

        Utils.showSnackbar(this.itemName + "  added to your cart ", this.fragment.binding.bannerContainer);
    }

    public AddedToCartListener(VariantBottomSheet sheet, String itemName) {

        this.fragment = sheet;
        this.itemName = itemName;
    }
}
