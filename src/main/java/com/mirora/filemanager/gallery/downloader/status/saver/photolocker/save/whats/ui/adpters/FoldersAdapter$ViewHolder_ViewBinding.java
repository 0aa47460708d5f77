/*
 * Fills the four view fields of a FoldersAdapter row holder from the row layout, each looked up by
 * id and checked against its expected type. Unbind drops the link to the holder and nulls its
 * fields; it throws if called a second time.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;

public class FoldersAdapter$ViewHolder_ViewBinding implements Unbinder {
	public FoldersAdapter.ViewHolder target;

	@UiThread
	public FoldersAdapter$ViewHolder_ViewBinding(FoldersAdapter.ViewHolder target, View source) {
		this.target = target;

		// A missing id or a view of another type fails here, with the quoted field name in the
		// message.
		target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
		target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
		target.tvNumberOfFile = Utils.findRequiredViewAsType(source, R.id.tvNumberOfFile, "field 'tvNumberOfFile'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FoldersAdapter.ViewHolder target = this.target;
		// this.target is set to null right after this check, so a repeated unbind throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvName = null;
		target.tvSize = null;
		target.tvNumberOfFile = null;
	}
}
