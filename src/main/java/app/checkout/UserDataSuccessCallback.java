/*
 * Success listener for the user's document in the bill flow. It writes the wallet amount into the
 * activity's shared orderData, then recomputes the payable amount with
 * GrandTotalActivity.getPayableAmount so both views agree.
 */
package app.checkout;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import in.ark.groceryapp.act.GrandTotalActivity;

/**
 * Puts the wallet amount of the user's document into the order and redraws the wallet and payable
 * lines. A missing document or field counts as an empty wallet.
 */
public class UserDataSuccessCallback implements OnSuccessListener {

    public final GrandTotalActivity activity;

    public UserDataSuccessCallback(GrandTotalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        DocumentSnapshot snapshot = (DocumentSnapshot) o;
        // getLong gives null both when the document is missing and when the field is absent, and
        // both cases become 0.
        Long wallet = snapshot.getLong("walletAmount");
        activity.orderData.setWalletAmount(wallet == null ? 0 : wallet.intValue());
        // The products may have been added to the bill already, so the wallet and payable lines
        // are redrawn.
        activity.orderData.setPayableAmount(activity.getPayableAmount(activity.orderData));
        activity.binding.wallet.setText("\u20b9" + activity.orderData.getWalletAmount());
        activity.binding.payable.setText("\u20b9" + activity.orderData.getPayableAmount());
    }
}
