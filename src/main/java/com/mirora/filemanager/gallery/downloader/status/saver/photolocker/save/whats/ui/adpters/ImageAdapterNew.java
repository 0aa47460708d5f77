/*
 * Shows a list of FileModel entries as grid tiles, with one layout for folders and another for
 * files, on top of AbstractFileAdapter, which supplies the shared files list, clickListener and
 * the selection helpers. onCreateViewHolder picks a holder from the view type, each holder
 * attaches its tap handlers in its constructor, and bind fills the views whenever a row is shown.
 * A folder tap reports the folder. A file tap toggles selection while selecting, or otherwise
 * reports the file with its image view; a long press toggles selection. Video tiles start a
 * background duration lookup whose result is delivered on the main thread.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models.FileModel;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileUtility;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ImageAdapterNew extends AbstractFileAdapter {
    public ImageAdapterNew(ArrayList<FileModel> files) {
        super(files);
    }

    /**
     * Returns the parent's view type unchanged; onCreateViewHolder treats 1 as a folder and every
     * other value as a file tile.
     */
    @Override
    public int getItemViewType(int position) {


        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        AbstractViewHolder holder;
        // Only type 1 gets the folder layout, so any new type falls into the file-tile branch
        // unless it is handled here.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_grid_folder, parent, false);
            holder = new ViewHolderFolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_grid, parent, false);
            holder = new ViewHolderImage(view);
        }
        return holder;
    }

    public class ViewHolderFolder extends AbstractViewHolder {
        @BindView(R.id.tvName) public TextView tvName;
        @BindView(R.id.tvItems) public TextView tvItems;

        public ViewHolderFolder(View itemView) {
            super(itemView);

            // clickListener is read once, when the holder is created, so holders built while it is
            // null never get a tap handler, even if a listener is set later.
            if (clickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks up the model by current adapter position so the click follows the
                        // item even after the list shifts; a row being removed or redrawn has none.
                        int index = getAdapterPosition();
                        if (index == RecyclerView.NO_POSITION) return;
                        File file = files.get(index).getFile();
                        clickListener.onFolderClick(file);
                    }
                });
            }
        }


        @Override
        public void bind(FileModel fileItem) {
            tvName.setText(fileItem.getName());
            tvItems.setText(FileUtility.getNumberOfFiles(fileItem.getFile()));
        }
    }

    public class ViewHolderImage extends AbstractViewHolder {
        @BindView(R.id.ivImage) public ImageView ivImage;
        @BindView(R.id.ivVideoIcon) public ImageView ivVideoIcon;
        @BindView(R.id.rlVideoIcon) public LinearLayout rlVideoIcon;
        @BindView(R.id.tvName) public TextView tvName;
        @BindView(R.id.tvSize) public TextView tvSize;
        @BindView(R.id.flMarking) public LinearLayout flMarking;
        @BindView(R.id.tvDuration) public TextView tvDuration;
        /**
         * The duration lookup of the file bound last, disposed when the tile is bound again.
         */
        public Disposable durationLookup;

        public ViewHolderImage(View itemView) {
            super(itemView);

            // The 500 ms grow-in runs once, when the holder is created, not on each bind, so
            // recycled tiles do not animate again.
            setScaleAnimation(itemView);

            if (clickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores taps while the list is empty or the tile has no position.
                        int pos = getAdapterPosition();
                        if (files.size() > 0 && pos != RecyclerView.NO_POSITION) {
                            FileModel fileItem = files.get(pos);
                            File file = fileItem.getFile();

                            // While selecting() is true, a tap toggles this tile instead of
                            // opening the file.
                            if (selecting()) {
                                toggleSelection(pos, fileItem);
                            } else {
                                clickListener.onFileClick(getAdapterPosition(), file, ivImage);
                            }
                        }
                    }
                });
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int pos = getAdapterPosition();
                        // A long press always returns true, which consumes the event so the normal
                        // click does not also fire; with no position it toggles nothing but still
                        // consumes the press.
                        if (pos != RecyclerView.NO_POSITION) toggleSelection(pos, files.get(pos));
                        return true;
                    }
                });
            }
        }

        private void setScaleAnimation(View view) {
            // Scales both axes from 0 to 1 around the view's centre, at 0.5 of its own width and
            // height.
            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(500);
            view.startAnimation(anim);
        }


        @Override
        public void bind(FileModel fileItem) {
            // Cancels the lookup started for the file this tile showed before, so a late result
            // for an earlier video cannot write its duration onto the item now bound.
            if (durationLookup != null) durationLookup.dispose();
            // The marker is set on every bind because recycled tiles keep whatever visibility they
            // had before.
            if (fileItem.isSelected()) {
                flMarking.setVisibility(View.VISIBLE);
            } else {
                flMarking.setVisibility(View.GONE);
            }

            // The path's extension selects one of four branches: image thumbnail, audio icon,
            // video thumbnail with a duration lookup, or a generic file icon.
            String extension = FileUtility.getExtension(fileItem.getFile().getPath());
            if (FileUtility.isImage(extension)) {
                // Every non-video branch hides the badge, because a tile recycled from a video
                // would otherwise keep showing it.
                rlVideoIcon.setVisibility(View.GONE);
                Utils.loadSmallImage(ivImage, fileItem.getFile().getPath());
            } else if (FileUtility.isAudio(extension)) {
                rlVideoIcon.setVisibility(View.GONE);
                ivImage.setImageResource(FileUtility.getFileIcon(fileItem.getFile()));
            } else if (FileUtility.isVideo(extension)) {
                rlVideoIcon.setVisibility(View.VISIBLE);
                FileUtility.loadVideoThumbnail(ivImage, fileItem.getFile().getPath());
                // getVideoDuration runs on an io thread and its value is observed on the main
                // thread, where tvDuration is updated; the emitter only calls onNext, so the
                // stream ends by an error or by disposal.
                Observable.create(new ObservableOnSubscribe<Long>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<Long> emitter) throws IOException {
                        // An IOException thrown here is passed to onError, which blanks the
                        // duration.
                        emitter.onNext(FileUtility.getVideoDuration(fileItem.getFile()));
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                // The handle is stored before any value arrives, so the next bind
                                // can cancel this lookup.
                                durationLookup = d;
                            }

                            @Override
                            public void onNext(@NonNull Long duration) {
                                tvDuration.setText(Utils.millisToMinSec(duration));
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                tvDuration.setText(null);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                rlVideoIcon.setVisibility(View.GONE);
                ivImage.setImageResource(FileUtility.getFileIcon(fileItem.getFile()));
            }

            tvSize.setText(FileUtility.getFormattedFileSize(fileItem.getFile()));
            tvName.setText(fileItem.getFile().getName());
        }


    }
}
