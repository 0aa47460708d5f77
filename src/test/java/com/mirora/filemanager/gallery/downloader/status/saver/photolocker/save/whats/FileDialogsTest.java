/*
 * Checks the details, rename and delete dialogs reached from BrowseActivity's selection menu,
 * reading their views through Dialogs.INSTANCE.mDialog. select() builds the browse screen from
 * BrowseActivityTest, long-presses the named row to start selection, opens the menu and clicks the
 * given action, leaving the dialog open for the test. The files come from BrowseActivityTest's
 * setup, with notes.pdf at 10 bytes under PATH_WHATSAPP_BASE.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.BrowseActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.Dialogs;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileUtility;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.Utils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileDialogsTest extends TestSupport {

    /**
     * Reads the text of a TextView in the currently shown shared dialog; it throws if the id is
     * missing or is not a TextView.
     */
    private static String text(int id) {
        return ((TextView) Dialogs.INSTANCE.mDialog.findViewById(id)).getText().toString();
    }

    private static BrowseActivity select(String name, int action) throws Exception {
        BrowseActivity browse = BrowseActivityTest.browseWhatsApp();
        BrowseActivityTest.row(browse, name).performLongClick();
        BrowseActivityTest.menu(browse);
        shadowOf(browse).clickMenuItem(action);
        return browse;
    }

    @Test
    public void detailsShowNamePathSizeAndDate() throws Exception {
        select("notes.pdf", R.id.action_details);
        File pdf = new File(FileUtility.PATH_WHATSAPP_BASE, "notes.pdf");
        assertEquals("notes.pdf", text(R.id.tvName));
        assertEquals(pdf.getPath(), text(R.id.tvPath));
        // A 10-byte file is formatted as 10.0 B, with one decimal even below a kilobyte.
        assertEquals("10.0 B", text(R.id.tvSize));
        // The expected date is built with the same Utils.formatDate pattern, so the check does not
        // depend on the test's locale or time zone.
        assertEquals(Utils.formatDate(pdf.lastModified(), "MM/dd/yyyy"), text(R.id.tvCreatedOn));
        click(Dialogs.INSTANCE.mDialog.findViewById(R.id.btnOk));
        assertFalse(Dialogs.INSTANCE.isShowing());
    }

    @Test
    public void renameOffersTheNameWithoutExtensionIgnoresAnEmptyNameAndMakesTheRowTheRenamedFile() throws Exception {
        BrowseActivity browse = select("notes.pdf", R.id.action_rename);
        EditText name = Dialogs.INSTANCE.mDialog.findViewById(R.id.etRename);
        assertEquals("notes", name.getText().toString());
        // An empty name is refused: the dialog stays open and notes.pdf is untouched.
        name.setText("");
        click(Dialogs.INSTANCE.mDialog.findViewById(R.id.btnRename));
        assertTrue(Dialogs.INSTANCE.isShowing());
        assertTrue(new File(FileUtility.PATH_WHATSAPP_BASE, "notes.pdf").exists());

        Button rename = Dialogs.INSTANCE.mDialog.findViewById(R.id.btnRename), cancel = Dialogs.INSTANCE.mDialog.findViewById(R.id.btnCancel);
        // Line counts mean something only after layout, so the test waits for a nonzero width
        // before checking that neither button label wraps.
        assertTrue(idleUntil(() -> rename.getWidth() > 0));
        assertEquals(1, rename.getLineCount());
        assertEquals(1, cancel.getLineCount());
        name.setText("report");
        // Only the base name is edited; the .pdf extension is kept, giving report.pdf, and
        // selection mode ends.
        click(rename);
        assertFalse(Dialogs.INSTANCE.isShowing());
        assertFalse(new File(FileUtility.PATH_WHATSAPP_BASE, "notes.pdf").exists());
        File report = new File(FileUtility.PATH_WHATSAPP_BASE, "report.pdf");
        assertTrue(report.exists());
        assertFalse(browse.mGenericAdapter.selecting());

        // The list row now stands for report.pdf, so its details show the new name and path with
        // the same size.
        BrowseActivityTest.row(browse, "report.pdf").performLongClick();
        BrowseActivityTest.menu(browse);
        shadowOf(browse).clickMenuItem(R.id.action_details);
        assertEquals("report.pdf", text(R.id.tvName));
        assertEquals(report.getPath(), text(R.id.tvPath));
        assertEquals("10.0 B", text(R.id.tvSize));
    }

    @Test
    public void renameToTheNameOfAnotherFileKeepsBothFiles() throws Exception {
        BrowseActivity browse = select("notes.pdf", R.id.action_rename);
        File other = file("WhatsApp/other.pdf", 20, 5000);
        ((EditText) Dialogs.INSTANCE.mDialog.findViewById(R.id.etRename)).setText("other");
        // Renaming onto an existing name leaves other.pdf at its 20 bytes and keeps notes.pdf both
        // on disk and in the list.
        click(Dialogs.INSTANCE.mDialog.findViewById(R.id.btnRename));
        assertEquals(20, other.length());
        assertTrue(new File(FileUtility.PATH_WHATSAPP_BASE, "notes.pdf").exists());
        assertTrue(BrowseActivityTest.row(browse, "notes.pdf") != null);
    }

    @Test
    public void deleteAsksFirstAndDeletesOnlyOnYes() throws Exception {
        BrowseActivity browse = select("Databases", R.id.action_delete);
        File databases = new File(FileUtility.PATH_WHATSAPP_BASE, "Databases");
        click(Dialogs.INSTANCE.mDialog.findViewById(R.id.btnCancel));
        assertTrue(databases.exists());

        // No new long press: the selection made by select() survives Cancel, so the menu can
        // delete Databases directly.
        BrowseActivityTest.menu(browse);
        shadowOf(browse).clickMenuItem(R.id.action_delete);
        click(Dialogs.INSTANCE.mDialog.findViewById(R.id.btnYes));
        assertFalse(databases.exists());
        // Four entries remain in the browsed folder after the directory is removed.
        assertEquals(4, browse.fileList.size());
    }
}
