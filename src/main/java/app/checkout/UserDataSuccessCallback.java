package app.checkout;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import in.ark.groceryapp.act.GrandTotalActivity;

/**
 * Puts the wallet amount of the user's document into the order. A missing document or field
 * counts as an empty wallet.
 */
public class UserDataSuccessCallback implements OnSuccessListener {

    public final GrandTotalActivity activity;

    public UserDataSuccessCallback(GrandTotalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        DocumentSnapshot snapshot = (DocumentSnapshot) o;
        Long wallet = snapshot.getLong("walletAmount");
        activity.orderData.setWalletAmount(wallet == null ? 0 : wallet.intValue());
    }
}
