/*
 * Lists FileModel entries as rows showing an icon, a shortened name and a size, each with a delete
 * button, on top of BaseRecyclerAdapter. createViewHolder turns view type 0 into a header row and
 * every other type into a memory row. Pressing delete opens a confirmation dialog. Only after the
 * user confirms is the file at that row's path deleted and the row removed through the base
 * adapter's removeItem.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.EmptyCallback;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models.FileModel;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseViewHolder;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.Dialogs;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileUtility;

import java.util.ArrayList;

public class SpaceAdapter extends BaseRecyclerAdapter<FileModel> {
    public static final int ITEM_HEADER = 0;
    public static final int ITEM_DATA = 1;

    public SpaceAdapter(ArrayList<FileModel> items) {
        super(items);

    }


    @Override
    public BaseViewHolder createViewHolder(Context context, int viewType) {
        switch (viewType) {
            case ITEM_HEADER: {
                return new HeaderHolder(inflateLayout(context, R.layout.item_header));
            }
            // Any type other than ITEM_HEADER, not only ITEM_DATA, produces a memory row.
            default: {
                return new MemoryHolder(inflateLayout(context, R.layout.item_memory));
            }
        }
    }


    public class MemoryHolder extends BaseViewHolder<FileModel> {
        @BindView(R.id.ivImage) public ImageView ivImage;
        @BindView(R.id.tvName) public TextView tvName;
        @BindView(R.id.tvSize) public TextView tvSize;
        @BindView(R.id.ivDelete) public ImageView ivDelete;

        public MemoryHolder(View itemView) {
            super(itemView);

            // ivDelete is used right after super(itemView), so the views must already be bound by
            // then or this line throws.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The folder is deleted and its row removed only after the user confirms the
                    // dialog.
                    Dialogs.INSTANCE.showConfirmationDialog(v.getContext(), new EmptyCallback() {
                        @Override
                        public void onCallback() {
                            // The position is read when the user confirms, not when the dialog
                            // opened, so it follows the row if the list shifted meanwhile; the
                            // path is taken before removeItem shifts the list.
                            FileUtility.deleteFile(getItem(getAdapterPosition()).getPath());
                            removeItem(getAdapterPosition());
                        }
                    });
                }
            });
        }


        @Override
        public void bind(FileModel fileTypeModel) {
            // Removes "WhatsApp" and then every space, so "WhatsApp Images" becomes " Images" and
            // finally "Images".
            tvName.setText(fileTypeModel.getName().replace("WhatsApp", "").replace(" ", ""));
            tvSize.setText(fileTypeModel.getFormattedSize());
            ivImage.setImageResource(fileTypeModel.getIcon());
        }

        @Override
        public void clearAnimation() {

        }
    }
}
