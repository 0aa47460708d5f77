/*
 * Connects the folder tile's two text views from an inflated layout to a ViewHolderFolder, and
 * later releases them. The constructor looks up each view by id and expected type and fills the
 * holder's public fields. unbind detaches the single target first and then nulls those fields, so
 * each binding can be unbound only once.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;

public class ImageAdapterNew$ViewHolderFolder_ViewBinding implements Unbinder {
  public ImageAdapterNew.ViewHolderFolder target;

  @UiThread
  public ImageAdapterNew$ViewHolderFolder_ViewBinding(ImageAdapterNew.ViewHolderFolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvItems = Utils.findRequiredViewAsType(source, R.id.tvItems, "field 'tvItems'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageAdapterNew.ViewHolderFolder target = this.target;
    // A second call finds the target already cleared and throws, instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvItems = null;
  }
}
