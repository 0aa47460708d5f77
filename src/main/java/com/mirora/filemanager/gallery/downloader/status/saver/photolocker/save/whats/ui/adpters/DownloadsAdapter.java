/*
 * Lists FileModel rows with thumbnails in a RecyclerView, with a header layout for view type 0.
 * Each StatusHolder draws an image preview, or a video thumbnail with its duration. A tap goes to
 * the adapter's FileActionCallback, and a long press opens a delete-or-share dialog. Deleting goes
 * through a confirmation dialog, removes the file by path and then the row. The duration is read
 * off the main thread, and the holder keeps that lookup's Disposable so binding the row to another
 * file cancels it.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.EmptyCallback;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.FileActionHandler;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models.FileModel;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseViewHolder;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.Dialogs;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileUtility;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;

@SuppressWarnings("ALL")
public class DownloadsAdapter extends BaseRecyclerAdapter<FileModel> {

    public static final int ITEM_HEADER = 0;
    public static final int ITEM_DATA = 1;

    public DownloadsAdapter(ArrayList<FileModel> data) {super(data);}

    @Override
    public BaseViewHolder createViewHolder(Context context, int viewType) {
        // Any viewType other than ITEM_HEADER gets the item_downloaded layout, so position 0 alone
        // is inflated from item_header.
        return viewType != ITEM_HEADER ? new StatusHolder(inflateLayout(context, R.layout.item_downloaded)) : new HeaderHolder(inflateLayout(context, R.layout.item_header));
    }

    public class StatusHolder extends BaseViewHolder<FileModel> {

        @BindView(R.id.ivImage)
        public ImageView ivImage;

        @BindView(R.id.rlMain)
        public RelativeLayout rlMain;

        @BindView(R.id.rlVideoIcon)
        public LinearLayout rlVideoIcon;

        @BindView(R.id.tvTime)
        public TextView tvTime;

        @BindView(R.id.ivDownload)
        public ImageView ivDownload;

        @BindView(R.id.ivShare)
        public ImageView ivShare;

        @BindView(R.id.rlBottom)
        public RelativeLayout rlBottom;

        @BindView(R.id.tvDuration)
        public TextView tvDuration;

        /**
         * The duration lookup of the file bound last, disposed when the row is bound again.
         */
        public Disposable durationLookup;

        public StatusHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // a row being removed or redrawn has no position
                    if (getCallback() != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // ivImage gets a per-file transition name before it is handed to
                        // onFileClick. setTransitionName exists only from API 21, so older
                        // versions skip this step.
                        if (Build.VERSION.SDK_INT >= 21) ivImage.setTransitionName(getItem(getAdapterPosition()).getName());
                        // The position and the named ivImage go to the callback; the adapter does
                        // not open the file itself.
                        getCallback().onFileClick(getAdapterPosition(), ivImage);
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The position is read once, at press time, and both dialog actions use this
                    // saved index rather than reading it again.
                    final int adapterPosition = getAdapterPosition();
                    // A row with no position gets no dialog.
                    if (adapterPosition == RecyclerView.NO_POSITION) return true;
                    Dialogs.INSTANCE.showActionsDialog(v.getContext(), false, new FileActionHandler() {
                        @Override
                        public void onDeleteClick() {
                            Dialogs.INSTANCE.showConfirmationDialog(v.getContext(), new EmptyCallback() {
                                @Override
                                public void onCallback() {
                                    // The path is read before removeItem, which drops the model
                                    // from data and shifts later rows up.
                                    FileUtility.deleteFile(getItem(adapterPosition).getPath());
                                    removeItem(adapterPosition);
                                }
                            });
                        }

                        @Override
                        public void onShareClick() {
                            FileUtility.shareFile(v.getContext(), getItem(adapterPosition).getFile());
                        }
                    });
                    // Returning true marks the long press as handled, so the row's click listener
                    // does not also fire.
                    return true;
                }
            });

        }

        @Override
        public void bind(FileModel model) {
            // Without this, a lookup still running for the file bound before would write its
            // duration into this recycled row. Image rows dispose it too, and disposing a finished
            // lookup does nothing.
            if (durationLookup != null) durationLookup.dispose();
            setScaleAnimation(rlMain);
            // Images and videos are told apart only by the path's extension.
            boolean isImage = FileUtility.isImage(FileUtility.getExtension(model.getPath()));
            if (isImage) {
                Utils.loadSmallImage(ivImage,model.getPath());
                rlVideoIcon.setVisibility(View.GONE);
            } else {
                rlVideoIcon.setVisibility(View.VISIBLE);
                FileUtility.loadVideoThumbnail(ivImage, model.getPath());
                // The duration is read on the io scheduler and applied on the main thread. An error
                // leaves tvDuration blank.
                Observable.create(new ObservableOnSubscribe<Long>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<Long> emitter) throws IOException {
                        emitter.onNext(FileUtility.getVideoDuration(model.getFile()));
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                // onSubscribe runs while subscribe is still being called on the
                                // main thread, so durationLookup is set before bind returns and a
                                // quick rebind can dispose it.
                                durationLookup = d;
                            }

                            @Override
                            public void onNext(@NonNull Long duration) {
                                rlVideoIcon.setVisibility(View.VISIBLE);
                                tvDuration.setText(Utils.millisToMinSec(duration));
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {tvDuration.setText(null);}

                            @Override
                            public void onComplete() {}
                        });
            }
        }

        @Override
        public void clearAnimation() {
            // The base adapter calls this when the row leaves the window, which stops the scale
            // animation begun in bind.
            rlMain.clearAnimation();
        }
    }

}
