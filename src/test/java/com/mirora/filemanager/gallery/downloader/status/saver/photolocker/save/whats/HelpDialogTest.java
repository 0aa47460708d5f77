/*
 * Opens the help dialog from MainActivity's menu and checks its seven numbered steps, the close
 * button's store link, and whether step one launches an external app, depending on whether the
 * package manager knows a launcher activity for it.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.MainActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.Dialogs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpDialogTest extends TestSupport {
    /**
     * Step view ids in display order; the view at index i must show text starting with Step i+1
     * followed by a period.
     */
    public static final int[] STEPS = {R.id.tvStepOne, R.id.tvStepTwo, R.id.tvStepThree, R.id.tvStepFour, R.id.tvStepFive, R.id.tvStepSix, R.id.tvStepSeven};

    private MainActivity openHelp() {
        MainActivity main = launchMain();
        // Clicking the menu item shows the dialog through the shared Dialogs.INSTANCE, which the
        // tests read directly.
        shadowOf(main).clickMenuItem(R.id.action_help);
        return main;
    }

    @Test
    public void showsTheSevenStepsAndCloseOffersRatingTheApp() {
        MainActivity main = openHelp();
        for (int i = 0; i < STEPS.length; i++) {
            TextView step = Dialogs.INSTANCE.mDialog.findViewById(STEPS[i]);
            assertTrue(step.getText().toString().startsWith("Step " + (i + 1) + "."));
        }
        // Close both dismisses the dialog and starts an ACTION_VIEW whose URL ends with this app's
        // package name.
        Dialogs.INSTANCE.mDialog.findViewById(R.id.btnClose).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), rate.getDataString());
        assertFalse(Dialogs.INSTANCE.isShowing());
    }

    @Test
    public void stepOneOpensWhatsAppWhenInstalledElseSaysItIsNot() {
        MainActivity main = openHelp();
        // With no matching launcher activity registered, the click only shows a toast and starts
        // nothing.
        Dialogs.INSTANCE.mDialog.findViewById(R.id.tvStepOne).performClick();
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        ShadowPackageManager packages = shadowOf(main.getPackageManager());
        // Registering the component with a MAIN plus LAUNCHER filter makes it resolvable as a
        // launch target, so the second click starts exactly that component.
        packages.addActivityIfNotPresent(whatsApp);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(whatsApp, launcher);
        Dialogs.INSTANCE.mDialog.findViewById(R.id.tvStepOne).performClick();
        assertEquals(whatsApp, shadowOf(main).getNextStartedActivity().getComponent());
    }
}
