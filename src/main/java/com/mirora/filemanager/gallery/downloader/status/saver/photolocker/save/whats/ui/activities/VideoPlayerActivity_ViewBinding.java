/*
 * Attaches VideoPlayerActivity's views by id and handles taps on flMain. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches a given root.
 * Each required lookup fails with an exception when the id is missing from that root. flMain's
 * click listener uses the activity's hide flag, mc and toggle methods. unbind clears the bound
 * fields and the listener, then hands over to the base binding. A second call to unbind throws.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseActivity_ViewBinding;

public class VideoPlayerActivity_ViewBinding extends BaseActivity_ViewBinding {
  public VideoPlayerActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  public View flMainView;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.flMain, "field 'flMain' and method 'onClick'");
    target.flMain = Utils.castView(view, R.id.flMain, "field 'flMain'", FrameLayout.class);
    flMainView = view;
    // DebouncingOnClickListener ignores clicks that arrive too close together. A click flips the
    // hide flag, then hides or shows the controller and switches the background.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // flips the hide flag once the media controller exists
        if (clicked.getId() == R.id.flMain && target.mc != null) {
          target.hide = !target.hide;
          target.toggleMediaController();
          target.toggleBackgroundColor();
        }
      }
    });
    target.viewToggleBg = Utils.findRequiredView(source, R.id.viewToggleBg, "field 'viewToggleBg'");
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // target is nulled just below, so this check permits exactly one unbind per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.viewToggleBg = null;

    flMainView.setOnClickListener(null);
    flMainView = null;

    super.unbind();
  }
}
