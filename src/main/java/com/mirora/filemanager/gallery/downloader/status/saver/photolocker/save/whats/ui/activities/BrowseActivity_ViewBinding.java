/*
 * Binds the four view fields of BrowseActivity to views found by id, adding them to what
 * BaseActivity_ViewBinding binds, and clears them again on unbind. The one-argument constructor
 * searches the activity window's decor view, while the two-argument one searches the given root.
 * Each lookup is required, so a layout that lacks one of the ids, or holds a view of another class
 * under it, stops binding with an error that names the field. unbind may run only once per
 * binding, because it drops its reference to the activity.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseActivity_ViewBinding;

public class BrowseActivity_ViewBinding extends BaseActivity_ViewBinding {
    public BrowseActivity target;

    @UiThread
    public BrowseActivity_ViewBinding(BrowseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrowseActivity_ViewBinding(BrowseActivity target, View source) {
        super(target, source);
        this.target = target;

        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tvSelection = Utils.findRequiredViewAsType(source, R.id.tvSelection, "field 'tvSelection'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BrowseActivity target = this.target;
        // A second unbind throws here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvItems = null;
        target.progressBar = null;
        target.tvSelection = null;
        target.llNoData = null;

        // This class clears its own fields first, then the base binding clears its fields.
        super.unbind();
    }
}
