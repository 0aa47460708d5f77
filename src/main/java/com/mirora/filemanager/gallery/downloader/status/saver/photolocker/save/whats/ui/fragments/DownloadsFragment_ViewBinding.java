/*
 * Binds DownloadsFragment's grid, empty-state layout and ad container to the views with matching
 * ids in the inflated layout, after the base binding runs. unbind sets those fields back to null.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseFragment_ViewBinding;

public class DownloadsFragment_ViewBinding extends BaseFragment_ViewBinding {
  public DownloadsFragment target;

  @UiThread
  public DownloadsFragment_ViewBinding(DownloadsFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name appears in the message.
    target.rvDownloads = Utils.findRequiredViewAsType(source, R.id.rvDownloads, "field 'rvDownloads'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", ConstraintLayout.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'adContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DownloadsFragment target = this.target;
    // A second unbind throws. The target reference is cleared before the fields, and the base
    // binding is unbound last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDownloads = null;
    target.llNoData = null;
    target.adContainer = null;

    super.unbind();
  }
}
