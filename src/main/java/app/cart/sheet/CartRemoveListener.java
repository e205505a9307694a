/*
 * Success callback for deleting a cart document. The constructor and onSuccess keep nothing and
 * take no action.
 */
package app.cart.sheet;

import com.google.android.gms.tasks.OnSuccessListener;

public class CartRemoveListener implements OnSuccessListener {

    @Override
    public void onSuccess(Object o){

    }
    public CartRemoveListener(VariantBottomSheet sheet){

    }
}
