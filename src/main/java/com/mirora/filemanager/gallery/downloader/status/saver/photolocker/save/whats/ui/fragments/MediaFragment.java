/*
 * Lists the files under a directory path as a three-column grid, opens a slide show when one is
 * tapped, and runs a contextual action bar to delete, share, rename or show details of selected
 * items. onGetReady reads the path, builds the adapter over fileList, and calls loadFiles, which
 * streams FileModel items from FileProvider into fileList and slideShowList and tells the adapter
 * about each one. The adapter's ActionsListener starts and ends the action mode and updates its
 * title. ActionModeCallback reads the selecting and singleSelect flags to pick which menu items
 * are visible. Swipe-to-refresh and a slide-show result carrying data both clear the two lists and
 * reload.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ActionMode;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ads.AdUtils;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.ActionsListener;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.EmptyCallback;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.GenCallback;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.ItemClickListener;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models.FileModel;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.SlideShowActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.WhatsAppMediaActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters.ImageAdapterNew;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.LazyFragment;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.Dialogs;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.SpacesItemDecoration;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileProvider;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileUtility;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.ResultIPC;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;

public class MediaFragment extends LazyFragment {

    /**
     * Key under which newInstance stores the path and onGetReady reads it back.
     */
    public static final String ARG_PARAM1 = "param1";

    @BindView(R.id.rvItems)
    public RecyclerView rvItems;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.tvSelection)
    public TextView tvSelection;
    @BindView(R.id.llNoData)
    public ConstraintLayout llNoData;
    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.adContainer)
    public FrameLayout adContainer;

    /**
     * The adapter is built over the same fileList object, so items appended to fileList reach the
     * grid once mAdapter.add() is called.
     */
    public ImageAdapterNew mAdapter;

    /**
     * Directory handed to FileProvider.getFiles; it stays null when the fragment has no arguments
     * and is passed on unchanged.
     */
    public String path;
    /**
     * onGetReady casts the host to this type, so any other host activity throws ClassCastException
     * there.
     */
    public WhatsAppMediaActivity mCurrentActivity;

    public ActionModeCallback actionModeCallback;
    public ActionMode actionMode;
    /**
     * selecting mirrors the adapter's select mode, and singleSelect is true only when exactly one
     * item is selected; onPrepareActionMode uses both to choose visible menu items.
     */
    public boolean selecting, singleSelect;
    public int counter;

    public MediaFragment() {
        // Required empty public constructor
    }

    /**
     * The path goes into the arguments bundle rather than a field, so it is still there when the
     * system re-creates the fragment.
     */
    public static MediaFragment newInstance(String path) {
        MediaFragment fragment = new MediaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_media;
    }

    @Override
    public void onGetReady(Bundle savedInstanceState) {
        mCurrentActivity = (WhatsAppMediaActivity) getActivity();
        if (getArguments() != null)
            path = getArguments().getString(ARG_PARAM1);


        // Both lists must exist before initRecyclerView hands fileList to the adapter and before
        // loadFiles starts appending to them.
        fileList = new ArrayList<>();
        slideShowList = new ArrayList<>();

        // The adapter has to exist before loadFiles runs, because onNext calls mAdapter.add() for
        // each item.
        initRecyclerView();
        loadFiles();
        actionModeCallback = new ActionModeCallback();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The old items are cleared and the adapter notified before reloading; otherwise
                // the new pass would append duplicates after them.
                fileList.clear();
                slideShowList.clear();
                mAdapter.notifyData();
                loadFiles();
            }
        });
    }

    /**
     * The null check covers callbacks that arrive after the binding has cleared the views.
     */
    private void hideSwipeRefreshing() {
        if (swipeRefresh != null)
            swipeRefresh.setRefreshing(false);
    }

    /**
     * The spinner stays visible until the first item or the end of the stream, and each
     * subscription is passed to disposeLater.
     */
    private void loadFiles() {
        progressBar.setVisibility(View.VISIBLE);
        FileProvider.getFiles(path, false, new Observer<FileModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposeLater(d);
            }

            @Override
            public void onNext(FileModel fileModel) {
                // Only the first item hides the spinner; later items find it already gone.
                if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.GONE);
                }
                // Directories go into fileList only, so slideShowList holds just the non-directory
                // entries.
                if (!fileModel.getFile().isDirectory())
                    slideShowList.add(fileModel);
                fileList.add(fileModel);

                if (mAdapter != null)
                    mAdapter.add();
            }

            @Override
            public void onError(Throwable e) {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                hideSwipeRefreshing();
                // The no-data view appears only if nothing arrived before the error; a partial
                // list stays on screen.
                if (mAdapter.getItemCount() == 0)
                    llNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {
                // An empty result shows the no-data view and fills the ad container with a native
                // ad; files hide the view again.
                if (mAdapter.getItemCount() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    AdUtils.showFullNativeAd(adContainer);
                } else {
                    llNoData.setVisibility(View.GONE);
                }
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                hideSwipeRefreshing();
            }
        });
    }

    /**
     * Deletion runs only after the user confirms in the dialog.
     */
    private void showDeleteDialog() {
        Dialogs.INSTANCE.showConfirmationDialog(mCurrentActivity, new EmptyCallback() {
            @Override
            public void onCallback() {
                deleteFiles();
            }
        });
    }


    /**
     * Files are deleted from storage first, then the selected entries are removed from the
     * adapter, then the dialog is closed.
     */
    private void deleteFiles() {
        FileUtility.deleteFile(mAdapter.getSelectedItems());
        mAdapter.deleteSelected();
        Dialogs.INSTANCE.dismissDialog();
    }


    private void initRecyclerView() {

        mAdapter = new ImageAdapterNew(fileList);
        // The spacing decoration and the grid both use a span of 3.
        rvItems.addItemDecoration(new SpacesItemDecoration(3));
        rvItems.setLayoutManager(new GridLayoutManager(mCurrentActivity, 3));
        rvItems.setAdapter(mAdapter);
        // selectionListener is an instance field set at construction, so it is already non-null
        // when it is passed here.
        mAdapter.setActionsListener(selectionListener);

        mAdapter.setClickListener(new ItemClickListener() {
            @Override
            public void onFileClick(int position, File path, ImageView iv) {
                // Taps less than 1000 ms after the last accepted one are ignored, so a double tap
                // opens only one slide show. For example, with a tap at 5000 ms, a tap at 5600 ms
                // (600 ms later) is dropped, and one at 6200 ms (1200 ms later) is accepted.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(mCurrentActivity, SlideShowActivity.class);
                // A copy of fileList is stored in ResultIPC, and only the code it returns goes
                // into the intent. The list itself is not put in the extras.
                intent.putExtra("bigdata:synccode", ResultIPC.get().setLargeData(new ArrayList<>(fileList)));
                intent.putExtra("show_download", false);
                intent.putExtra("position", position);
                // Request code 12 is the one onActivityResult checks before reloading.
                startActivityForResult(intent, 12);
            }

            @Override
            public void onFolderClick(File path) {

            }
        });

    }

    public ActionsListener selectionListener = new ActionsListener() {
        @Override
        public void onSelectMode(boolean action) {
            selecting = action;
            if (action) {
                // The callback's onCreateActionMode also stores the mode, so actionMode points to
                // the live mode either way.
                actionMode = mCurrentActivity.startSupportActionMode(actionModeCallback);
            } else {
                // Ending select mode when no action mode is open does nothing.
                if (actionMode != null)
                    actionMode.finish();
            }
        }

        @Override
        public void onSelectionCountChanged(int size, int totalItemCount) {
            // With one item selected, rename and details become visible; with two or more, they
            // are hidden.
            singleSelect = size == 1;

            if (actionMode != null) {
                // invalidate makes the system call onPrepareActionMode again, so menu visibility
                // follows the new count; the title reads, for example, "2/15".
                actionMode.invalidate();
                actionMode.setTitle(size + "/" + totalItemCount);
            }
        }

        @Override
        public void onItemSelected(int position) {

        }
    };

    /**
     * fileList backs both the grid and the slide-show intent; slideShowList is its non-directory
     * subset. Both are created in onGetReady.
     */
    public ArrayList<FileModel> fileList, slideShowList;

    public class ActionModeCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_browse, menu);
            // The mode is stored on every callback so later finish and invalidate calls act on the
            // current mode.
            actionMode = mode;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            actionMode = mode;
            menu.findItem(R.id.action_delete).setVisible(selecting);
            menu.findItem(R.id.action_share).setVisible(selecting);
            menu.findItem(R.id.action_details).setVisible(singleSelect);
            menu.findItem(R.id.action_rename).setVisible(singleSelect);
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            actionMode = mode;
            switch (item.getItemId()) {
                case R.id.action_delete:
                    showDeleteDialog();
                    break;

                case R.id.action_details:
                    // The size check keeps get(0) from failing on an empty selection; details and
                    // rename act on the first selected item only.
                    if (mAdapter.getSelectedItems().size() != 0) {
                        Dialogs.INSTANCE.showDetailsDialog(mCurrentActivity, mAdapter.getSelectedItems().get(0).getPath());
                    }
                    break;

                case R.id.action_rename:
                    if (mAdapter.getSelectedItems().size() != 0) {
                        String oldName = mAdapter.getSelectedItems().get(0).getName();
                        Dialogs.INSTANCE.showFileRenameDialog(mCurrentActivity, oldName,
                                new GenCallback<String>() {
                                    @Override
                                    public void onCallback(String newName) {
                                        Utils.closeKeyboard();
                                        // The renamed File is written back into the model so the
                                        // grid entry points at the new path before the selection
                                        // is cleared.
                                        File file = FileUtility.renameFile(mCurrentActivity, newName, mAdapter.getSelectedItems().get(0).getFile());
                                        mAdapter.getSelectedItems().get(0).setFile(file);
                                        mAdapter.clearMarking();
                                        Dialogs.INSTANCE.dismissDialog();
                                    }
                                });
                    }
                    break;

                case R.id.action_share:
                    FileUtility.shareFile(mCurrentActivity, mAdapter.getSelectedItems());
                    break;

                default:
                    break;
            }
            return false;
        }

        // called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs whether the user closes the bar or finish() is called; it drops the reference
            // and clears every selection mark.
            actionMode = null;
            mAdapter.clearMarking();
        }
    }

    @Override
    public void onVisible() {

    }

    public ActionMode getActionMode() {
        return actionMode;
    }

    /**
     * Elapsed-realtime time of the last accepted tap; starting at 0 lets the first tap through.
     */
    public long lastClickTime = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12) {
            // A result without data leaves the grid as it is; only a result carrying data triggers
            // a full reload.
            if (data != null) {
                fileList.clear();
                slideShowList.clear();
                mAdapter.notifyData();
                loadFiles();
            }
        }
    }
}
