/*
 * Shows FileModel entries as linear rows. A tap opens a file or folder through the click listener,
 * or toggles selection while selecting is on; a long press always toggles selection. The list,
 * listener and selection helpers come from AbstractFileAdapter. Each bind cancels the row's
 * previous size task, starts a new one for the bound file, and fills the name, date and selection
 * mark right away; the size text arrives later through the task's callback.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.async.FindSizeTask;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.GenCallback;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models.FileModel;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileUtility;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class FilesAdapterNew extends AbstractFileAdapter {

    /**
     * The list is handed to the superclass, which keeps it as files for the holders to read by
     * position.
     */
    public FilesAdapterNew(ArrayList<FileModel> files) {
        super(files);
    }

    @NonNull
    @Override
    public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row gets its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_linear, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends AbstractFileAdapter.AbstractViewHolder {
        @BindView(R.id.ivImage)
        public ImageView ivImage;
        @BindView(R.id.tvName)
        public TextView tvName;
        @BindView(R.id.flMarking)
        public LinearLayout flMarking;
        @BindView(R.id.tvSize)
        public TextView tvSize;
        @BindView(R.id.tvLastModified)
        public TextView tvLastModified;
        @BindView(R.id.tvNumberOfFile)
        public TextView tvNumberOfFile;
        /**
         * The size task of the file bound last, cancelled when the row is bound again.
         */
        public FindSizeTask sizeTask;

        public ViewHolder(View view) {
            super(view);
            // Listeners are attached only if clickListener is already set when this holder is
            // created. Holders made before a listener is set never react to taps or long presses.
            if (clickListener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at tap time because a recycled holder may now show
                        // a different row; a row being removed or redrawn has none.
                        final int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) return;
                        FileModel model = files.get(position);
                        File file = model.getFile();
                        // While selecting, a tap only toggles the row's mark, so nothing is opened
                        // mid-selection.
                        if (selecting()) {
                            toggleSelection(position, model);
                        } else {
                            if (file.isFile()) {
                                clickListener.onFileClick(getAdapterPosition(), file, ivImage);
                            } else {
                                clickListener.onFolderClick(file);
                            }
                        }
                    }
                });

                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        final int position = getAdapterPosition();
                        // Returning true consumes the long press, so no click is also delivered
                        // for the same gesture.
                        if (position != RecyclerView.NO_POSITION) toggleSelection(position, files.get(position));
                        return true;
                    }
                });
            }
        }

        @Override
        public void bind(FileModel model) {

            // A recycled row may still have a task running for the file it showed before; that
            // task is cancelled before a new one is made for this model.
            if (sizeTask != null) sizeTask.cancel(false);
            sizeTask = new FindSizeTask();
            // Both branches set visibility explicitly, so a recycled row never keeps the mark of
            // the item it showed before.
            if (model.isSelected()) {
                flMarking.setVisibility(View.VISIBLE);
            } else {
                flMarking.setVisibility(View.GONE);
            }
            FileUtility.setFileImage(ivImage, model);
            // tvSize is blank until the task calls back, which happens after bind has returned.
            tvSize.setText(null);
            // The callback writes into this holder's tvSize, so it must run on the main thread
            // like any other view update.
            sizeTask.setCallback(new GenCallback<String>() {
                @Override
                public void onCallback(String data) {
                    tvSize.setText(data);
                }
            });
            sizeTask.execute(model.getFile());
            tvName.setText(model.getFile().getName());
            // lastModified is in milliseconds and the pattern gives a zero-padded month, day and
            // four-digit year. A file that no longer exists reports 0, which formats as the epoch
            // date.
            tvLastModified.setText(Utils.formatDate(model.getFile().lastModified(), "MM/dd/yyyy"));
        }
    }
}
