/*
 * Stand-in for the ad network: it is not rebuilt here. There is never an interstitial to show, so
 * the listener hears at once that it was closed, and no native ad is shown.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ads;

import android.widget.FrameLayout;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.AdsListener;

public class AdUtils {
    public static AdUtils instance;

    public static AdUtils getInstance() {
        if (instance == null) {
            instance = new AdUtils();
        }
        return instance;
    }

    public void showInterstitial(AdsListener listener) {
        listener.onAdClosed();
    }

    public static void showFullNativeAd(FrameLayout container) {
        // no ad network: the container stays as the layout left it
    }
}
