/*
 * Lists the entries of one directory, named in the intent, either as an image grid or as a plain
 * list, as FileUtility.isGridFolder decides. FileProvider streams FileModel items into fileList,
 * which the adapter shows. Items that are not folders also go to slideShowList, and folders are
 * counted in deadPositions, so a grid tap can be turned into a slide-show index. Selection
 * callbacks from the adapter set the selecting and singleSelect flags, which choose the menu
 * actions shown. The actions share, describe, rename or delete selected items through FileUtility
 * and Dialogs. A slide show that returns data makes the folder reload.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.ActionsListener;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.EmptyCallback;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.GenCallback;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.ItemClickListener;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models.FileModel;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters.AbstractFileAdapter;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters.FilesAdapterNew;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters.ImageAdapterNew;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.Dialogs;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.SpacesItemDecoration;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileProvider;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileUtility;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.ResultIPC;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.StackManager;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;

/**
 * Browse activity to display files and folders of a directory.
 */
public class BrowseActivity extends BaseActivity {

    /**
     * Set to this in onGetReady and used as the Context inside the anonymous listeners, where this
     * would mean the listener itself.
     */
    public BrowseActivity mCurrentActivity;
    @BindView(R.id.rvItems)
    public RecyclerView rvItems;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.tvSelection)
    public TextView tvSelection;
    @BindView(R.id.llNoData)
    public LinearLayout llNoData;

    /**
     * Built in initRecyclerView from fileList; loadFiles and the menu actions call into it.
     */
    public AbstractFileAdapter mGenericAdapter;
    public ArrayList<FileModel> fileList;
    /**
     * Holds only non-folder entries, in listing order; this is the list handed to the slide show.
     */
    public ArrayList<Object> slideShowList;
    public String currentPath;
    public boolean isGridFolder = false;
    public boolean showHideItem;
    public boolean allLoaded;
    public int movedFiles;

    public int counter;
    public boolean singleSelect;
    public boolean selecting;

    /**
     * Counts the folder entries loaded so far; subtracting it turns a grid position into a
     * slide-show index.
     */
    public int deadPositions = 0;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_browse;
    }

    @Override
    public void onGetReady(Bundle savedInstanceState) {
        mCurrentActivity = this;

        // The title and path come from the intent extras TITLE and path; the path decides both the
        // adapter kind and what is listed.
        String folderName = getIntent().getStringExtra("TITLE");

        currentPath = getIntent().getStringExtra("path");
        setToolbarTitle(folderName);

        isGridFolder = FileUtility.isGridFolder(currentPath);

        showHideItem = isGridFolder;
        // The lists exist before initRecyclerView because the adapter is built from fileList, and
        // initRecyclerView runs before loadFiles, which calls into the adapter.
        fileList = new ArrayList<>();
        slideShowList = new ArrayList<>();

        initRecyclerView();

        loadFiles(true);
    }

    /**
     * Initializes the file adapter used to manage files of a directory
     */
    private void initRecyclerView() {
        // Grid folders get the image adapter in three columns with spacing; any other folder gets
        // the file adapter in a single-column list.
        if (isGridFolder) {
            mGenericAdapter = new ImageAdapterNew(fileList);
            rvItems.addItemDecoration(new SpacesItemDecoration(3));
            rvItems.setLayoutManager(new GridLayoutManager(mCurrentActivity, 3));
        } else {
            mGenericAdapter = new FilesAdapterNew(fileList);
            rvItems.setLayoutManager(new LinearLayoutManager(mCurrentActivity));
        }

        mGenericAdapter.setActionsListener(selectionListener);
        mGenericAdapter.setClickListener(new ItemClickListener() {
            @Override
            public void onFileClick(int position, File file, ImageView thumbnail) {
                if (isGridFolder) {
                    Intent intent = new Intent(mCurrentActivity, SlideShowActivity.class);
                    // folders come first in the list and are not part of the slide show
                    int slidePosition = position - deadPositions;
                    // With three folders ahead, tapping position 5 gives slide index 2. The slide
                    // list is passed through ResultIPC, and only the int key it returns goes into
                    // the intent.
                    int key = ResultIPC.get().setLargeData(slideShowList);
                    intent.putExtra("bigdata:synccode", key);
                    intent.putExtra("show_download", false);
                    intent.putExtra("position", slidePosition);
                    // Request code 12 is matched in onActivityResult to reload the folder.
                    startActivityForResult(intent, 12);
                } else {
                    StackManager.startOpenFileActivity(mCurrentActivity, file);
                }
            }

            @Override
            public void onFolderClick(File folder) {
                openFolder(folder);
            }
        });

        rvItems.setAdapter(mGenericAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result that carries data triggers a reload; leaving the slide show without data
        // keeps the current list.
        if (requestCode == 12 && data != null) {
            loadFiles(false);
        }
    }

    /**
     * true is the first load: the spinner is shown and the adapter is told of each item as it
     * arrives. false is a reload: the lists and folder count are reset and the adapter told here,
     * and it is told of the new items once in onComplete.
     */
    private void loadFiles(boolean showProgressBar) {

        if (showProgressBar) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            // The folder count is reset with the lists, so the new listing does not count folders
            // a second time.
            deadPositions = 0;
            fileList.clear();
            slideShowList.clear();
            mGenericAdapter.notifyData();
        }
        FileProvider.getFiles(currentPath, true, new Observer<FileModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Each new subscription is handed to the base activity's disposeLater.
                disposeLater(d);
            }

            @Override
            public void onNext(FileModel fileModel) {

                // The spinner hides as soon as the first entry arrives, not at the end of the
                // listing.
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.GONE);
                }

                // Folders stay out of the slide show and are only counted, which keeps
                // deadPositions equal to the number of folders in fileList.
                if (!fileModel.getFile().isDirectory()) {
                    slideShowList.add(fileModel);
                } else {
                    deadPositions++;
                }

                fileList.add(fileModel);
                if (showProgressBar)
                    mGenericAdapter.add();
            }

            @Override
            public void onError(Throwable e) {
                // a listing that fails ends the load as the end of the listing does
                onComplete();
            }

            @Override
            public void onComplete() {
                // An empty listing shows the no-data view and hides the spinner here, since onNext
                // never ran to hide it.
                if (mGenericAdapter.getItemCount() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }

                if (!showProgressBar)
                    mGenericAdapter.notifyData();
            }
        });
    }

    /**
     * Entering or leaving select mode and count changes update the flags that onCreateOptionsMenu
     * reads; invalidateOptionsMenu then rebuilds the menu.
     */
    public ActionsListener selectionListener = new ActionsListener() {

        @Override
        public void onSelectMode(boolean state) {
            toggleTVSelection(state);
            selecting = state;
            invalidateOptionsMenu();
        }

        @Override
        public void onItemSelected(int position) {

        }

        @Override
        public void onSelectionCountChanged(int count, int totalItems) {
            // Details and rename need exactly one selection. The label joins the selection-count
            // string for count and totalItems, five spaces, the size label and the adapter's
            // selected size.
            singleSelect = (count == 1);
            invalidateOptionsMenu();
            String text = getString(R.string.toolbar_selection_count,
                    count, totalItems) + "     " + getString(R.string.size) + mGenericAdapter.getSelectedSize();
            tvSelection.setText(text);
        }
    };

    private void toggleTVSelection(boolean show) {
        if (show) Utils.fadeInShow(tvSelection);
        else Utils.fadeOutHide(tvSelection);
    }

    private void openFolder(File file) {
        // Empty folders are not opened and a short toast appears instead; any other folder opens
        // in a new BrowseActivity with its path and name.
        if (!FileUtility.isEmptyFolder(file)) {
            StackManager.startBrowseActivity(mCurrentActivity, file.getPath(), file.getName());
        } else {
            Utils.toastShort(getString(R.string.empty_folder));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_browse, menu);
        // Delete and share show while any item is selected; details and rename show only while
        // exactly one is.
        menu.findItem(R.id.action_delete).setVisible(selecting);
        menu.findItem(R.id.action_share).setVisible(selecting);
        menu.findItem(R.id.action_details).setVisible(singleSelect);
        menu.findItem(R.id.action_rename).setVisible(singleSelect);
        return true;
    }

    @Override
    public void onBackPressed() {
        // While items are marked, Back clears the marks and stays on this screen; only a Back
        // press with nothing marked leaves.
        if (mGenericAdapter != null && mGenericAdapter.selecting()) {
            mGenericAdapter.clearMarking();
            singleSelect = false;
            invalidateOptionsMenu();
            return;
        }

        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_details:
                // Details and rename act on the first selected item only, and do nothing when none
                // is selected.
                if (mGenericAdapter.getSelectedItems().size() != 0)
                    Dialogs.INSTANCE.showDetailsDialog(mCurrentActivity, mGenericAdapter.getSelectedItems().get(0).getPath());
                break;
            case R.id.action_share:
                FileUtility.shareFile(mCurrentActivity, mGenericAdapter.getSelectedItems());
                break;
            case R.id.action_delete:
                showDeleteDialog();
                break;
            case R.id.action_rename:
                if (mGenericAdapter.getSelectedItems().size() != 0) {
                    String name = mGenericAdapter.getSelectedItems().get(0).getName();
                    Dialogs.INSTANCE.showFileRenameDialog(mCurrentActivity, name, new GenCallback<String>() {
                        @Override
                        public void onCallback(String newName) {
                            Utils.closeKeyboard();
                            // The selected item is read again after the dialog and updated through
                            // setFile, so its path, name and extension match the renamed file
                            // before the marks are cleared.
                            File file = FileUtility.renameFile(mCurrentActivity, newName, mGenericAdapter.getSelectedItems().get(0).getFile());
                            mGenericAdapter.getSelectedItems().get(0).setFile(file);
                            mGenericAdapter.clearMarking();
                            Dialogs.INSTANCE.dismissDialog();
                        }
                    });
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDeleteDialog() {
        // Nothing is deleted until the confirmation dialog calls back.
        Dialogs.INSTANCE.showConfirmationDialog(mCurrentActivity, new EmptyCallback() {
            @Override
            public void onCallback() {
                deleteFiles();
            }
        });
    }

    private void deleteFiles() {
        // The selection is taken before deleteSelected, so the same entries can then be removed
        // from the slide list.
        ArrayList<FileModel> toDelete = mGenericAdapter.getSelectedItems();
        FileUtility.deleteFile(toDelete);
        mGenericAdapter.deleteSelected();
        // the slide show and its folder offset lose the deleted entries as well
        slideShowList.removeAll(toDelete);
        // For example, 10 entries left with 7 of them files gives an offset of 3.
        deadPositions = fileList.size() - slideShowList.size();
        Dialogs.INSTANCE.dismissDialog();
    }

}
