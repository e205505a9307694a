/*
 * Handles a failed task on the share screen by showing only the generic error toast. The activity
 * reference is kept, but nothing on the screen is changed.
 */
package app.checkout;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import app.util.Utils;

import in.ark.groceryapp.act.ShareActivity;

public class ShareFailureListener implements OnFailureListener {

    public final ShareActivity activity;

    public ShareFailureListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {

        Utils.showErrorToast();
    }
}
