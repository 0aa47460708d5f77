/*
 * Writes the fragment's optional root and ad container views into its fields when built, and
 * clears them on unbind. Unbinding drops the target, so each binding can be unbound only once.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;

/**
 * Binds the optional root and ad container of a BaseFragment. Either field stays null when the
 * layout lacks that id.
 */
public class BaseFragment_ViewBinding implements Unbinder {
  public BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    // Each view is searched for under source, the fragment's inflated view, by its id.
    target.rootLayout = Utils.findOptionalViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ViewGroup.class);
    target.adLayout = Utils.findOptionalViewAsType(source, R.id.adLayout, "field 'adLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target here is what makes a second unbind call throw.
    this.target = null;

    target.rootLayout = null;
    target.adLayout = null;
  }
}
