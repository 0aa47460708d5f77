/*
 * Plain dialog counterpart of the bottom sheet base. A subclass names its layout through
 * getLayoutRes; onCreateView inflates it, binds views with ButterKnife and sets the instance
 * retained, and only afterwards does onViewCreated invoke onGetReady. A single
 * CompositeDisposable, created at construction, gathers subscriptions from disposeLater until
 * onDestroy disposes it and releases the bindings. Creation callbacks are final, leaving the
 * abstract pair and onDestroy as the extension points.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseDialogFragment extends DialogFragment {
    public CompositeDisposable disposables;
    public Unbinder unbinder;


    /**
     * Once disposed in onDestroy, the composite rejects and immediately disposes anything added
     * later.
     */
    public void disposeLater(Disposable disposable) {
        disposables.add(disposable);
    }

    public abstract int getLayoutRes();

    public abstract void onGetReady(Bundle savedInstanceState);

    public BaseDialogFragment() {
        super();
        disposables = new CompositeDisposable();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        setRetainInstance(true);

        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onGetReady(savedInstanceState);
    }

    @Override
    public final  void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();


        // Guards the case where the view was never created, which leaves unbinder unset.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
