/*
 * Serves SliderFragment pages over a list of FileModel and other entries, and lets pages be
 * removed without changing that list. pageIndexes maps each visible page to an index in the copied
 * data list. remove drops one mapping, and getItemPosition uses each fragment's stored index to
 * find its new page or to discard it.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models.FileModel;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments.SliderFragment;

import eu.inloop.pager.UpdatableFragmentPagerAdapter;

import java.util.ArrayList;

public class SlideShowFragmentAdapter extends UpdatableFragmentPagerAdapter {
    public SliderFragment sliderFragment;

    public ArrayList<Object> data;
    public ArrayList<Integer> pageIndexes;

    public SlideShowFragmentAdapter(ArrayList<Object> data, @NonNull FragmentManager fm) {
        super(fm);

        // The data is copied, so later changes to the caller's list never reach the pager;
        // pageIndexes starts as 0 through size minus 1.
        this.data = new ArrayList<>();
        this.data.addAll(data);

        int dataSize = this.data.size();
        this.pageIndexes = new ArrayList<>();

        for(int index = 0; index < dataSize; index++) {
            pageIndexes.add(index);
        }
    }

    private boolean canDelete() {
        return pageIndexes.size() > 0;
    }

    private Fragment getFragment(int pos) {
        String path = null;

        // An entry that is not a FileModel gets a null path.
        if(data.get(pos) instanceof FileModel)
            path = ((FileModel) data.get(pos)).getPath();

        sliderFragment = SliderFragment.newInstance(path, pos);
        return sliderFragment;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Maps the page to its original data index. After remove(1) on [0, 1, 2, 3], page 1 shows
        // data[2].
        return getFragment(pageIndexes.get(position));
    }

    @Override
    public int getCount() {
        return pageIndexes.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // A fragment whose identifier is no longer mapped is dropped.
        int itemPos = POSITION_NONE;
        int dataIndex = ((SliderFragment)object).getPosition();

        for(int index = 0; index < pageIndexes.size(); index++) {
            if(pageIndexes.get(index).equals(dataIndex)) {
                itemPos = index;
                break;
            }
        }
        return itemPos;
    }

    public void remove(int pos) {
        if(canDelete()) {
            // Because pos is an int, ArrayList.remove drops the entry at that page position, not
            // the value; remove(1) on [0, 2, 3] leaves [0, 3], and a pos out of range throws.
            pageIndexes.remove(pos);
            notifyDataSetChanged();
        }
    }
}
