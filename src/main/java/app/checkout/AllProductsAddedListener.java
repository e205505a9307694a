/*
 * Confirms a successful add-to-cart on the product list with a snackbar on the screen's root view.
 * The product name is captured when the listener is built because the task result is ignored.
 */
package app.checkout;

import com.google.android.gms.tasks.OnSuccessListener;

import app.util.Utils;

import in.ark.groceryapp.act.AllProductsActivity;

public class AllProductsAddedListener implements OnSuccessListener {

    public final AllProductsActivity activity;
    public final String productName;

    @Override
    public void onSuccess(Object o) {
        String message = productName + "  added to your cart ";
        Utils.showSnackbar(message, activity.binding.root);
    }

    public AllProductsAddedListener(AllProductsActivity activity, String productName) {

        this.activity = activity;
        this.productName = productName;
    }
}
