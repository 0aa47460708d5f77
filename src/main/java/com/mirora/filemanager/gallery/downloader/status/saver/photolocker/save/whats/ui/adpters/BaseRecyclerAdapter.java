package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.FileActionCallback;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Generic adapter that hands each item of data to BaseViewHolder.bind. Subclasses supply only
 * createViewHolder.
 */
@SuppressWarnings("ALL")
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public Context context;
    public FileActionCallback callback;
    public ArrayList<T> data;

    public BaseRecyclerAdapter(ArrayList<T> data) {
        this.data = data;
    }

    public T getItem(int pos) {return data.get(pos);}

    /**
     * Expects the item to be appended to data already.
     */
    public final void add() {notifyItemInserted(data.size() - 1);}

    public final void delete(ArrayList<Integer> rows) {
        // Highest position first, so a removal never shifts a position still to be removed.
        ArrayList<Integer> positions = new ArrayList<>(rows);
        positions.sort(Collections.reverseOrder());
        // Unboxing to int makes remove(int) delete by position, not by matching an Integer value.
        for (int index : positions) {
            data.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void removeItem(int index) {
        data.remove(index);
        notifyItemRemoved(index);
    }

    @NonNull
    @Override
    public final BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent.getContext(), viewType);
    }

    /**
     * Each position is its own view type, so createViewHolder receives the row index as viewType.
     * DownloadsAdapter relies on this by treating viewType 0 as its header row. StatusAdapter
     * overrides it with the kind of row, as its rows move when one is removed.
     */
    @Override
    public int getItemViewType(int position) {return position;}

    public abstract BaseViewHolder createViewHolder(Context context, int viewType);

    @Override
    public final int getItemCount() {
        return data.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    /**
     * Stops a row's animation once it scrolls off screen.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {holder.clearAnimation();}

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public View inflateLayout(Context context, @LayoutRes Integer layout) {
        return LayoutInflater.from(context).inflate(layout, null, false);
    }

    public FileActionCallback getCallback() {return callback;}

    /**
     * Replaces the list reference rather than copying into it.
     */
    public void setData(ArrayList<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setCallback(FileActionCallback callback) {this.callback = callback;}
}
