/*
 * Base for bottom sheet dialogs whose subclasses supply a layout id and a setup hook. onCreateView
 * inflates that layout, binds annotated views into the fragment through ButterKnife and marks the
 * instance retained; onViewCreated then calls onGetReady, so subclass setup sees bound views.
 * Subscriptions handed to disposeLater collect in one CompositeDisposable made in the constructor,
 * and onDestroy disposes them and unbinds views. The lifecycle overrides for creation are final,
 * so subclasses hook in only through the abstract methods and onDestroy.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {
    public CompositeDisposable disposables;
    public Unbinder unbinder;


    /**
     * After onDestroy has disposed the composite, RxJava disposes any Disposable added here at
     * once instead of keeping it.
     */
    public void disposeLater(Disposable disposable) {
        disposables.add(disposable);
    }

    public abstract int getLayoutRes();

    public abstract void onGetReady(Bundle savedInstanceState);

    public BaseBottomSheetFragment() {
        super();
        disposables = new CompositeDisposable();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(getLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Retaining keeps this instance, and its disposables, across configuration changes instead
        // of re-creating it.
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


        // unbinder is still null if the fragment is destroyed without onCreateView ever running.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
