/*
 * Handles a failed category query for the home screen by hiding its progress bar and showing a
 * generic error toast.
 */
package app.ui.main;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import app.util.Utils;

public class CategoryFailureListener implements OnFailureListener {

    public final HomeFragment home;

    public CategoryFailureListener(HomeFragment home) {
        this.home = home;
    }

    //category fail
    @Override
    public void onFailure(@NonNull Exception e) {
        home.progressBar.setVisibility(View.GONE);
        Utils.showErrorToast();
    }


}
