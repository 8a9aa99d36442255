/*
 * Stand-in for the app's ad library: ads are not rebuilt here, so no banner loads and the
 * container stays empty.
 */
package com.example.lib_ad;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdUtils {
    private static final AdUtils INSTANCE = new AdUtils();

    public static AdUtils getInstance() {
        return INSTANCE;
    }

    public void loadBannerAd(Activity activity, FrameLayout container) {
    }

    public void destroyBannerAd() {
    }
}
