/*
 * Lists folders as rows showing each folder's name, size and file count, and passes the tapped
 * row's folder to a listener. Folders are appended one at a time through add, which notifies only
 * the new position. Each bind starts a size task whose callback fills the size text later, while
 * the file count is set during bind itself. The listener must be set before rows are created,
 * because holders attach click handling only if one exists then.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.async.FindSizeTask;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.GenCallback;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileUtility;

import java.io.File;
import java.util.ArrayList;

public class FoldersAdapter extends RecyclerView.Adapter<FoldersAdapter.ViewHolder> {

    public ArrayList<File> pathList = new ArrayList<>();
    public ItemClickListener clickListener;

    /**
     * The size taken before adding is the new item's index: with 3 folders, the new one lands at
     * index 3 and only that row is inserted.
     */
    public void add(File file) {
        int size = pathList.size();
        pathList.add(file);
        notifyItemInserted(size);
    }


    @Override
    public int getItemCount() {
        // pathList is public and could be set to null from outside; the list then shows no rows.
        return (pathList != null) ? pathList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(pathList.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_linear, parent, false);
        return new ViewHolder(view);
    }

    public void setClickListener(ItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * Receives the folder of a tapped row, read from pathList at the row's current position.
     */
    public interface ItemClickListener {
        void onItemClick(File file);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImage)
        public ImageView ivImage;
        @BindView(R.id.tvName)
        public TextView tvName;
        @BindView(R.id.tvSize)
        public TextView tvSize;
        @BindView(R.id.tvNumberOfFile)
        public TextView tvNumberOfFile;
        /**
         * The size task of the folder bound last, cancelled when the row is bound again.
         */
        public FindSizeTask sizeTask;

        public ViewHolder(View view) {
            super(view);

            // ButterKnife.bind fills the annotated fields through the matching ViewBinding class,
            // so they are set before any listener or bind uses them.
            ButterKnife.bind(this, view);
            // Click handling is attached only if a listener is already set when this holder is
            // created.
            if (clickListener != null)
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is looked up at click time, so the folder matches what the
                        // row shows now; a row being removed or redrawn has none.
                        if (getAdapterPosition() != RecyclerView.NO_POSITION) clickListener.onItemClick(pathList.get(getAdapterPosition()));
                    }
                });
        }

        public void bind(File file) {
            // hidden folders are shown without their dots
            String name = file.getName();
            // replace removes every dot, not only the leading one: ".my.photos" becomes
            // "myphotos". A name that does not start with a dot, such as "my.photos", is kept as
            // it is.
            if (name.startsWith(".")) {
                name = name.replace(".", "");
            }
            tvName.setText(name);
            if (sizeTask != null) sizeTask.cancel(false);
            // The old size is cleared so the row does not show the previous folder's size while
            // the new task runs.
            tvSize.setText(null);
            sizeTask = new FindSizeTask();
            sizeTask.setCallback(new GenCallback<String>() {
                @Override
                public void onCallback(String data) {
                    tvSize.setText(data);
                }
            });
            sizeTask.execute(file);
            // The count is computed here on the calling thread rather than by a task, so a slow
            // count delays bind.
            tvNumberOfFile.setText(FileUtility.getNumberOfFiles(file));
        }
    }
}
