/*
 * Success callback for rewriting a cart document. It ignores the sheet and takes no action on
 * success.
 */
package app.cart.sheet;

import com.google.android.gms.tasks.OnSuccessListener;

public class CartUpdateListener implements OnSuccessListener {
    @Override
    public void onSuccess(Object o) {
    }

    public CartUpdateListener(VariantBottomSheet sheet) {
    }
}
