/*
 * Stand-in for the Toaster library (not served here): shows a system Toast on the main thread,
 * whichever thread calls show().
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show());
    }
}
