/*
 * Fills a status row holder's six view fields from its row view and empties them again on unbind.
 * The constructor looks up each id under the source view and casts it to the field's type. unbind
 * nulls the same fields and may run only once per binding.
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

public class StatusAdapter$StatusHolder_ViewBinding implements Unbinder {
    public StatusAdapter.StatusHolder target;

    @UiThread
    public StatusAdapter$StatusHolder_ViewBinding(StatusAdapter.StatusHolder target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the row view lacks the
        // id, so the item_status layout must contain all six ids.
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
        target.ivPlayIcon = Utils.findRequiredViewAsType(source, R.id.ivPlayIcon, "field 'ivPlayIcon'", ImageView.class);
        target.cvMain = Utils.findRequiredViewAsType(source, R.id.cvMain, "field 'cvMain'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StatusAdapter.StatusHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a second unbind call throw.
        this.target = null;

        target.mainLayout = null;
        target.tvName = null;
        target.tvTime = null;
        target.ivStatus = null;
        target.ivPlayIcon = null;
        target.cvMain = null;
    }
}
