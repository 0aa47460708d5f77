/*
 * Looks up HeaderHolder's tvHeader by id and type under the given row view, and unbind nulls it
 * again. A second unbind throws because the target has already been cleared.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;

public class HeaderHolder_ViewBinding implements Unbinder {
	public HeaderHolder target;

	@UiThread
	public HeaderHolder_ViewBinding(HeaderHolder target, View source) {
		this.target = target;

		// Fails at once if tvHeader is missing under source or is not a TextView.
		target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HeaderHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvHeader = null;
	}
}
