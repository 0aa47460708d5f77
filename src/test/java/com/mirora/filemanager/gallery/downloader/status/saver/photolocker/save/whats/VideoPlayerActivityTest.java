/*
 * Tests VideoPlayerActivity against Robolectric's ShadowVideoView, which records the path, state
 * and listeners it is given. With a path extra, the activity sets that path, starts playback and
 * keeps a media controller in mc. When playback completes, it seeks back to 0 and starts again.
 * Without the extra, it shows a toast and sets no path.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest extends TestSupport {

    @Test
    public void playsThePathWithAControllerAndStartsAgainWhenItEnds() throws Exception {
        // The shadow only records the path, so ten bytes of content suffice.
        String path = file("Statuses/clip.mp4", 10, 0).getPath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("path", path);
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        ShadowVideoView video = shadowOf(player.videoView);
        assertEquals(path, video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertNotNull(player.mc);

        // Seeking to 4000 ms and pausing first makes a restart visible as position 0 and the START
        // state after completion.
        player.videoView.seekTo(4000);
        player.videoView.pause();
        // The completion listener is called with a null player, so the restart must not use its
        // argument.
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(0, player.videoView.getCurrentPosition());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void withoutAPathSaysItCannotPlay() {
        // Built without an intent, so the path extra is missing.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class).setup().get();
        assertEquals("Unable to play video", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(player.videoView).getVideoPath());
    }
}
