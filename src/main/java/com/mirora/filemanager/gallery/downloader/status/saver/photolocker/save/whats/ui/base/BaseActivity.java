package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ads.AdaptiveAd;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base for the app's screens. It sets the layout, binds the views, makes the toolbar the action
 * bar when the layout has one, loads an ad into adLayout, then hands over to onGetReady.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public CompositeDisposable disposables = new CompositeDisposable();
    public Unbinder unbinder;
    @BindView(R.id.toolbar)
    @Nullable
    public Toolbar toolbar;
    @BindView(R.id.adLayout)
    @Nullable
    public FrameLayout adLayout;

    public abstract int getLayoutRes();

    public abstract void onGetReady(Bundle savedState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        unbinder = ButterKnife.bind(this);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        AdaptiveAd.loadAd(this, adLayout);
        onGetReady(savedInstanceState);
    }

    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    /**
     * Everything added here is disposed together in onDestroy.
     */
    public void disposeLater(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
