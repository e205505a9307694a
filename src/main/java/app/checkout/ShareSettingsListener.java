/*
 * Builds the referral instructions on the share screen from a settings document. The document maps
 * to ShareSettingData, and its reward amounts for the user and the new user are placed in a
 * three-step text along with the app name. That text is then shown in the message view.
 */
package app.checkout;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import com.razorpay.R;

import in.ark.groceryapp.act.ShareActivity;
import in.ark.groceryapp.cls.ShareSettingData;

public class ShareSettingsListener implements OnSuccessListener {

    public final ShareActivity activity;

    public ShareSettingsListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        DocumentSnapshot document = (DocumentSnapshot) o;
        // A missing document, or one that does not map, leaves the message view unchanged.
        if (document.exists()) {
            ShareSettingData obj = document.toObject(ShareSettingData.class);
            if (obj != null) {
                // In the text below, the user's own reward is tied to the friend's first purchase
                // and the new-user reward to the friend's sign-up.
                int ownReward = obj.getUserReward();
                int friendReward = obj.getNewUserReward();
                String appName = activity.getResources().getString(R.string.app_name);
                String dataText = "1. Share " + appName + " app to your friend. \n\n" +
                        "2. Your friend will get ₹" + friendReward + " wallet money on signUp \n\n" +
                        "3. When they make their first successful purchase using app, you get ₹" + ownReward + " on your wallet.";

                activity.binding.message.setText(dataText);
            }
        }

    }
}
