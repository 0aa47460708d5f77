/*
 * Fills the two text views of a CountryAdapter.CountryHolder from its row view and empties them
 * again on unbind. Each lookup goes by view id and casts to TextView, failing when the view is
 * absent.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;

public class CountryAdapter$CountryHolder_ViewBinding implements Unbinder {
  public CountryAdapter.CountryHolder target;

  @UiThread
  public CountryAdapter$CountryHolder_ViewBinding(CountryAdapter.CountryHolder target,
      View source) {
    this.target = target;

    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.tvDialCode = Utils.findRequiredViewAsType(source, R.id.tv_dailcode, "field 'tvDialCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryAdapter.CountryHolder target = this.target;
    // Unbinding is allowed once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountry = null;
    target.tvDialCode = null;
  }
}
