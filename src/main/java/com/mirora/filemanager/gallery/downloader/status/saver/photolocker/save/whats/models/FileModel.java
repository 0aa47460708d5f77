/*
 * Describes one file entry for the app's lists: the java.io.File with its name, path, byte counts,
 * formatted size, extension and date, plus display state such as selection, list position,
 * download flag, progress, icon and colors. The File constructors fill the file fields through
 * FileUtility. The Parcel constructor and writeToParcel move every other field across a Parcel in
 * one fixed order. Neither the file nor the inherited header is written, so a model rebuilt from a
 * Parcel has them null and only path and name to find the file by.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileUtility;

import java.io.File;

public class FileModel extends BaseModel implements Comparable<FileModel>, Parcelable {
    /**
     * Android's Parcel code uses this factory to rebuild models; newArray only allocates an array
     * of nulls.
     */
    public static final Creator<FileModel> CREATOR = new Creator<FileModel>() {
        @Override
        public FileModel createFromParcel(Parcel in) {
            return new FileModel(in);
        }

        @Override
        public FileModel[] newArray(int size) {
            return new FileModel[size];
        }
    };
    public File file;
    public String name;
    public String path;
    /**
     * size comes from FileUtility.getFileSize and is what formattedSize shows, while count holds
     * file.length() narrowed to an int.
     */
    public long size;
    public int count;
    public String formattedSize;
    public String extension;
    /**
     * Boxed so it can be null, as in a model built from a name only; the File constructors always
     * set it.
     */
    public Long dateModified;
    /**
     * Stays -1 while the item is unmarked; toggleSelected stores the list position on marking and
     * resets it on unmarking.
     */
    public int position = -1;
    public boolean isSelected;
    public boolean isDownloaded;
    public int progress;
    @DrawableRes
    public int icon;
    @ColorInt
    public int textColor;
    @ColorInt
    public int backgroundColor;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing the order on one side
     * only shifts every later read.
     */
    public FileModel(Parcel in) {
        isSelected = in.readByte() != 0;
        isDownloaded = in.readByte() != 0;
        name = in.readString();
        path = in.readString();
        count = in.readInt();
        size = in.readLong();
        formattedSize = in.readString();
        // A 0 byte stands for a null date; any other value is followed by the long millisecond
        // value.
        if (in.readByte() == 0) {
            dateModified = null;
        } else {
            dateModified = in.readLong();
        }
        position = in.readInt();
        icon = in.readInt();
        extension = in.readString();
        textColor = in.readInt();
        backgroundColor = in.readInt();
        progress = in.readInt();
    }

    /**
     * Sets only the name, leaving file, path and dateModified null and position -1.
     */
    public FileModel(String name) {
        this.name = name;
    }

    /**
     * file must not be null; a file that does not exist reads as length 0 and lastModified 0, as
     * java.io.File reports it.
     */
    public FileModel(File file) {
        this.file = file;
        this.isSelected = false;
        this.path = file.getPath();
        this.name = file.getName();
        this.count = (int) file.length();
        this.dateModified = file.lastModified();
        this.size = FileUtility.getFileSize(file);
        this.formattedSize = FileUtility.formatFileSize(size);
        this.extension = FileUtility.getExtension(path);
    }

    public FileModel(File file, @DrawableRes int icon) {
        this(file);
        this.icon = icon;
    }

    public File getFile() {
        return file;
    }

    /**
     * Refreshes path, name and extension for the new file but leaves size, count, formattedSize
     * and dateModified unchanged, as after a rename.
     */
    public void setFile(File file) {
        this.file = file;
        this.path = file.getPath();
        this.name = file.getName();
        this.extension = FileUtility.getExtension(path);
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public int getPosition() {
        return position;
    }

    public Long getDateModified() {
        return dateModified;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getFormattedSize() {
        return formattedSize;
    }

    public void setFormattedSize(String formattedSize) {
        this.formattedSize = formattedSize;
    }

    /**
     * Toggles the mark of item
     *
     * @param position of item
     */
    public boolean toggleSelected(int position) {
        // Toggling an unmarked item at position 4 returns true and stores 4; toggling it again
        // returns false and stores -1.
        isSelected = !isSelected;
        this.position = isSelected ? position : -1;
        return isSelected;
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }

    public void setIcon(@DrawableRes int icon) {
        this.icon = icon;
    }

    @Override
    public int compareTo(@NonNull FileModel o) {
        // Every pair compares equal, so a stable sort such as Collections.sort keeps models in
        // their existing order.
        return 0;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isDownloaded ? 1 : 0));
        dest.writeString(name);
        dest.writeString(path);
        dest.writeInt(count);
        dest.writeLong(size);
        dest.writeString(formattedSize);
        // The presence byte lets the reader restore null and must match the check in the Parcel
        // constructor.
        if (dateModified == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(dateModified);
        }
        dest.writeInt(position);
        dest.writeInt(icon);
        dest.writeString(extension);
        dest.writeInt(textColor);
        dest.writeInt(backgroundColor);
        dest.writeInt(progress);
    }
}
