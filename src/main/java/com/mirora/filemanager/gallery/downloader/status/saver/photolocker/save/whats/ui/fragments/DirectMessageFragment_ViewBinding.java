/*
 * Binds DirectMessageFragment's radio buttons, number field, country picker label, ad views and
 * send button from the inflated view, after the parent binding constructor runs for the
 * BaseFragment fields. tvCountryPicker gets both its field and a debouncing click listener;
 * btnSend only gets a listener. Every lookup here is required, so a missing id or wrong view type
 * fails during binding. unbind nulls the fragment fields, detaches both listeners, then delegates
 * to the parent.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseFragment_ViewBinding;

public class DirectMessageFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Kept separately from the parent binding's own target, so each unbind clears its own fields.
   */
  public DirectMessageFragment target;

  public View tvCountryPickerView;
  public View btnSendView;

  @UiThread
  public DirectMessageFragment_ViewBinding(DirectMessageFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rbFullNumber = Utils.findRequiredViewAsType(source, R.id.rbFullNumber, "field 'rbFullNumber'", RadioButton.class);
    target.rbCountryCode = Utils.findRequiredViewAsType(source, R.id.rbCountryCode, "field 'rbCountryCode'", RadioButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvCountryPicker, "field 'tvCountryPicker' and method 'onClick'");
    // The view is found once and cast here so the same instance serves as field and click source.
    target.tvCountryPicker = Utils.castView(view, R.id.tvCountryPicker, "field 'tvCountryPicker'", TextView.class);
    tvCountryPickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
    target.translatorAd = Utils.findRequiredViewAsType(source, R.id.translatorAd, "field 'translatorAd'", ImageView.class);
    target.nativeAdContainer = Utils.findRequiredViewAsType(source, R.id.nativeAdContainer, "field 'nativeAdContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSend, "method 'onClick'");
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DirectMessageFragment target = this.target;
    // A repeated unbind throws here before touching the parent binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbFullNumber = null;
    target.rbCountryCode = null;
    target.tvCountryPicker = null;
    target.etNumber = null;
    target.translatorAd = null;
    target.nativeAdContainer = null;

    tvCountryPickerView.setOnClickListener(null);
    tvCountryPickerView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;

    // Parent unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}
