/*
 * Checks the Storage tab of MainActivity: a total size for the base folder, a row per media folder
 * with its share of that total, and a pie chart whose slices are those rows plus an Others slice.
 * NATIVE graphics mode gives real drawing, so pixels of the rendered chart can be read back and
 * compared with each slice's colour. Deleting a row through its confirm dialog removes the folder
 * from disk and from the list.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models.FileModel;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.MainActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters.SpaceAdapter;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments.SpaceProblemFragment;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.ChartData;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.ChartHelper;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.ChartUtils;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.Dialogs;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileUtility;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpaceProblemFragmentTest extends TestSupport {

    @Test
    public void showsTheTotalARowAndASlicePerMediaFolderPlusOthersAndDeletesAFolder() throws Exception {
        // Images holds 500,000 bytes across two files, video 300,000, voice notes only 10, and the
        // database sits outside Media.
        file("WhatsApp/Media/WhatsApp Images/a.jpg", 400_000, 0);
        file("WhatsApp/Media/WhatsApp Images/Sent/b.jpg", 100_000, 0);
        file("WhatsApp/Media/WhatsApp Video/c.mp4", 300_000, 0);
        file("WhatsApp/Media/WhatsApp Voice Notes/d.opus", 10, 0);
        file("WhatsApp/Databases/msgstore.db", 200_000, 0);
        MainActivity main = launchMain();
        main.viewPager.setCurrentItem(3);
        SpaceProblemFragment space = (SpaceProblemFragment) main.mAdapter.getItem(3);
        assertTrue(idleUntil(() -> space.data != null && !space.data.isEmpty()));

        // The expected total is computed with the same size function, so it includes whatever else
        // lies under the base folder.
        long total = FileUtility.getFileSize(new File(FileUtility.PATH_WHATSAPP_BASE));
        assertEquals(FileUtility.formatFileSize(total), space.tvTotalMemory.getText().toString());
        assertEquals(View.GONE, space.pbTotalMemory.getVisibility());

        // the header, then the two folders with a share; the voice notes go to Others
        assertEquals(3, space.rvItems.getAdapter().getItemCount());
        File images = new File(FileUtility.WHATSAPP_IMAGES_PATH);
        // The test does not fix the order of the two folder rows, so it looks up which index holds
        // images.
        int imagesRow = space.files.get(1).getName().equals("WhatsApp Images") ? 1 : 2;
        FileModel imagesModel = space.files.get(imagesRow);
        // Progress is the integer percent size*100/total; for example, 500,000 of 1,000,010 bytes
        // gives 49 after truncation.
        assertEquals((int) (FileUtility.getFileSize(images) * 100 / total), imagesModel.getProgress());
        SpaceAdapter.MemoryHolder row = holder(space.rvItems, imagesRow);
        assertEquals("Images", row.tvName.getText().toString());
        assertEquals(FileUtility.formatFileSize(FileUtility.getFileSize(images)), row.tvSize.getText().toString());

        List<ChartData> slices = space.data;
        assertEquals(3, slices.size());
        assertTrue(slices.get(0).label.startsWith("Others"));
        int rows = space.files.get(1).getProgress() + space.files.get(2).getProgress();
        // Others takes whatever percent the rounded-down rows leave, so the slices add up to 100.
        assertEquals(100 - rows, slices.get(0).getPartInPercent(), 0);
        List<ChartUtils> angles = ChartHelper.buildCumulativeSlices(slices);
        // getRadius holds the end angle in degrees: the first slice ends at its percent times 3.6
        // and the last at 360.
        assertEquals(slices.get(0).getPartInPercent() * 3.6f, angles.get(0).getRadius(), 0.01);
        assertEquals(360, angles.get(2).getRadius(), 0.01);

        // each slice is drawn in its own colour, clockwise from the top
        Bitmap chart = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        space.pieChart.layout(0, 0, 200, 200);
        space.pieChart.draw(new Canvas(chart));
        float start = 0;
        for (int i = 0; i < slices.size(); i++) {
            // The mid angle of each slice is shifted by -90 so that 0 degrees is the top, and
            // since screen y grows downward, larger angles go clockwise; a slice from 0 to 90
            // degrees gives -45, sampled at (163, 36), upper right.
            double middle = Math.toRadians((start + angles.get(i).getRadius()) / 2 - 90);
            start = angles.get(i).getRadius();
            // Sample points lie 90 pixels from the centre of the 200 by 200 bitmap.
            int x = (int) (100 + Math.cos(middle) * 90), y = (int) (100 + Math.sin(middle) * 90);
            assertEquals(slices.get(i).backgroundColor, chart.getPixel(x, y));
        }

        click(row.ivDelete);
        click(Dialogs.INSTANCE.mDialog.findViewById(R.id.btnYes));
        assertFalse(images.exists());
        // Only the header and the video row remain.
        assertEquals(2, space.files.size());
        assertEquals("WhatsApp Video", space.files.get(1).getName());
    }

    @Test
    public void nineMediaFoldersGetASliceColourEachApartFromOthers() throws Exception {
        // Nine folders with distinct sizes, 60,000 to 140,000 bytes, each large enough for its own
        // slice.
        for (int i = 0; i < 9; i++) file("WhatsApp/Media/Folder " + i + "/f", 60_000 + 10_000 * i, 0);
        MainActivity main = launchMain();
        main.viewPager.setCurrentItem(3);
        SpaceProblemFragment space = (SpaceProblemFragment) main.mAdapter.getItem(3);
        assertTrue(idleUntil(() -> space.data != null && space.data.size() == 10));
        Set<Integer> colours = new HashSet<>();
        for (ChartData slice : space.data) colours.add(slice.backgroundColor);
        // Nine folder slices plus Others make ten, and no two share a colour.
        assertEquals(10, colours.size());
    }
}
