/*
 * Stand-in for the ad network's banner: it is not rebuilt here, so no banner is loaded and the
 * container (which may be null) stays as the layout left it.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ads;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdaptiveAd {
    public static void loadAd(Activity activity, FrameLayout container) {
        // no ad network: nothing to load
    }
}
