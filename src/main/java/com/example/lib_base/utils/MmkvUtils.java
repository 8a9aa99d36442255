package com.example.lib_base.utils;

import com.tencent.mmkv.MMKV;

/**
 * Key-value settings kept across restarts. MMKV.initialize must have run first (the Application
 * does it).
 */
public class MmkvUtils {

    public static String get(String key, String defaultValue) {
        return MMKV.defaultMMKV().decodeString(key, defaultValue);
    }

    public static void save(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }
}
