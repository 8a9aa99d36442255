/*
 * Stand-in for MMKV, whose native library loads only on Android devices: the same calls, kept in
 * SharedPreferences.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context appContext;
    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Returns the folder the values live in. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        return appContext.getFilesDir().getParent() + "/shared_prefs";
    }

    public static MMKV defaultMMKV() {
        return new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
    }

    public boolean encode(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    public String decodeString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
