/*
 * Shows a RecyclerView list that mixes a header, native ad slots and saved status files.
 * getItemViewType picks a row kind from the position and the item's class, and createViewHolder
 * inflates the matching layout. StatusHolder shows a FileModel as a thumbnail, a type label and a
 * date. A tap goes to the base adapter's callback. A long press opens an actions dialog whose
 * download, share and delete actions act on the position captured at the moment of the press.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ads.AdUtils;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.AdsListener;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.EmptyCallback;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.FileActionHandler;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models.FileModel;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.sharedPref.AppPreferences;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseViewHolder;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.Dialogs;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileUtility;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.Logger;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class StatusAdapter extends BaseRecyclerAdapter<Object> {

    /**
     * Positions index straight into data, so the element at index 0 is shown as the header
     * whatever it holds.
     */
    public StatusAdapter(ArrayList<Object> data) {
        super(data);
    }

    @Override
    public BaseViewHolder createViewHolder(Context context, int viewType) {

        // viewType is the kind of row (getItemViewType): 0 gets the header, 1 a native ad (a
        // String item), 2 a status (a FileModel item).
        if (viewType==0)//Header
            return new HeaderHolder(inflateLayout(context, R.layout.item_header));
        else if (viewType == 1)
            return new NativeAdHolder(inflateLayout(context, R.layout.item_native_container));
        else if (viewType == 2)
            return new StatusHolder(inflateLayout(context, R.layout.item_status));
        else
            Logger.logRed("Status Adapter", viewType + " has error");

        // Reached only for a view type other than 0, 1 or 2, which has already been logged.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, position 0 is always 0; a String at position 3 gives 1, a FileModel gives
        // 2, and an item of any other class gives -1, which createViewHolder logs before returning
        // null.
        return position == 0 ? 0 : data.get(position) instanceof String ? 1 : data.get(position) instanceof FileModel ? 2 : -1;
    }

    public class StatusHolder extends BaseViewHolder<FileModel> {

        @BindView(R.id.mainLayout)
        public LinearLayout mainLayout;
        @BindView(R.id.tvName)
        public TextView tvName;
        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.ivStatus)
        public ImageView ivStatus;
        @BindView(R.id.ivPlayIcon)
        public ImageView ivPlayIcon;
        @BindView(R.id.cvMain)
        public LinearLayout cvMain;

        public StatusHolder(@NonNull View itemView) {
            super(itemView);

            // The transition name is set just before the callback, so the image view passed along
            // carries the tapped file's name.
            cvMain.setOnClickListener(v -> {
                // a row being removed or redrawn has no position
                if (getCallback() != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // setTransitionName exists only from Lollipop on, so older devices skip it and
                    // still get the click.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        ivStatus.setTransitionName(((FileModel) getItem(getAdapterPosition())).getName());
                    getCallback().onFileClick(getAdapterPosition(), ivStatus);
                }
            });
            cvMain.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int adapterPosition = getAdapterPosition();
                    // A row with no position still consumes the long press, but no dialog is
                    // opened.
                    if (adapterPosition == RecyclerView.NO_POSITION) return true;
                    Dialogs.INSTANCE.showActionsDialog(view.getContext(), true, new FileActionHandler() {
                        @Override
                        public void onDownloadClick() {

                            // The copy happens only in onAdClosed, so a download waits until the
                            // interstitial listener reports that it has closed.
                            AdUtils.getInstance().showInterstitial(new AdsListener() {
                                @Override
                                public void onAdClosed() {
                                    FileModel model = (FileModel) getItem(adapterPosition);
                                    // The destination is the downloads folder plus the status file
                                    // name. For example, a.jpg maps to PATH_DOWNLOADED_STATUS +
                                    // "/a.jpg", and if that file already exists the copy is
                                    // skipped.
                                    File savedFile = new File(FileUtility.PATH_DOWNLOADED_STATUS +"/"+ model.getName());
                                    if (savedFile.exists()) {
                                        Utils.toastShort(view.getContext(), "Already downloaded");
                                    } else {
                                        FileUtility.copyFile(new File(model.getPath()), savedFile);
                                        Utils.toastShort(view.getContext(), "Status downloaded");
                                        // Marks the model as saved and sets the preference flag
                                        // that asks for a refresh. This runs only on the copy
                                        // branch.
                                        model.setDownloaded(true);
                                        AppPreferences.setRefreshNeeded(true);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onShareClick() {
                            FileModel model = (FileModel) getItem(adapterPosition);
                            FileUtility.shareFile(view.getContext(), model.getFile());

                        }

                        @Override
                        public void onDeleteClick() {

                            Dialogs.INSTANCE.showConfirmationDialog(view.getContext(), new EmptyCallback() {
                                @Override
                                public void onCallback() {
                                    // The file is deleted from disk first, and only then is the
                                    // row taken out of the adapter's list.
                                    FileUtility.deleteFile(((FileModel) data.get(getAdapterPosition())).getPath());
                                    removeItem(adapterPosition);
                                }
                            });
                        }
                    });


                    return true;
                }
            });
        }

        @Override
        public void clearAnimation() {
            mainLayout.clearAnimation();
        }

        @Override
        public void bind(FileModel item) {
            // Starts the scale animation on mainLayout, which is the view that clearAnimation
            // stops.
            setScaleAnimation(mainLayout);
            // The label stays empty for an extension that is neither an image nor a video.
            String title="";
            if (FileUtility.isImage(item.getExtension()))
                title = "IMAGE";
            else if (FileUtility.isVideo(item.getExtension()))
                title = "VIDEO";


            tvName.setText(title);
            tvTime.setText(Utils.formatDate(item.getDateModified(), "MMM dd - hh:mm aaa"));
            // Images get a small image load and a hidden play icon. Videos get a video thumbnail
            // with the play icon shown.
            if (FileUtility.isImage(item.getExtension())) {
                Utils.loadSmallImage(ivStatus, item.getPath());
                ivPlayIcon.setVisibility(View.GONE);
            } else if (FileUtility.isVideo(item.getExtension())) {
                FileUtility.loadVideoThumbnail(ivStatus, item.getPath());
                ivPlayIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Native ad slot row: it shows only the inflated container layout, and both bind and
     * clearAnimation leave it unchanged.
     */
    public class NativeAdHolder extends BaseViewHolder<String> {

        public NativeAdHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void clearAnimation() {

        }

        @Override
        public void bind(String item) {

        }
    }
}
