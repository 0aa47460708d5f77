/*
 * Fills SpaceProblemFragment's four view fields from its inflated layout and clears them again on
 * unbind, with the base binding handling the fields it declares.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseFragment_ViewBinding;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.MyPieChart;

public class SpaceProblemFragment_ViewBinding extends BaseFragment_ViewBinding {
    public SpaceProblemFragment target;

    @UiThread
    public SpaceProblemFragment_ViewBinding(SpaceProblemFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent from the source layout or the view has another
        // type, so a layout change surfaces here at bind time.
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
        target.pbTotalMemory = Utils.findRequiredViewAsType(source, R.id.pbTotalMemory, "field 'pbTotalMemory'", ProgressBar.class);
        target.tvTotalMemory = Utils.findRequiredViewAsType(source, R.id.tvTotalMemory, "field 'tvTotalMemory'", TextView.class);
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", MyPieChart.class);
    }

    @Override
    public void unbind() {
        SpaceProblemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw above; the fragment's observers
        // then find these fields null and skip their UI updates.
        this.target = null;

        target.rvItems = null;
        target.pbTotalMemory = null;
        target.tvTotalMemory = null;
        target.pieChart = null;

        super.unbind();
    }
}
