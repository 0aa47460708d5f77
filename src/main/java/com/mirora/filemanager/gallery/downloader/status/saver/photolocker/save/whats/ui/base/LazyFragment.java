/*
 * Calls onVisible when the fragment becomes user-visible while its view already exists; a
 * visibility hint that arrives before the view exists triggers nothing.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base;

public abstract class LazyFragment extends BaseFragment {
    public abstract void onVisible();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint() && getView() != null) {
            onVisible();
        }
    }
}
