package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models.FileModel;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.sharedPref.AppPreferences;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.Dialogs;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.MainActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileUtility;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Base and shared steps of the tests. Robolectric keeps static state from one test to the next,
 * while the app sets some once per process: reset() clears it after each test. FileUtility fixes
 * the external storage when it first loads, so every test gets the same one, named after no test
 * (FileUtility.isGridFolder reads the whole path).
 */
public abstract class TestSupport {
    public static final File STORAGE = new File(System.getProperty("java.io.tmpdir"), "external-storage");

    @Before
    public void useStorage() {
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
    }

    @After
    public void reset() throws Exception {
        AppPreferences.sharedPrefs = null;
        Dialogs.INSTANCE.mDialog = null;
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        deleteTree(STORAGE);
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteTree(child);
        file.delete();
    }

    /**
     * A file of the given size at the path under the external storage, modified at the given time.
     */
    public static File file(String path, int size, long modified) throws IOException {
        File file = new File(FileUtility.ROOT_PATH, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(modified);
        return file;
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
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
     * The row holder at the position once the list has laid it out.
     */
    @SuppressWarnings("unchecked")
    public static <T extends RecyclerView.ViewHolder> T holder(RecyclerView list, int position) {
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return (T) list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Clicks the view as the user does and lets what it posts run.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /**
     * Long-presses a row and picks one action of the sheet it opens, then runs what follows.
     */
    public static void action(View row, int actionId) {
        row.performLongClick();
        click(Dialogs.INSTANCE.mDialog.findViewById(actionId));
    }

    /**
     * The next screen the activity starts, waiting for it as the user would.
     */
    public static Intent awaitNextActivity(Activity activity) {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The rows as the list shows them: a file by its name, anything else as its text.
     */
    public static String names(List<?> rows) {
        StringBuilder text = new StringBuilder();
        for (Object row : rows) text.append(text.length() == 0 ? "[" : ", ").append(row instanceof FileModel ? ((FileModel) row).getName() : row);
        return text.append("]").toString();
    }
}
