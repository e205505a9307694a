/*
 * The manifest's Application. It fills MyApplication's statics and the PreferenceStore before any
 * activity runs. It also keeps MyReference.DEFAULT_ADDRESS pointed at the signed-in user's
 * document by rebuilding that path on every auth-state change.
 */
package in.ark.groceryapp;

import android.app.Application;

import com.google.firebase.auth.FirebaseAuth;

import app.util.PreferenceStore;

import in.ark.groceryapp.cls.MyReference;

public class ShopApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MyApplication.instance = this;
        MyApplication.context = getApplicationContext();
        PreferenceStore.instance = new PreferenceStore(this);
        // The path is rebuilt when the listener is first added and again on each sign-in or
        // sign-out, so code that reads the path at call time sees the current user's document.
        FirebaseAuth.getInstance().addAuthStateListener(auth -> MyReference.DEFAULT_ADDRESS = "defaultAddress/" + MyApplication.getUserId());
    }
}
