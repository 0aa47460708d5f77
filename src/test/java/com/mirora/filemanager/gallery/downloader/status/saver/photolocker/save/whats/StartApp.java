/*
 * Walks the app's launch as a user sees it, from SplashActivity with storage access granted,
 * following each intent a screen starts until a MainActivity is built, then stepping through
 * MainActivity's pager tabs. Each following screen is built from the class named in the started
 * intent, with that intent, so its extras reach it. At each stop, show() runs the main looper for
 * a second and draws the decor view into a bitmap. It then writes the bitmap as a PNG into the
 * screens directory and prints the text of every on-screen TextView. The directory is created
 * once, before the first capture.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.MainActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start in its host, as a user sees it (./build.sh -Dtest=StartApp): from SplashActivity,
 * with the storage permission granted, through every screen it opens to MainActivity and its tabs.
 * Each screen is written to target/screens as a PNG and its visible texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends TestSupport {
    /**
     * The screens.dir system property overrides the default, which is relative to the working
     * directory.
     */
    public File screens = new File(System.getProperty("screens.dir", "target/screens"));

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Granted before the first activity is built, so the whole launch runs with storage access
        // already allowed.
        grantStorage();
        // Created before any show(), since a FileOutputStream into a missing directory fails.
        screens.mkdirs();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(screen, "SplashActivity");
        // If a screen starts nothing within awaitNextActivity's 10 s wait, next is null and
        // getComponent() throws, so the test fails rather than looping forever.
        while (!(screen instanceof MainActivity)) {
            Intent next = awaitNextActivity(screen);
            // The cast is unchecked, hence the suppression on the method.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            screen = Robolectric.buildActivity(type, next).setup().get();
            show(screen, type.getSimpleName());
        }
        MainActivity main = (MainActivity) screen;
        // Starts at 1 because the capture made when MainActivity was built already shows tab 0; a
        // title "My Files" would be saved as MainActivity-My_Files.png.
        for (int tab = 1; tab < main.mAdapter.getCount(); tab++) {
            // Switching without smooth scrolling puts the page in place before show() settles and
            // draws.
            main.viewPager.setCurrentItem(tab, false);
            show(main, "MainActivity-" + main.mAdapter.getPageTitle(tab).toString().replace(' ', '_'));
        }
    }

    private void show(Activity activity, String name) throws Exception {
        settle(1000);
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so it needs setup() to have measured
        // the window; a zero size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(screens, name + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + " -> " + png.getPath());
        printTexts(root);
    }

    /**
     * Walks the view tree depth-first, printing a parent's text before its children's.
     */
    private void printTexts(View view) {
        // only what lies on the screen: pages beside the current one are laid out off it
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        // Empty TextViews are skipped so only visible words are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
