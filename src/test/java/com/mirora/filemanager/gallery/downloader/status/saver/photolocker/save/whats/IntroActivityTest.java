/*
 * Checks the storage permission flow of IntroActivity: the Allow button issues a request with
 * SplashActivity.ALL_PERMISSIONS_REQUEST, and the test feeds results back through
 * onRequestPermissionsResult by hand. A grant moves on to MainActivity and finishes the intro. A
 * denial shows an explanation dialog: its positive button asks again, and its negative button
 * leaves the intro open with nothing started.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.IntroActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.MainActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.SplashActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest extends TestSupport {
    /**
     * Two denial results, matching the two entries used for the grant case below.
     */
    public static final int[] DENIED = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

    /**
     * The main looper is drained so any work posted by the click has run before the last request
     * is read.
     */
    private PermissionsRequest allow(IntroActivity intro) {
        intro.findViewById(R.id.btnAllow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(intro).getLastRequestedPermission();
    }

    @Test
    public void allowAsksForStorageAndGrantedOpensTheMainScreen() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        PermissionsRequest request = allow(intro);
        assertEquals(SplashActivity.ALL_PERMISSIONS_REQUEST, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        // Storage is granted in the shadow as well as in the result array, where 0 is
        // PERMISSION_GRANTED, so both views of the grant agree.
        grantStorage();
        intro.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void deniedExplainsThenOkAsksAgainAndNoStaysOnTheIntro() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        PermissionsRequest first = allow(intro);
        intro.onRequestPermissionsResult(first.requestCode, first.requestedPermissions, DENIED);
        // getLatestDialog returns the most recent AlertDialog, here the explanation shown for the
        // denial.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PermissionsRequest again = shadowOf(intro).getLastRequestedPermission();
        // A new request object proves the positive button asked again, with the same request code.
        assertNotSame(first, again);
        assertEquals(SplashActivity.ALL_PERMISSIONS_REQUEST, again.requestCode);

        // Earlier starts are cleared so the later null check sees only what the negative button
        // might start.
        shadowOf(intro).clearNextStartedActivities();
        intro.onRequestPermissionsResult(again.requestCode, again.requestedPermissions, DENIED);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The same request object means No issued no further request.
        assertSame(again, shadowOf(intro).getLastRequestedPermission());
        assertNull(shadowOf(intro).getNextStartedActivity());
        assertFalse(intro.isFinishing());
    }
}
