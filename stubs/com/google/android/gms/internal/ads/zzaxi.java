/*
 * Stand-in for the ad SDK's internal logger: the ad network is not rebuilt here, this only logs.
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzaxi {
    public static void zzc(String msg, Throwable cause) {
        Log.e("Ads", String.valueOf(msg), cause);
    }
}
