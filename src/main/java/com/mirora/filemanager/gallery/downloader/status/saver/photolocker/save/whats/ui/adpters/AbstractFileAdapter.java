/*
 * Backs a RecyclerView of FileModel rows and keeps a multi-select mode on top of them. The adapter
 * holds the caller's list rather than a copy, so callers change files and then call add,
 * notifyData or another notify method to redraw. Selection is spread over each model's own flag,
 * the selectedCount tally and the isSelecting mode, and the selection methods update these
 * together and report to actionsListener, which must be set before any of them runs. Subclasses
 * supply the row holders, which are told apart by whether the row's file is a directory.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.ActionsListener;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.ItemClickListener;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models.FileModel;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters.AbstractFileAdapter.AbstractViewHolder;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileUtility;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.ListIterator;

public abstract class AbstractFileAdapter extends RecyclerView.Adapter<AbstractViewHolder> {

    public ArrayList<FileModel> files;
    public ArrayList<FileModel> slideShowList;
    /**
     * Kept in step with the per-model flags by notifySelected, toggleFulSelection and
     * clearMarking, while getSelectedItems recounts from the flags instead of reading this.
     */
    public int selectedCount = 0;
    public ItemClickListener clickListener;
    public ActionsListener actionsListener;
    public Comparator<? super FileModel> comparator = null;
    public boolean isSelecting;
    public boolean fullSelection = true;
    public int folderCount = 0;


    public AbstractFileAdapter(ArrayList<FileModel> files) {
        this.files = files;
        slideShowList = new ArrayList<>();
    }

    private void notifySelected(boolean isSelect) {
        // The mode follows the tally: going from 0 to 1 starts it and going back to 0 ends it, so
        // unmarking the last marked row turns the mode off.
        selectedCount += isSelect ? 1 : -1;
        if (selectedCount == 0 && isSelecting) {
            stopSelection();
        } else if (selectedCount > 0 && !isSelecting) startSelection();
        // reported once the mode is on, so a mode started by this toggle shows the count too
        actionsListener.onSelectionCountChanged(selectedCount, getItemCount());
    }

    public void changeSortingOrder(boolean descOrder) {}

    public void changeSortingMode() {}

    public void changeSortingMode(String criteria) {}

    private void addToSlideShowList() {
        for (FileModel file : files) {
            if (!file.getFile().isDirectory()) { slideShowList.add(file); } else folderCount++;
        }
    }

    public ArrayList<FileModel> getSlideShowList() { return slideShowList; }

    private void startSelection() {
        isSelecting = true;
        actionsListener.onSelectMode(true);
    }

    private void stopSelection() {
        isSelecting = false;
        actionsListener.onSelectMode(false);
    }

    public void toggleSelection(int pos, FileModel fileModel) {
        // The returned flag is taken as the row's new state, so it moves the tally up on select
        // and down on unselect before the row is redrawn.
        boolean selected = fileModel.toggleSelected(pos);
        notifySelected(selected);
        notifyItemChanged(pos);
    }

    public void add() {
        // This only announces an insertion at the last index, so the new model must already be
        // appended to files.
        notifyItemInserted(files.size() - 1);
    }

    /**
     * Resets every flag, the count and the mode together, so the next toggleFulSelection selects
     * all. onSelectMode(false) is sent even when no selection was active.
     */
    public void clearMarking() {
        for (FileModel model : files) model.setSelected(false);
        selectedCount = 0;
        isSelecting = false;
        fullSelection = true;
        notifyDataSetChanged();
        actionsListener.onSelectMode(false);
    }

    /**
     * fullSelection flips at the end, so calls alternate between select all and clear all. With 12
     * rows, the first call sets selectedCount to 12 and reports 12 of 12; the next sets it to 0.
     */
    public void toggleFulSelection() {
        for (FileModel model : files) model.setSelected(fullSelection);
        actionsListener.onSelectMode(fullSelection);
        if (fullSelection) {
            isSelecting = true;
            actionsListener.onSelectionCountChanged(getItemCount(), selectedCount = getItemCount());
        } else {
            isSelecting = false;
            selectedCount = 0;
        }
        fullSelection = !fullSelection;
        notifyDataSetChanged();
    }

    public void updateData(ArrayList<FileModel> files) {
        // The list object is kept and refilled, so references held elsewhere stay valid. Nothing
        // is redrawn here, so a notify call must follow. Passing files itself leaves it empty,
        // since it is cleared before it is copied.
        this.files.clear();
        this.files.addAll(files);
    }

    // Unmarks directories and returns only the plain files of the given list
    public ArrayList<FileModel> getSelectedFiles(ArrayList<FileModel> fileModels) {
        ArrayList<FileModel> slideshowList = new ArrayList<>();
        if (fileModels == null) return slideshowList;
        for (FileModel fileModel : fileModels) {
            if (fileModel.getFile().isDirectory()) {
                // Unmarking through toggleSelection also lowers selectedCount and redraws the row.
                // Given 5 marked items, 2 folders and 3 files, the count drops from 5 to 3 and the
                // 3 files come back. If only folders were marked, the count reaches 0 and the mode
                // ends.
                if (fileModel.isSelected()) toggleSelection(files.indexOf(fileModel), fileModel);
            } else { slideshowList.add(fileModel); }
        }
        return slideshowList;
    }

    public void deleteSelected() {
        // A ListIterator is used because removing from files inside a for-each loop would throw
        // ConcurrentModificationException.
        for (ListIterator<FileModel> iterator = files.listIterator(); iterator.hasNext(); ) {
            FileModel model = iterator.next();
            if (model.isSelected()) iterator.remove();
        }
        // Only the rows are dropped here; clearMarking then zeroes the tally, ends the mode and
        // redraws the whole list, which also covers the removed rows.
        clearMarking();
    }

    public String getSelectedSize() {return FileUtility.getFormattedFileSize(getSelectedItems());}


    public ArrayList<FileModel> getSelectedItems() {
        ArrayList<FileModel> items = new ArrayList<>();
        for (FileModel model : files) if (model.isSelected()) items.add(model);
        return items;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    @NonNull
    public abstract AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    public void notifyData() {
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    @Override
    public int getItemViewType(int position) {return files.get(position).getFile().isDirectory() ? 1 : 0;}

    public void setClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull AbstractViewHolder holder, int position) {
        holder.bind(files.get(position));
    }

    public void setActionsListener(ActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }

    public boolean selecting() {return isSelecting;}

    public int getFolderCount() {return folderCount;}

    /**
     * Row holder of the file adapters; the views are bound in the constructor.
     */
    public abstract static class AbstractViewHolder extends RecyclerView.ViewHolder {
        public AbstractViewHolder(View itemView) {
            super(itemView);
            // Because this runs inside the super constructor, the subclass's bound view fields are
            // already set when its own constructor body runs.
            ButterKnife.bind(this, itemView);
        }

        public abstract void bind(FileModel fileModel);
    }
}
