/*
 * Static holder for app-wide access points. Its two fields hold nothing until ShopApplication's
 * onCreate assigns them. The database and the user id are looked up again on every call rather
 * than cached, so a sign-in or sign-out shows up at the next call.
 */
package in.ark.groceryapp;

import android.app.Application;
import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * The app-wide statics, filled by ShopApplication, the manifest's application. This class cannot
 * be the Application itself: the android-all jar the build compiles against shows ContextWrapper's
 * hidden instance getUserId(), which a subclass's static getUserId() may not hide.
 */
public class MyApplication {
    public static Application instance;
    public static Context context;

    public static FirebaseFirestore getDatabase() {
        // Always returns the default Firestore instance, so callers share one client.
        return FirebaseFirestore.getInstance();
    }

    /**
     * The signed-in user's uid, or null when nobody is signed in.
     */
    public static String getUserId() {
        // Read fresh on each call, so the result follows the current sign-in state.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        return user == null ? null : user.getUid();
    }
}
