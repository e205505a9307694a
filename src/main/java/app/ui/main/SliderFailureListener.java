/*
 * Shows a generic error toast when the slider query fails; the home fragment passed to the
 * constructor is ignored.
 */
package app.ui.main;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import app.util.Utils;

public class SliderFailureListener implements OnFailureListener {

    public SliderFailureListener(HomeFragment home) {}

    //slider fail
    @Override
    public void onFailure(@NonNull Exception e) {
        Utils.showErrorToast();
    }
}
