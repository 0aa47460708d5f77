/*
 * Binds SlideShowActivity's pager for ButterKnife after the superclass has bound the base views.
 * On unbind it clears the pager before the superclass clears its own part.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseActivity_ViewBinding;

/**
 * findRequiredViewAsType throws if the pager is missing or has another type.
 */
public class SlideShowActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SlideShowActivity target;

  @UiThread
  public SlideShowActivity_ViewBinding(SlideShowActivity target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SlideShowActivity_ViewBinding(SlideShowActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SlideShowActivity target = this.target;
    // A second unbind throws, because the target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    super.unbind();
  }
}
