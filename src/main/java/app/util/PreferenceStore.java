/*
 * Wraps the app's private SharedPreferences file named StoreBook, opened from the given context on
 * each construction.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    public static PreferenceStore instance;
    public SharedPreferences preferences;

    public PreferenceStore(Context context) {

        preferences = context.getSharedPreferences("StoreBook", Context.MODE_PRIVATE);
    }

}
