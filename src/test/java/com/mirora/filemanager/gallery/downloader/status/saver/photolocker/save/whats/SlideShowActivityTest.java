/*
 * Tests SlideShowActivity and its parts: a single SlideShowFragment, the action
 * BottomSheetFragment, and the full path from a tapped status through the slide show and back. The
 * slide show's list reaches it through ResultIPC: the list is stored with setLargeData, and only
 * the returned code travels in the bigdata:synccode extra, which the activity reads back. Pages
 * are found by the transition name of their imgDisplay view, which equals the file name.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models.FileModel;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.MainActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.SlideShowActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.VideoPlayerActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters.StatusAdapter;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments.BottomSheetFragment;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments.SlideShowFragment;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments.StatusFragment;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.Dialogs;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.ResultIPC;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SlideShowActivityTest extends TestSupport {

    /**
     * The page of the slide show that shows the file of that name.
     */
    static View page(SlideShowActivity slides, String name) {
        // Pages are created after layout, so this polls until one exists; if none does, the final
        // call returns null.
        idleUntil(() -> find(slides.viewPager, name) != null);
        return find(slides.viewPager, name);
    }

    private static View find(ViewGroup pager, String name) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Ad pages have no imgDisplay, so the null check skips them.
            View image = pager.getChildAt(i).findViewById(R.id.imgDisplay);
            if (image != null && name.equals(image.getTransitionName())) return pager.getChildAt(i);
        }
        return null;
    }

    /**
     * The slide show of the one file.
     */
    private static SlideShowActivity slides(File shown) {
        // A FileModel wrapping the file is the only list entry, so position 0 refers to it.
        ArrayList<Object> list = new ArrayList<>(List.of(new FileModel(shown)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlideShowActivity.class).putExtra("bigdata:synccode", ResultIPC.get().setLargeData(list));
        return Robolectric.buildActivity(SlideShowActivity.class, intent).setup().get();
    }

    @Test
    public void slideFragmentOfAnImageShowsTheImage() throws Exception {
        File image = file(StatusFragmentTest.STATUSES + "a.jpg", 10, 1_000_000L);
        SlideShowFragment slide = SlideShowFragment.newInstance(image.getPath());
        // The fragment gets only the path; adding it to the activity's content view is enough for
        // the image to load asynchronously, hence the wait for a drawable.
        slides(image).getSupportFragmentManager().beginTransaction().add(android.R.id.content, slide).commitNow();
        assertTrue(idleUntil(() -> slide.imgDisplay.getDrawable() != null));
    }

    @Test
    public void actionSheetShareRowSharesAndDeleteRowDeletesTheShownFile() throws Exception {
        File shown = file(StatusFragmentTest.STATUSES + "a.jpg", 10, 1_000_000L);
        SlideShowActivity slides = slides(shown);
        // Position 0 is the shown file in the one-entry list.
        BottomSheetFragment sheet = BottomSheetFragment.newInstance(0);
        sheet.show(slides.getSupportFragmentManager(), null);
        // Dialog fragments create their view after the transaction runs, so the test waits before
        // reading rows.
        assertTrue(idleUntil(() -> sheet.getView() != null));

        click(sheet.getView().findViewById(R.id.llShare));
        assertEquals(Intent.ACTION_SEND, shadowOf(slides).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        click(sheet.getView().findViewById(R.id.llDelete));
        click(Dialogs.INSTANCE.mDialog.findViewById(R.id.btnYes));
        assertFalse(shown.exists());
    }

    @Test
    public void tappedStatusOpensAtItsSlideAndADeleteRemovesThePageAndReloadsTheList() throws Exception {
        file(StatusFragmentTest.STATUSES + "s1.jpg", 10, 1_000_000L);
        File video = file(StatusFragmentTest.STATUSES + "s2.mp4", 10, 2_000_000L);
        file(StatusFragmentTest.STATUSES + "s3.jpg", 10, 3_000_000L);
        MainActivity main = launchMain();
        StatusFragment status = (StatusFragment) main.mAdapter.getItem(0);
        // Five entries: the header, the ad entry and the three statuses, the one with the largest
        // third argument first.
        idleUntil(() -> status.filesList.size() == 5);

        click(((StatusAdapter.StatusHolder) holder(status.rvStatus, 3)).cvMain);
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        Intent intent = opened.intent;
        // Adapter row 3 is s2.mp4, but the slide list drops the header, so the position passed is
        // 3 - 1 = 2.
        assertEquals(2, intent.getIntExtra("position", -1));
        List<?> slidesList = (List<?>) ResultIPC.get().getLargeData(intent.getIntExtra("bigdata:synccode", 0));
        assertEquals("[NATIVE_AD_SETUP, s3.jpg, s2.mp4, s1.jpg]", names(slidesList));

        SlideShowActivity slides = Robolectric.buildActivity(SlideShowActivity.class, intent).setup().get();
        assertEquals(2, slides.viewPager.getCurrentItem());
        View page = page(slides, "s2.mp4");
        // The play icon on a video page starts VideoPlayerActivity with the file's path extra.
        click(page.findViewById(R.id.ivPlayIcon));
        Intent player = shadowOf(slides).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(video.getPath(), player.getStringExtra("path"));

        click(page.findViewById(R.id.imgDisplay));
        // Unlike a saved file's dialog in the downloads tab, a status page offers download.
        assertEquals(View.VISIBLE, Dialogs.INSTANCE.mDialog.findViewById(R.id.llDownload).getVisibility());
        click(Dialogs.INSTANCE.mDialog.findViewById(R.id.llDelete));
        click(Dialogs.INSTANCE.mDialog.findViewById(R.id.btnYes));
        assertFalse(video.exists());
        // Deleting s2.mp4 leaves three pages, and the activity sets RESULT_OK with a result intent
        // for the caller.
        assertEquals(3, slides.viewPager.getAdapter().getCount());
        assertEquals(Activity.RESULT_OK, shadowOf(slides).getResultCode());
        assertNotNull(shadowOf(slides).getResultIntent());

        // Delivering that result to MainActivity makes the status tab reload, now with four
        // entries and no s2.mp4.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, shadowOf(slides).getResultIntent());
        assertTrue(idleUntil(() -> status.filesList.size() == 4));
        assertEquals("[Available WhatsApp Stories, NATIVE_AD_SETUP, s3.jpg, s1.jpg]", names(status.filesList));

        // the ad page is in the pager too
        slides.viewPager.setCurrentItem(0, false);
        int adPages = 0;
        // Counts attached pages without an imgDisplay; with item 0 current, the ad page must be
        // among them and be the only one.
        for (int i = 0; i < slides.viewPager.getChildCount(); i++) if (slides.viewPager.getChildAt(i).findViewById(R.id.imgDisplay) == null) adPages++;
        assertEquals(1, adPages);
    }
}
