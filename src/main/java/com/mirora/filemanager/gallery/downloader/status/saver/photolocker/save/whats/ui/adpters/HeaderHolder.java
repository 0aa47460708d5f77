/*
 * Binds a section-header row: its one text view shows the model's name and plays a scale animation
 * on each bind. clearAnimation stops that animation on the same view.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models.FileModel;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseViewHolder;

public class HeaderHolder extends BaseViewHolder<FileModel> {

    @BindView(R.id.tvHeader)
    public TextView tvHeader;

    public HeaderHolder(View view) {
        super(view);
    }

    @Override
    public void bind(FileModel model) {
        // The animation is started before the text is set; both happen within this bind call.
        setScaleAnimation(tvHeader);
        tvHeader.setText(model.getName());
    }

    @Override
    public void clearAnimation() {
        // Ends the scale animation started in bind if it is still running.
        tvHeader.clearAnimation();
    }
}
