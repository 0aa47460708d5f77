/*
 * Shows storage use as a total size figure, a pie chart of folder shares and a list of folders.
 * Once ready, it prepares the list with a header row and an empty chart data list, then asks
 * FileProvider for the total size. Only when that stream completes does it start the folder scan
 * with the stored total. The scan appends each folder to the list as it arrives; on completion it
 * folds folders with no share into one "Others" slice, fills the chart and refreshes the list.
 * Subscriptions are handed to disposeLater.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models.FileModel;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.MainActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters.SpaceAdapter;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.LazyFragment;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.ChartData;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.MyPieChart;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileProvider;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileUtility;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SpaceProblemFragment extends LazyFragment {

    @BindView(R.id.rvItems)
    public RecyclerView rvItems;
    @BindView(R.id.pbTotalMemory)
    public ProgressBar pbTotalMemory;
    @BindView(R.id.tvTotalMemory)
    public TextView tvTotalMemory;
    @BindView(R.id.pieChart)
    public MyPieChart pieChart;

    /**
     * Chart slices, built when a scan completes; the "Others" slice is always added first.
     */
    public List<ChartData> data;

    /**
     * Boxed; set by the total-size stream and unboxed when passed to startFileScan.
     */
    public Long totalSize;
    public SpaceAdapter mAdapter;
    /**
     * Index 0 is the "Folder Sizes" header row and folder entries start at index 1, which is why
     * the scan's completion step works on subList(1, size).
     */
    public ArrayList<FileModel> files;

    public MainActivity mCurrentActivity;

    public static String TAG = "SpaceProblemFragment";

    public static SpaceProblemFragment newInstance() {
        Bundle args = new Bundle();
        SpaceProblemFragment fragment = new SpaceProblemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_space_problem;
    }

    @Override
    public void onGetReady(Bundle bundle) {
        mCurrentActivity = (MainActivity) getActivity();
        initAdapter();
        initPieChart();
        getFullSize();

    }

    private void initPieChart() {
        data = new ArrayList<>();
    }

    private void initAdapter() {
        files = new ArrayList<>();
        files.add(new FileModel("Folder Sizes"));
        mAdapter = new SpaceAdapter(files);
        rvItems.setLayoutManager(new LinearLayoutManager(mCurrentActivity));
        rvItems.setAdapter(mAdapter);
    }


    private void getFullSize() {
        FileProvider.getFullSize(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposeLater(d);
            }

            @Override
            public void onNext(Long size) {
                // The bound views are null after the binding's unbind, so a late result then only
                // stores the size.
                if (pbTotalMemory != null && tvTotalMemory != null) {
                    pbTotalMemory.setVisibility(View.GONE);
                    tvTotalMemory.setText(FileUtility.formatFileSize(size));
                }
                totalSize = size;
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // The folder scan starts only once the total is known, because
                // FileProvider.getFilesAndMemory is given that total.
                startFileScan(SpaceProblemFragment.this, totalSize);
            }
        });
    }

    private void scanFiles(long totalMemory) {
        FileProvider.getFilesAndMemory(FileUtility.PATH_WHATSAPP_BASE, totalMemory, new Observer<FileModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposeLater(d);
            }

            @Override
            public void onNext(FileModel fileModel) {
                // The adapter is not notified per item; the list is redrawn once in onComplete.
                files.add(fileModel);
            }

            @Override
            public void onError(Throwable e) {
                Logger.logRed("MemoryAnalysis", e.getMessage());
            }

            @Override
            public void onComplete() {
                if (pbTotalMemory != null) {
                    pbTotalMemory.setVisibility(View.GONE);
                    tvTotalMemory.setText(FileUtility.formatFileSize(totalMemory));
                }
                // Every folder's progress is summed, including the removed ones. Example: folders
                // at 40, 30 and 0 percent, the last of 5 MB, leave two folders, with fileSize 5
                // MB, totalProgress 70 and an Others slice of 30.
                int totalProgress = 0;
                long fileSize = 0L;
                // Folders without a share of the chart are merged into "Others"; the header row at
                // index 0 is no folder and stays
                for (Iterator<FileModel> iterator = files.subList(1, files.size()).iterator(); iterator.hasNext(); ) {
                    FileModel fileModel = iterator.next();
                    int progress = fileModel.getProgress();

                    if (progress <= 0) {
                        iterator.remove();
                        fileSize += fileModel.getSize();
                    }
                    totalProgress += progress;
                }

                // Others is a chart slice only and is never added to files, so the list shows just
                // the header and the kept folders.
                FileModel otherFiles = new FileModel("Others\n" + FileUtility.formatFileSize(fileSize));
                otherFiles.setProgress(100 - totalProgress);
                otherFiles.setTextColor(Color.parseColor("#ffffff"));
                otherFiles.setBackgroundColor(Color.parseColor("#46d939"));
                data.add(new ChartData(otherFiles.getName(), otherFiles.getProgress(), otherFiles.getTextColor(), otherFiles.getBackgroundColor()));
                for (FileModel item : files.subList(1, files.size())) {
                    Logger.logRed("Progress", "" + item.getProgress());
                    data.add(new ChartData(item.getName() + "\n" + FileUtility.formatFileSize(item.getSize()), item.getProgress(), item.getTextColor(), item.getBackgroundColor()));
                }
                if (pieChart != null)
                    pieChart.setChartData(data);
                // Redraws the list after the removals above, showing the header and the kept
                // folders.
                mAdapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    public void onVisible() {

    }

    /**
     * Static entry point called from the size observer's onComplete; it forwards the total to
     * scanFiles.
     */
    public static void startFileScan(SpaceProblemFragment spaceProblemFragment, long totalSize) {
        spaceProblemFragment.scanFiles(totalSize);
    }

}
