/*
 * Plays one video file whose location arrives as the "path" intent extra, and loops it when it
 * ends. onGetReady reads the path and calls initVideoView, which needs videoView already bound.
 * initVideoView starts playback and attaches a MediaController. A tap on flMain, wired in
 * VideoPlayerActivity_ViewBinding, flips the shared hide flag, then calls toggleMediaController
 * and toggleBackgroundColor, which both read that flag. Pressing back stops playback before the
 * activity closes.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.App;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.Utils;

/**
 * VideoPlayerActivity class is used to show the videos.
 * A media controller is attached for play, pause and seek,
 * and the video restarts when it completes.
 */

public class VideoPlayerActivity extends BaseActivity {
    @BindView(R.id.videoView)
    public VideoView videoView;

    public VideoPlayerActivity mCurrentActivity;
    public MediaController mc;
    /**
     * Starts false. The first tap sets it true, so the controller hides and the background turns
     * black. The next tap shows the controller and turns the background white.
     */
    public boolean hide;

    /**
     * Stays null when the intent has no "path" extra, and then nothing plays.
     */
    public String path;

    @BindView(R.id.flMain)
    public FrameLayout flMain;

    @BindView(R.id.viewToggleBg)
    public View viewToggleBg;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_video_player;
    }

    @Override
    public void onGetReady(Bundle savedState) {
        mCurrentActivity = this;
        path = getIntent().getStringExtra("path");
        initVideoView();
    }

    private void initVideoView() {
        // With no path, mc is never created. The tap handler checks mc for null, so taps then do
        // nothing.
        if (path != null) {
            videoView.setVideoPath(path);
            videoView.start();
            mc = new MediaController(videoView.getContext());
            videoView.setMediaController(mc);
            // The view hands itself to the controller only once the video opens, and a tap shows
            // the controller, which needs its player, before that.
            mc.setMediaPlayer(videoView);
            mc.setAnchorView(videoView);
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Rewinding to 0 before start makes the video repeat endlessly, not stop on
                    // its last frame.
                    videoView.seekTo(0);
                    videoView.start();
                }
            });
        } else {
            Utils.toastShort("Unable to play video");
        }
    }



    void toggleBackgroundColor() {
        viewToggleBg.setBackgroundColor(hide ? App.getcolor(R.color.colorBlack) : App.getcolor(R.color.colorWhite));
    }

    void toggleMediaController() {
        if (hide) {
            // mc is non-null here only because the one caller checks it before calling.
            mc.hide();
        } else {
            mc.show();
        }
    }


    @Override
    public void onBackPressed() {
        // Playback is stopped only while the video is running; a paused or finished video goes
        // straight to the default back handling.
        if (videoView != null && videoView.isPlaying())
            videoView.stopPlayback();
        super.onBackPressed();
    }

}
