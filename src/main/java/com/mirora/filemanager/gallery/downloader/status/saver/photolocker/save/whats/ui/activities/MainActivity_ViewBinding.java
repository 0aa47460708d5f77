/*
 * Fills MainActivity's pager and tab strip from the layout for ButterKnife, after the superclass
 * has bound the base views. On unbind it clears both views before the superclass clears its own
 * part, and a second unbind throws.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseActivity_ViewBinding;

/**
 * findRequiredViewAsType throws if a view is missing or has another type.
 */
public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binding against the window's decor view reaches every view set through setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the activity's fields can still be cleared after this.target is nulled.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tablayout = null;

    super.unbind();
  }
}
