/*
 * Binds the view fields of a FilesAdapterNew row holder to views in the row layout, and clears
 * them again on unbind. The constructor looks up six views under source, each by id and expected
 * type, so the holder's fields are ready to use once it returns. Unbind may be called once per
 * binding; it nulls the same six fields.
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

public class FilesAdapterNew$ViewHolder_ViewBinding implements Unbinder {
	public FilesAdapterNew.ViewHolder target;

	@UiThread
	public FilesAdapterNew$ViewHolder_ViewBinding(FilesAdapterNew.ViewHolder target, View source) {
		this.target = target;

		// Each lookup fails at once if the id is missing under source or the view has another
		// type; the quoted field name appears in that error.
		target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
		target.flMarking = Utils.findRequiredViewAsType(source, R.id.flMarking, "field 'flMarking'", LinearLayout.class);
		target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
		target.tvNumberOfFile = Utils.findRequiredViewAsType(source, R.id.tvNumberOfFile, "field 'tvNumberOfFile'", TextView.class);
		target.tvLastModified = Utils.findRequiredViewAsType(source, R.id.tvLastModified, "field 'tvLastModified'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FilesAdapterNew.ViewHolder target = this.target;
		// Because target is nulled just below, a second unbind reaches this check and throws
		// instead of doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivImage = null;
		target.tvName = null;
		target.flMarking = null;
		target.tvSize = null;
		target.tvNumberOfFile = null;
		target.tvLastModified = null;
	}
}
