/*
 * Reads and writes strings and booleans in one private SharedPreferences file named "hidana". Each
 * getInstance call makes a new helper, but all of them open the same file, so values written
 * through one are seen by the others.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values (TOKEN, mobile, FIRST, googleId...) in SharedPreferences.
 */
public final class PrefsHelper {
    private final SharedPreferences prefs;

    private PrefsHelper(Context context) {
        // The application context is used so the helper never holds on to an activity.
        prefs = context.getApplicationContext().getSharedPreferences("hidana", Context.MODE_PRIVATE);
    }

    public static PrefsHelper getInstance(Context context) {
        return new PrefsHelper(context);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply() writes to disk in the background, but the new value is visible to reads at once.
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
