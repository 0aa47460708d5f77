/*
 * Lists saved statuses with native ad slots mixed in and opens a tapped item in a slide show. Once
 * ready, it builds the adapter, puts a header model at index 0 and streams statuses from
 * FileProvider. A "NATIVE_AD_SETUP" string marker goes before the first status and after every
 * fifth, and each list insertion is followed by mAdapter.add(). If the stream ends with only the
 * header, the list is hidden in favour of a no-data view with ads. When the slide show returns
 * with result data, the list, adapter and counter are reset and the load runs again.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ads.AdUtils;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ads.AdaptiveAd;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.FileActionHandler;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models.FileModel;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.MainActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.SlideShowActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters.StatusAdapter;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.LazyFragment;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileProvider;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileUtility;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.Logger;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.ResultIPC;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class StatusFragment extends LazyFragment {

    @BindView(R.id.rvStatus)
    public RecyclerView rvStatus;
    @BindView(R.id.llNoData)
    public ConstraintLayout llNoData;
    @BindView(R.id.adContainer)
    public FrameLayout adContainer;
    @BindView(R.id.ad_view_container)
    public FrameLayout adViewContainer;
    /**
     * Mixed content: a header FileModel at index 0, status FileModels, and "NATIVE_AD_SETUP"
     * marker strings.
     */
    public ArrayList<Object> filesList;
    public StatusAdapter mAdapter;
    public static String TAG = "StatusFragment";
    public MainActivity mCurrentActivity;
    /**
     * Number of statuses received in the current load; it drives ad marker placement and must be
     * reset before a reload.
     */
    public int fileCounter = 0;

    public static StatusFragment newInstance() {
        Bundle args = new Bundle();
        StatusFragment fragment = new StatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_status;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the hosting activity is not a MainActivity.
        mCurrentActivity = ((MainActivity) context);
    }

    @Override
    public void onGetReady(Bundle bundle) {
        init();
    }

    private void init() {
        initAdapter();

        getStatuses();

    }

    private void initAdapter() {
        filesList = new ArrayList<>();
        mAdapter = new StatusAdapter(filesList);
        rvStatus.setLayoutManager(new LinearLayoutManager(mCurrentActivity));
        rvStatus.setAdapter(mAdapter);
        mAdapter.setCallback(new FileActionHandler() {
            @Override
            public void onFileClick(int position, View view) {
                Intent intent = new Intent(mCurrentActivity, SlideShowActivity.class);
                // Drop the header item before handing the list to the slide show
                ArrayList<Object> list = new ArrayList<>(filesList);
                list.remove(0);
                // The list goes through ResultIPC rather than as an extra, and the value
                // setLargeData returns is what the slide show receives under this key.
                intent.putExtra("bigdata:synccode", ResultIPC.get().setLargeData(list));
                intent.putExtra("show_download", true);
                // Shifts by one for the removed header, so a tap at position 3 opens index 2 while
                // position 0 stays 0. Ad markers remain in the copy, so indexes still count them.
                intent.putExtra("position", position != 0 ? position - 1 : position);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The tapped view's transition name drives the shared element animation and is
                    // also sent as "name" so the slide show can match it.
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mCurrentActivity, view, view.getTransitionName());
                    intent.putExtra("name", view.getTransitionName());
                    // Request code 12 is the one onActivityResult checks before reloading.
                    startActivityForResult(intent, 12, options.toBundle());
                } else {
                    startActivityForResult(intent, 12);
                }
            }
        });

    }

    private void getStatuses() {
        filesList.add(0, new FileModel("Available WhatsApp Stories"));
        mAdapter.add();
        FileProvider.getStatuses(FileUtility.PATH_SAVED_STATUS, new Observer<FileModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FileModel fileModel) {
                // A native ad slot goes before the first status and after every fifth one
                if (fileCounter == 0) {
                    filesList.add("NATIVE_AD_SETUP");
                    mAdapter.add();
                }
                // Example with 7 statuses: header, ad, statuses 1 to 5, an ad at counter 5, then
                // statuses 6 and 7, for ten entries in all.
                fileCounter = fileCounter + 1;
                filesList.add(fileModel);
                mAdapter.add();
                if (fileCounter % 5 == 0) {
                    filesList.add("NATIVE_AD_SETUP");
                    mAdapter.add();
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.logRed(TAG, e.getMessage());
                // Falls through to the empty-state check, so a failed load still shows the no-data
                // view.
                onComplete();
            }

            @Override
            public void onComplete() {
                // A count of 1 is read as only the header added in getStatuses, meaning no status
                // arrived.
                if (mAdapter.getItemCount() == 1) {
                    rvStatus.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                    AdUtils.showFullNativeAd(adContainer);
                    AdaptiveAd.loadAd(getActivity(), adViewContainer);
                }
            }
        });
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12 && data != null) {
            filesList.clear();
            mAdapter.clear();
            // Resetting the counter restores the leading ad marker and restarts the every-fifth
            // spacing for the new load.
            fileCounter = 0;
            getStatuses();
        }
    }

}
