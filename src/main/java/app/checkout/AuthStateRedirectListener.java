/*
 * Watches Firebase auth state for the cart screen. When no user is signed in, it opens
 * NumberActivity and finishes the cart screen so that screen does not stay behind it.
 */
package app.checkout;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.firebase.auth.FirebaseAuth;

import in.ark.groceryapp.act.UserCartActivity;
import in.ark.groceryapp.login.NumberActivity;

public class AuthStateRedirectListener implements FirebaseAuth.AuthStateListener {

    public final UserCartActivity activity;

    @Override
    public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {


        // While a user is signed in nothing happens. Firebase also calls the listener once when it
        // is registered, so a missing session redirects at once.
        if (firebaseAuth.getCurrentUser() == null) {
            Intent intent = new Intent(activity.context, NumberActivity.class);
            activity.startActivity(intent);
            activity.finish();

        }

    }


    public AuthStateRedirectListener(UserCartActivity activity) {

        this.activity = activity;
    }
}
