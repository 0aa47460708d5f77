/*
 * Robolectric tests of the folder browser. Each test builds a small tree with TestSupport's file
 * helper, starts BrowseActivity with the "path" and "TITLE" extras, waits until the list holds the
 * expected number of entries, and then drives rows by click or long click. They check which
 * adapter a folder gets, the order of entries, what a tap on a folder, file or image starts, and
 * how the selection toolbar behaves. Slide-show lists travel through ResultIPC, so the tests fetch
 * them with the "bigdata:synccode" extra as the key.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models.FileModel;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.BrowseActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.SlideShowActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters.FilesAdapterNew;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters.ImageAdapterNew;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.Dialogs;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileUtility;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.ResultIPC;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.Utils;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrowseActivityTest extends TestSupport {

    /**
     * The WhatsApp folder: two folders with files, an empty one, and two files.
     */
    static BrowseActivity browseWhatsApp() throws Exception {
        // The two numbers are the size in bytes and the modification time in ms, as the later
        // "10.0 B" and formatDate(3000, ...) assertions show.
        file("WhatsApp/Databases/msgstore.db", 100, 1000);
        file("WhatsApp/Media/WhatsApp Images/i1.jpg", 10, 2000);
        // Backups stays empty so that a tap on it shows the empty-folder toast instead of opening
        // a screen.
        new File(FileUtility.PATH_WHATSAPP_BASE, "Backups").mkdirs();
        file("WhatsApp/notes.pdf", 10, 3000);
        file("WhatsApp/readme.txt", 10, 4000);
        // Five entries: Databases, Media, Backups, notes.pdf and readme.txt.
        return browse(FileUtility.PATH_WHATSAPP_BASE, "WhatsApp", 5);
    }

    static BrowseActivity browse(String path, String title, int entries) {
        // Storage is granted before the activity is created, so its setup already runs with the
        // permission in place.
        grantStorage();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowseActivity.class).putExtra("path", path).putExtra("TITLE", title);
        BrowseActivity browse = Robolectric.buildActivity(BrowseActivity.class, intent).setup().get();
        // The list fills asynchronously, so the test idles until the expected count appears; a
        // timeout fails here rather than later.
        assertTrue(idleUntil(() -> browse.fileList.size() == entries));
        return browse;
    }

    static View row(BrowseActivity browse, String name) {
        for (int i = 0; i < browse.fileList.size(); i++) {
            // Matches by exact name and turns the list index into its row view; null when no entry
            // has that name.
            if (browse.fileList.get(i).getName().equals(name)) return holder(browse.rvItems, i).itemView;
        }
        return null;
    }

    /**
     * The toolbar's menu once a pending change of it has run.
     */
    static Menu menu(BrowseActivity browse) {
        // Menu changes are posted to the main looper, so it is idled first or the menu would still
        // show its previous state.
        shadowOf(Looper.getMainLooper()).idle();
        return browse.toolbar.getMenu();
    }

    @Test
    public void whatsAppFolderIsAListOfFoldersThenFilesThatOpensFoldersAndFilesOutside() throws Exception {
        BrowseActivity browse = browseWhatsApp();
        assertTrue(browse.mGenericAdapter instanceof FilesAdapterNew);
        List<FileModel> entries = browse.fileList;
        // Entries 0 to 2 must be folders and 3 to 4 files, which proves folders are sorted before
        // files.
        for (int i = 0; i < 5; i++) assertEquals(i < 3, entries.get(i).getFile().isDirectory());

        FilesAdapterNew.ViewHolder pdf = (FilesAdapterNew.ViewHolder) browse.rvItems.getChildViewHolder(row(browse, "notes.pdf"));
        // The size text is filled in after binding, so it is polled; 10 bytes shows as "10.0 B".
        assertTrue(idleUntil(() -> pdf.tvSize.getText().toString().equals("10.0 B")));
        assertEquals(Utils.formatDate(3000, "MM/dd/yyyy"), pdf.tvLastModified.getText().toString());
        assertEquals(R.drawable.ic_pdf, shadowOf(pdf.ivImage.getDrawable()).getCreatedFromResId());

        click(row(browse, "Databases"));
        // A folder row opens another browser with the child path and the folder's name as title.
        Intent folder = shadowOf(browse).getNextStartedActivity();
        assertEquals(FileUtility.PATH_WHATSAPP_BASE + "/Databases", folder.getStringExtra("path"));
        assertEquals("Databases", folder.getStringExtra("TITLE"));
        click(row(browse, "Backups"));
        // An empty folder only shows a toast; the next assertion proves nothing was started.
        assertEquals(browse.getString(R.string.empty_folder), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(browse).getNextStartedActivity());

        click(row(browse, "notes.pdf"));
        // The started activity is the chooser, and the view intent sits inside it as EXTRA_INTENT.
        Intent view = shadowOf(browse).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(view.getData().getPath().endsWith("/WhatsApp/notes.pdf"));
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void mediaFolderIsAGridWhoseFilesOpenTheSlideShowAtTheirSlide() throws Exception {
        // Three entries: the Sent folder and two images with different modification times.
        file("WhatsApp/Media/WhatsApp Images/Sent/s.jpg", 10, 1000);
        file("WhatsApp/Media/WhatsApp Images/i1.jpg", 10, 2000);
        file("WhatsApp/Media/WhatsApp Images/i2.jpg", 10, 3000);
        BrowseActivity browse = browse(FileUtility.WHATSAPP_IMAGES_PATH, "WhatsApp Images", 3);
        assertTrue(browse.mGenericAdapter instanceof ImageAdapterNew);
        // Sent is first because folders come before files.
        assertEquals("Sent", browse.fileList.get(0).getName());

        // The order of the two images is not fixed here, so the expected index is taken from where
        // i2.jpg landed.
        int position = browse.fileList.get(1).getName().equals("i2.jpg") ? 1 : 2;
        click(row(browse, "i2.jpg"));
        Intent slides = shadowOf(browse).getNextStartedActivityForResult().intent;
        List<?> list = (List<?>) ResultIPC.get().getLargeData(slides.getIntExtra("bigdata:synccode", 0));
        assertEquals(2, list.size());
        // The slide list holds only the two files, without the Sent folder, so a grid position
        // maps to position minus one: i2.jpg at grid position 2 is slide 1.
        assertEquals(position - 1, slides.getIntExtra("position", -1));
        assertEquals("i2.jpg", ((FileModel) list.get(position - 1)).getName());
        // Slides opened from the browser are started with show_download false.
        assertFalse(slides.getBooleanExtra("show_download", true));
    }

    @Test
    public void afterADeleteInTheGridATapOpensItsFileInTheSlideShow() throws Exception {
        file("WhatsApp/Media/WhatsApp Images/Sent/s.jpg", 10, 1000);
        File deleted = file("WhatsApp/Media/WhatsApp Images/i1.jpg", 10, 2000);
        file("WhatsApp/Media/WhatsApp Images/i2.jpg", 10, 3000);
        BrowseActivity browse = browse(FileUtility.WHATSAPP_IMAGES_PATH, "WhatsApp Images", 3);
        // Deletes i1.jpg by long-press selection, the delete menu item and the yes button of the
        // shared dialog.
        row(browse, "i1.jpg").performLongClick();
        menu(browse);
        shadowOf(browse).clickMenuItem(R.id.action_delete);
        click(Dialogs.INSTANCE.mDialog.findViewById(R.id.btnYes));
        assertFalse(deleted.exists());

        click(row(browse, "i2.jpg"));
        Intent slides = shadowOf(browse).getNextStartedActivityForResult().intent;
        List<?> list = (List<?>) ResultIPC.get().getLargeData(slides.getIntExtra("bigdata:synccode", 0));
        // After the delete the slide list holds i2.jpg alone and its slide index is 0, recomputed
        // from the current list.
        assertEquals("[i2.jpg]", names(list));
        assertEquals(0, slides.getIntExtra("position", -1));
    }

    @Test
    public void gridReloadingAfterTheSlideShowCanBeScrolled() throws Exception {
        // Forty images with distinct times make a list long enough to scroll.
        for (int i = 0; i < 40; i++) file("WhatsApp/Media/WhatsApp Images/i" + i + ".jpg", 10, 1000 + i);
        BrowseActivity browse = browse(FileUtility.WHATSAPP_IMAGES_PATH, "WhatsApp Images", 40);
        String first = browse.fileList.get(0).getName();
        click(row(browse, first));
        Intent intent = shadowOf(browse).getNextStartedActivityForResult().intent;
        ActivityController<SlideShowActivity> slideShow = Robolectric.buildActivity(SlideShowActivity.class, intent).setup();
        SlideShowActivity slides = slideShow.get();
        // Tapping the image opens the dialog; delete and yes then remove the first image.
        click(SlideShowActivityTest.page(slides, first).findViewById(R.id.imgDisplay));
        click(Dialogs.INSTANCE.mDialog.findViewById(R.id.llDelete));
        click(Dialogs.INSTANCE.mDialog.findViewById(R.id.btnYes));
        // Back closes the slide show before its result arrives, so its pager no longer lays out
        slides.finish();
        slideShow.pause().stop().destroy();

        // Delivers the slide show's result so the grid reloads; scrolling during that reload must
        // still end with 39 entries.
        shadowOf(browse).receiveResult(intent, Activity.RESULT_OK, shadowOf(slides).getResultIntent());
        browse.rvItems.scrollBy(0, 2000);
        assertTrue(idleUntil(() -> browse.fileList.size() == 39));
    }

    @Test
    public void longPressSelectsWithCountAndSizeInTheToolbarAndBackClearsIt() throws Exception {
        BrowseActivity browse = browseWhatsApp();
        row(browse, "notes.pdf").performLongClick();
        assertEquals(View.VISIBLE, browse.tvSelection.getVisibility());
        // "1/5" is selected over all entries, followed by the total size of the selection.
        assertEquals("1/5     Size: 10.0 B", browse.tvSelection.getText().toString());
        Menu menu = menu(browse);
        // With one file selected, delete, share, details and rename are all shown.
        for (int id : new int[]{R.id.action_delete, R.id.action_share, R.id.action_details, R.id.action_rename}) {
            assertTrue(menu.findItem(id).isVisible());
        }
        click(row(browse, "readme.txt"));
        assertEquals("2/5     Size: 20.0 B", browse.tvSelection.getText().toString());
        menu = menu(browse);
        // With two files, details and rename hide while share stays.
        assertTrue(menu.findItem(R.id.action_share).isVisible());
        assertFalse(menu.findItem(R.id.action_details).isVisible());
        assertFalse(menu.findItem(R.id.action_rename).isVisible());

        shadowOf(browse).clickMenuItem(R.id.action_share);
        // Share sends both selected files as EXTRA_STREAM.
        assertEquals(2, shadowOf(browse).getNextStartedActivity().getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // The first back clears the selection and hides the delete item instead of finishing the
        // screen.
        browse.onBackPressed();
        assertFalse(browse.mGenericAdapter.selecting());
        assertFalse(menu(browse).findItem(R.id.action_delete).isVisible());
        assertFalse(browse.isFinishing());
    }

    @Test
    public void selectAllTogglesCleanlyFoldersLeaveTheSelectionAndATapDuringARedrawIsDropped() throws Exception {
        BrowseActivity browse = browseWhatsApp();
        View pdf = row(browse, "notes.pdf");
        // Toggling select-all twice must leave nothing selected, so the following long press
        // starts a fresh selection of one.
        browse.mGenericAdapter.toggleFulSelection();
        browse.mGenericAdapter.toggleFulSelection();
        shadowOf(Looper.getMainLooper()).idle();
        pdf.performLongClick();
        assertEquals("1/5     Size: 10.0 B", browse.tvSelection.getText().toString());

        FileModel folder = browse.fileList.get(1);
        // Tapping a folder while selecting neither selects nor opens it, and the count stays at
        // one.
        click(row(browse, folder.getName()));
        assertEquals(1, browse.mGenericAdapter.getSelectedFiles(browse.mGenericAdapter.getSelectedItems()).size());
        assertFalse(folder.isSelected());
        assertEquals(1, browse.mGenericAdapter.getSelectedCount());

        // A tap right after back falls during the redraw and is dropped, so no activity starts.
        browse.onBackPressed();
        click(pdf);
        assertNull(shadowOf(browse).getNextStartedActivity());

        // Select-all after back selects all five entries again.
        browse.mGenericAdapter.toggleFulSelection();
        browse.onBackPressed();
        browse.mGenericAdapter.toggleFulSelection();
        assertEquals(5, browse.mGenericAdapter.getSelectedCount());
    }
}
