/*
 * Binds IntroActivity's views for ButterKnife. The superclass binds the base views first, then the
 * allow button gets a listener that forwards clicks to target.onClick. Unbind clears the target
 * and the listener before the superclass unbinds its own part.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseActivity_ViewBinding;

/**
 * Wires the allow button to target.onClick; unbind removes the listener.
 */
public class IntroActivity_ViewBinding extends BaseActivity_ViewBinding {
  public IntroActivity target;

  public View btnAllowView;

  @UiThread
  public IntroActivity_ViewBinding(IntroActivity target) {
    // The one-argument form binds against the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroActivity_ViewBinding(final IntroActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnAllow, "method 'onClick'");
    btnAllowView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap should not send two
    // permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removes the listener so the button no longer holds this binding or its target.
    btnAllowView.setOnClickListener(null);
    btnAllowView = null;

    super.unbind();
  }
}
