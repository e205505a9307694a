/*
 * Confirms a successful add-to-cart from the search screen with a snackbar on its root view. The
 * product name is captured when the listener is built because the task result is not used.
 */
package app.checkout;

import com.google.android.gms.tasks.OnSuccessListener;

import app.util.Utils;

import in.ark.groceryapp.act.SearchableActivity;

public class SearchAddedToCartListener implements OnSuccessListener {
    public final SearchableActivity activity;
    public final String productName;

    public SearchAddedToCartListener(SearchableActivity activity, String productName) {

        this.activity = activity;
        this.productName = productName;
    }


    @Override
    public void onSuccess(Object o) {
        String message = productName + "  added to your cart ";
        Utils.showSnackbar(message, activity.binding.root);
    }

}
