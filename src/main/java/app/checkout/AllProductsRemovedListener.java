/*
 * Confirms a successful cart removal on the product list with a snackbar on the screen's root
 * view. The name is captured at construction, since the task result passed in is never read.
 */
package app.checkout;

import com.google.android.gms.tasks.OnSuccessListener;

import app.util.Utils;

import in.ark.groceryapp.act.AllProductsActivity;

public class AllProductsRemovedListener implements OnSuccessListener {
    public final AllProductsActivity activity;
    public final String productName;

    public AllProductsRemovedListener(AllProductsActivity activity, String productName) {
        this.activity = activity;
        this.productName = productName;
    }


    @Override
    public void onSuccess(Object o) {
        String message = productName + " item removed from your cart";
        Utils.showSnackbar(message, activity.binding.root);
    }
}
