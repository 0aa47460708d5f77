/*
 * Base for the app's content fragments. onCreateView inflates the subclass layout, binds views
 * including the optional rootLayout and adLayout, and passes adLayout to AdaptiveAd.loadAd;
 * onViewCreated then runs onGetReady. A subclass that calls attachKeyboardListeners registers a
 * global layout listener on rootLayout, which on every layout pass compares the window's root view
 * height with rootLayout's height and broadcasts keyboard hide or show intents through
 * LocalBroadcastManager, calling onKeyboardShown first on show. onDestroy disposes subscriptions,
 * asks the decor view's observer to drop that listener when the attached flag is set, and unbinds
 * views.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ads.AdaptiveAd;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment extends Fragment {
    public CompositeDisposable disposables;
    public Unbinder unbinder;
    /**
     * Nullable because not every layout has this id, yet the keyboard listener and
     * attachKeyboardListeners dereference it, so they need a layout that does.
     */
    @BindView(R.id.rootLayout)
    @Nullable
    public ViewGroup rootLayout;
    @BindView(R.id.adLayout)
    @Nullable
    public FrameLayout adLayout;

    public void disposeLater(Disposable disposable) {
        disposables.add(disposable);
    }

    public abstract int getLayoutRes();

    public abstract void onGetReady(Bundle savedInstanceState);

    public BaseFragment() {
        super();
        disposables = new CompositeDisposable();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding so adLayout already holds the inflated container, or null when the
        // layout has none.
        AdaptiveAd.loadAd(getActivity(), adLayout);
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
        // the listener sits on the window's observer, which outlives this fragment
        if (keyboardListenersAttached)
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);

        // unbinder stays null when the fragment is destroyed before any view was inflated.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }



    // Broadcasts keyboard show/hide events based on how much the root layout shrank.
    public ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = () -> {
        // Grows when a soft keyboard resizes rootLayout; e.g. root 2000 and rootLayout 1100 give
        // 900, and with contentTop 80 the broadcast carries 820.
        int heightDiff = rootLayout.getRootView().getHeight() - rootLayout.getHeight();
        // The top offset of the content view, e.g. 60. With 700 above, 700 > 60 counts as shown,
        // with height 640.
        int contentTop = getActivity().getWindow().findViewById(android.R.id.content).getTop();
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // Differences no larger than the content view's top offset are treated as window chrome,
        // not a keyboard.
        if (heightDiff <= contentTop) {
            broadcastManager.sendBroadcast(new Intent("KeyboardWillHide"));
        } else {
            // Called on every layout pass that sees the keyboard as open, not just the first one.
            onKeyboardShown();
            Intent intent = new Intent("KeyboardWillShow");
            intent.putExtra("KeyboardHeight", heightDiff - contentTop);
            broadcastManager.sendBroadcast(intent);
        }
    };

    /**
     * Stops a second registration in attachKeyboardListeners and tells onDestroy whether removal
     * is needed.
     */
    public boolean keyboardListenersAttached = false;

    /**
     * Empty hook; subclasses override it to react before the show broadcast is sent.
     */
    public void onKeyboardShown() {}

    /**
     * Must run after binding, for example from onGetReady, because it reads rootLayout.
     */
    public void attachKeyboardListeners() {
        if (keyboardListenersAttached) {
            return;
        }
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        keyboardListenersAttached = true;
    }
}
