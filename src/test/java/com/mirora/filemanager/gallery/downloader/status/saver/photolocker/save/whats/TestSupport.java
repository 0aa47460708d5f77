package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.sharedPref.AppPreferences;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.Dialogs;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.MainActivity;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared steps of the tests. Robolectric keeps static state from one test to the next, while the
 * app sets some once per process: reset() clears it after each test.
 */
public class TestSupport {

    public static void reset() throws Exception {
        AppPreferences.sharedPrefs = null;
        Dialogs.INSTANCE.mDialog = null;
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The main screen as the launch leaves it, storage granted.
     */
    public static MainActivity launchMain() {
        grantStorage();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Runs the main looper, where background work delivers, until the condition holds (10 s at
     * most).
     */
    public static boolean idleUntil(BooleanSupplier condition) {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.getAsBoolean() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return condition.getAsBoolean();
    }

    /**
     * Runs the main looper for a while, letting background loads deliver.
     */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * The next screen the activity starts, waiting for it as the user would.
     */
    public static Intent awaitNextActivity(Activity activity) {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
