package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a listener when the soft keyboard shows or hides, judged by how much of the content view
 * the window still shows.
 */
public class KeyboardUtils implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isKeyboardShown);
    }

    public View rootView;
    public SoftKeyboardToggleListener listener;
    public float density;
    public Boolean prevShown = null;

    public KeyboardUtils(Activity activity, SoftKeyboardToggleListener listener) {
        this.listener = listener;
        rootView = activity.findViewById(android.R.id.content);
        density = activity.getResources().getDisplayMetrics().density;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static void addKeyboardToggleListener(Activity activity, SoftKeyboardToggleListener listener) {
        new KeyboardUtils(activity, listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int hidden = rootView.getRootView().getHeight() - (visible.bottom - visible.top);
        // More than 200dp covered counts as the keyboard; the listener hears only changes.
        boolean shown = hidden / density > 200;
        if (prevShown == null || prevShown != shown) {
            prevShown = shown;
            listener.onToggleSoftKeyboard(shown);
        }
    }
}
