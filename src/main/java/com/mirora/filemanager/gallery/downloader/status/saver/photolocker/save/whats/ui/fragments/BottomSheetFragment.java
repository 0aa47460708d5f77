/*
 * Bottom sheet offering share and delete actions for one item position. newInstance stores the
 * position in the arguments, which onGetReady reads back once views are bound. onAttach casts the
 * host context to FileActionCallback, so a host that does not implement it fails at attach time
 * with a ClassCastException. Clicks on llShare and llDelete, wired by the generated binding, go
 * straight to that callback without the position.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.FileActionCallback;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseBottomSheetFragment;

public class BottomSheetFragment extends BaseBottomSheetFragment {
    /**
     * Filled from the arguments in onGetReady; holds 0 before that runs.
     */
    public int position;
    public FileActionCallback callback;

    @OnClick({R.id.llShare, R.id.llDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llDelete:
                callback.onDeleteClick();
                break;
            case R.id.llShare:
                callback.onShareClick();
                break;
        }
    }

    /**
     * Putting the position in the arguments bundle lets it survive the framework recreating the
     * fragment.
     */
    public static BottomSheetFragment newInstance(int position) {

        Bundle args = new Bundle();
        args.putInt("position", position);
        BottomSheetFragment fragment = new BottomSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public BottomSheetFragment() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_actions;
    }

    @Override
    public void onGetReady(Bundle savedInstanceState) {
        // Needs creation through newInstance; without setArguments, getArguments returns null
        // here.
        position = getArguments().getInt("position");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // Rethrowing with the context's text names the host that failed the cast.
            callback = (FileActionCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement MyInterface ");
        }
    }


}
