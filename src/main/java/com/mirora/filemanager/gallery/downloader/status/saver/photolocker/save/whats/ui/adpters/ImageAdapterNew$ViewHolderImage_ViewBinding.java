/*
 * Connects the views of an image tile to a ViewHolderImage and releases them again. The
 * constructor resolves each field from the inflated source view by id and expected type, filling
 * the public fields that the adapter's bind code then writes to. unbind clears the stored target
 * before touching the views, so the binding can be released once and a repeat call throws.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;

public class ImageAdapterNew$ViewHolderImage_ViewBinding implements Unbinder {
  public ImageAdapterNew.ViewHolderImage target;

  @UiThread
  public ImageAdapterNew$ViewHolderImage_ViewBinding(ImageAdapterNew.ViewHolderImage target,
      View source) {
    this.target = target;

    // Every lookup here is required: a missing id, or a view of another type, stops construction
    // with an exception that names the field.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.ivVideoIcon = Utils.findRequiredViewAsType(source, R.id.ivVideoIcon, "field 'ivVideoIcon'", ImageView.class);
    target.rlVideoIcon = Utils.findRequiredViewAsType(source, R.id.rlVideoIcon, "field 'rlVideoIcon'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.flMarking = Utils.findRequiredViewAsType(source, R.id.flMarking, "field 'flMarking'", LinearLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageAdapterNew.ViewHolderImage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the views are nulled is what makes any later unbind call fail the
    // null check above.
    this.target = null;

    target.ivImage = null;
    target.rlVideoIcon = null;
    target.tvName = null;
    target.tvSize = null;
    target.flMarking = null;
    target.tvDuration = null;
  }
}
