/*
 * Backs a ViewPager with one page per Integer in data. Each page object is its own view, matched
 * by identity, and is expected to be a RelativeLayout when it is removed.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class HelpPagerAdapter extends PagerAdapter {
    public ArrayList<Integer> data = new ArrayList<>();

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every existing page as gone, so each notifyDataSetChanged rebuilds
        // all pages.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page matches its view only when the instantiated object is that same view.
        return view == object;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires every page object to be a RelativeLayout; any other type throws
        // ClassCastException here.
        container.removeView((RelativeLayout) object);
    }
}
