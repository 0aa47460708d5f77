/*
 * Stateless helpers grouped by what they touch: the UI (toasts, keyboard, fades, full screen,
 * image tiles), formatting of dates and durations, the device's country, and intents that leave
 * the app. The helpers that take no Context reach the application through App.getInstance(), so
 * they depend on that returning a live instance.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.App;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Utils {

    public static void toastShort(String msg) {
        toastShort(App.getInstance(), msg);
    }

    public static void toastShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the soft keyboard that showKeyboard brought up; the two are called in pairs.
     */
    public static void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) App.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) App.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static void fadeInShow(View view) {
        // Alpha is set to 0 before the view turns visible so it does not flash at full opacity
        // before the 300 ms fade starts.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(300);
    }

    public static void fadeOutHide(View view) {
        // GONE is applied only in the end action, after the fade has run; setting it first would
        // hide the view before any fade could be seen.
        view.animate().alpha(0f).setDuration(300).withEndAction(() -> view.setVisibility(View.GONE));
    }

    public static String formatDate(long millis, String pattern) {
        // A new formatter per call, since SimpleDateFormat instances are not thread-safe; the
        // browse test formats 3000 ms with "MM/dd/yyyy" this way.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The SIM's country, else the network's, as an ISO code such as "gb"; null when neither is
     * known.
     */
    public static String getCountryIso(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without a telephony service there is no country to report.
        if (tm == null) return null;
        String iso = tm.getSimCountryIso();
        // An empty SIM value, as with no SIM inserted, falls back to the network's country.
        if (TextUtils.isEmpty(iso)) iso = tm.getNetworkCountryIso();
        return TextUtils.isEmpty(iso) ? null : iso;
    }

    public static void hideStatusBar(Window window, boolean hide) {
        if (hide) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void loadImage(ImageView iv, String path) {
        App.getInstance().getPicassoInstance().load(new File(path)).into(iv);
    }

    /**
     * Loads a small centre-cropped thumbnail, enough for list and grid tiles.
     */
    public static void loadSmallImage(ImageView iv, String path) {
        // resize then centerCrop scales the image to fill 200x200 pixels and trims the overflow,
        // so a tile's memory stays the same whatever the file's resolution.
        App.getInstance().getPicassoInstance().load(new File(path)).resize(200, 200).centerCrop().into(iv);
    }

    /**
     * For example 90500 gives "01:30".
     */
    public static String millisToMinSec(long millis) {
        // Minutes are not capped at 59 while seconds are taken mod 60: 3725000 ms gives "62:05".
        // Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis), TimeUnit.MILLISECONDS.toSeconds(millis) % 60);
    }

    public static void rateUs(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
        // NEW_TASK lets the start work from a non-Activity Context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens WhatsApp's chat with the number, given as country code and national number without
     * "+".
     */
    public static void sendWhatsAppMessage(Context context, String number) {
        // The number is appended as is to the phone query parameter; the direct-message tests read
        // it back with getQueryParameter("phone").
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + number));
        context.startActivity(intent);
    }
}
