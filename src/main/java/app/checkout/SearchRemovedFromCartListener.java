/*
 * Confirms a successful removal from the cart on the search screen with a snackbar on its root
 * view. The product name is held from construction, since the result object passed to onSuccess is
 * never read.
 */
package app.checkout;

import com.google.android.gms.tasks.OnSuccessListener;

import app.util.Utils;

import in.ark.groceryapp.act.SearchableActivity;

public class SearchRemovedFromCartListener implements OnSuccessListener {

    public final SearchableActivity activity;
    public final String productName;

    public SearchRemovedFromCartListener(SearchableActivity activity, String productName) {

        this.activity = activity;
        this.productName = productName;
    }


    @Override
    public void onSuccess(Object o) {
        String message = productName + " item removed from your cart";
        Utils.showSnackbar(message, activity.binding.root);
    }
}
