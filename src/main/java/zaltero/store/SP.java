/*
 * Wraps the SharedPreferences file named "public", opened in private mode from the application
 * context, for reading and writing string values.
 */
package zaltero.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.velderel.jiaan.application.MyApplication;

/**
 * SharedPreferences 封装，getPublic() 为应用公共存储
 */
public class SP {

    private final SharedPreferences preferences;

    private SP(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static SP getPublic() {
        // Each call makes a new wrapper over the same named file, so all instances see the same
        // stored values.
        return new SP(MyApplication.getApplication().getSharedPreferences("public", Context.MODE_PRIVATE));
    }

    /** "" when the key is not stored. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
