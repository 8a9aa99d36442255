/*
 * Initializes MMKV storage and the Toaster library at application start, before any activity is
 * created.
 */
package com.example.module_wy_qm;

import android.app.Application;

import com.hjq.toast.Toaster;
import com.tencent.mmkv.MMKV;

/**
 * Starts what MmkvUtils and Toaster need.
 */
public class WyQmApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        Toaster.init(this);
    }
}
