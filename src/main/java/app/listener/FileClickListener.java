/*
 * Keeps one file model and, on each click, starts the video player with the clicked view's context
 * and that model's path.
 */
package app.listener;

import android.view.View;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models.FileModel;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.StackManager;

/** Opens the clicked file in the video player. */
public final class FileClickListener implements View.OnClickListener {
    public final FileModel fileModel;

    /**
     * The path is not read here but only when a click arrives.
     */
    public FileClickListener(FileModel fileModel) {
        this.fileModel = fileModel;
    }

    @Override
    public final void onClick(View v) {
        StackManager.startVideoPlayerActivity(v.getContext(), fileModel.getPath());
    }
}
