/*
 * Binds the memory row's image, two text views and delete button to a MemoryHolder and releases
 * them on unbind. Each view is looked up by id and required type. unbind nulls the holder's fields
 * and throws if it is called a second time.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;

public class SpaceAdapter$MemoryHolder_ViewBinding implements Unbinder {
  public SpaceAdapter.MemoryHolder target;

  @UiThread
  public SpaceAdapter$MemoryHolder_ViewBinding(SpaceAdapter.MemoryHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    // ivDelete is required too: a layout without it fails here with an exception naming the field,
    // before any click handler can be attached.
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpaceAdapter.MemoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.tvSize = null;
    target.ivDelete = null;
  }
}
