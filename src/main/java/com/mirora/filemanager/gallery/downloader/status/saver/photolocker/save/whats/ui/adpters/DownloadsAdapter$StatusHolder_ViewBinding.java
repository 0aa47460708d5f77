/*
 * Fills the eight views of a DownloadsAdapter.StatusHolder from its row view and sets them back to
 * null on unbind. Each lookup finds the view by id and casts it to the field's declared widget
 * type. A layout that lacks one of these ids, or has a different widget under it, fails while the
 * holder is built. target is kept only so unbind knows what to clear.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;

public class DownloadsAdapter$StatusHolder_ViewBinding implements Unbinder {
  public DownloadsAdapter.StatusHolder target;

  @UiThread
  public DownloadsAdapter$StatusHolder_ViewBinding(DownloadsAdapter.StatusHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rlVideoIcon = Utils.findRequiredViewAsType(source, R.id.rlVideoIcon, "field 'rlVideoIcon'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.ivDownload, "field 'ivDownload'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadsAdapter.StatusHolder target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of repeating the
    // clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references frees the row's views while the holder object itself lives on.
    target.ivImage = null;
    target.rlMain = null;
    target.rlVideoIcon = null;
    target.tvTime = null;
    target.ivDownload = null;
    target.ivShare = null;
    target.rlBottom = null;
    target.tvDuration = null;
  }
}
