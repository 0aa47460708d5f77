/*
 * Shows the files found under the downloaded-status path in a three-column grid whose first cell
 * is a full-width header, and opens the slideshow screen when a file is tapped. onGetReady creates
 * the list, init adds the header and wires the adapter, and getFiles then streams files into both
 * the list and the adapter. The header sits at index 0 of files, so each grid position is one
 * above the file's index in the slideshow list. refreshData rebuilds everything after the
 * slideshow returns data, or when the stored refresh flag is set as the page becomes visible.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ads.AdUtils;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.FileActionHandler;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models.FileModel;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.sharedPref.AppPreferences;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.MainActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.SlideShowActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters.DownloadsAdapter;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.LazyFragment;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.SpacesItemDecoration;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileProvider;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileUtility;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.ResultIPC;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class DownloadsFragment extends LazyFragment{

    public static final String TAG = "DownloadsFragment";

    @BindView(R.id.rvDownloads)
    public RecyclerView rvDownloads;

    @BindView(R.id.llNoData)
    public ConstraintLayout llNoData;
    @BindView(R.id.adContainer)
    public FrameLayout adContainer;

    public DownloadsAdapter mAdapter;
    public MainActivity mCurrentActivity;
    /**
     * Backing list for the grid; initAdapter and refreshData put the header model at index 0, and
     * onFileClick drops that entry before passing the list on.
     */
    public ArrayList<FileModel> files;

    public DownloadsFragment() { }

    public static DownloadsFragment newInstance() {
        Bundle args = new Bundle();

        DownloadsFragment fragment = new DownloadsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_downloaded;
    }

    @Override
    public void onGetReady(Bundle args) {
        // The cast throws ClassCastException unless the host activity is a MainActivity.
        mCurrentActivity = (MainActivity) getActivity();

        llNoData.setVisibility(View.GONE);
        // The list must exist before init runs, because initAdapter adds the header to it straight
        // away.
        files = new ArrayList<>();

        init();
    }

    private void init() {
        initAdapter();
        getFiles();
    }

    private void initAdapter() {
        files.add(new FileModel("Downloaded WhatsApp Stories"));
        mAdapter = new DownloadsAdapter(files);

        // The span count of 3 is also what getSpanSize returns for the header, so the two values
        // must change together for the header to fill one row.
        GridLayoutManager manager = new GridLayoutManager(mCurrentActivity, 3);
        rvDownloads.setLayoutManager(manager);
        rvDownloads.setAdapter(mAdapter);
        rvDownloads.addItemDecoration(new SpacesItemDecoration(3));

        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the header row (view type 0) spans the whole grid
                switch (mAdapter.getItemViewType(position)) {
                    case DownloadsAdapter.ITEM_HEADER:
                        return 3;
                    default:
                        return 1;
                }
            }
        });

        mAdapter.setCallback(new FileActionHandler() {
            @Override
            public void onFileClick(int position, View itemView) {
                Intent intent = new Intent(mCurrentActivity, SlideShowActivity.class);
                // A copy is made so that removing the header does not touch the list the grid is
                // using.
                ArrayList<FileModel> statusesCopy = new ArrayList<>(files);
                statusesCopy.remove(0);
                intent.putExtra("bigdata:synccode",
                        ResultIPC.get().setLargeData(statusesCopy));
                intent.putExtra("show_download", false);
                // Shifts grid positions to indexes in the copy. For example, tapping grid position
                // 3 opens index 2. Position 0, the header, stays 0 rather than becoming -1.
                intent.putExtra("position",
                        (position != 0) ? (position - 1) : position);

                // On API 21 and above, the tapped cell's transition name drives a shared-element
                // animation and is also sent as the "name" extra.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityOptionsCompat options = ActivityOptionsCompat
                            .makeSceneTransitionAnimation(mCurrentActivity, itemView,
                                    itemView.getTransitionName());
                    intent.putExtra("name", itemView.getTransitionName());
                    // Request code 12 must match the check in onActivityResult, or returning from
                    // the slideshow will not reload the list.
                    startActivityForResult(intent, 12, options.toBundle());
                } else {
                    startActivityForResult(intent, 12);
                }
            }
        });
    }

    private void getFiles() {
        // Files arrive one at a time. A failed scan keeps whatever was added before it and ends as
        // a complete one does.
        FileProvider.getStatuses(FileUtility.PATH_DOWNLOADED_STATUS,
                new Observer<FileModel>() {

                    @Override
                    public void onComplete() {
                        // A count of 1 means only the header is present, so the grid is hidden and
                        // the empty view with a full native ad is shown instead.
                        if (mAdapter.getItemCount() == 1) {
                            rvDownloads.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                            AdUtils.showFullNativeAd(adContainer);
                        } else {
                            rvDownloads.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(FileModel file) {
                        // Adds to files first and then calls the adapter's add(), which takes no
                        // argument.
                        files.add(file);
                        mAdapter.add();
                    }
                });
    }

    private void deleteFromHere(ArrayList<Integer> positions) {
        for (int position : positions) {
            files.remove(position);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the slideshow (request 12) that carry an Intent trigger a reload; the
        // result code is not checked.
        if (requestCode == 12) {
            if (data != null) {
                refreshData();
            }
        }
    }

    public void refreshData() {
        // Both lists are cleared, and the header is added back before rescanning so it stays at
        // index 0. The refresh flag is cleared right after the scan is started.
        files.clear();
        mAdapter.clear();

        files.add(new FileModel("Downloaded WhatsApp Stories"));
        mAdapter.add();
        getFiles();
        AppPreferences.setRefreshNeeded(false);
    }

    @Override
    public void onVisible() {
        // refresh the list when this page becomes visible in the view pager
        if (AppPreferences.isRefreshNeeded()) {
            refreshData();
        }
    }

}
