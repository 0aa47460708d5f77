package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils;

import android.graphics.Color;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models.FileModel;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;

/**
 * Reads folders on the io scheduler and delivers on the main thread: one FileModel per onNext,
 * then onComplete.
 */
public class FileProvider {

    /**
     * Slice colour of the i-th folder of the storage chart: a hue of its own for every folder,
     * stepped by the golden ratio from blue over the wheel without the greens (75-165 degrees),
     * which are left to "Others"; dark enough for white labels.
     */
    private static int chartColor(int i) {
        return Color.HSVToColor(new float[]{(165 + (60 + i * 103.13f) % 270) % 360, 0.7f, 0.7f});
    }

    private static <T> void deliver(ObservableOnSubscribe<T> source, Observer<T> observer) {
        Observable.create(source).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Every entry of the folder that is not hidden. With foldersFirst all folders come before the
     * files, otherwise the listing order is kept.
     */
    public static void getFiles(String path, boolean foldersFirst, Observer<FileModel> observer) {
        deliver(emitter -> {
            File[] entries = new File(path).listFiles(file -> !file.isHidden());
            if (entries != null) {
                // a stable sort: folders and files each keep the listing order
                if (foldersFirst) Arrays.sort(entries, (a, b) -> Boolean.compare(b.isDirectory(), a.isDirectory()));
                for (File file : entries) emitter.onNext(new FileModel(file));
            }
            emitter.onComplete();
        }, observer);
    }

    /**
     * The images and videos of the folder, newest first.
     */
    public static void getStatuses(String path, Observer<FileModel> observer) {
        deliver(emitter -> {
            File[] entries = new File(path).listFiles(file -> {
                String extension = FileUtility.getExtensionByName(file.getName());
                return file.isFile() && (FileUtility.isImage(extension) || FileUtility.isVideo(extension));
            });
            if (entries != null) {
                Arrays.sort(entries, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
                for (File file : entries) emitter.onNext(new FileModel(file));
            }
            emitter.onComplete();
        }, observer);
    }

    /**
     * The size in bytes of the WhatsApp folder, always emitted before completing.
     */
    public static void getFullSize(Observer<Long> observer) {
        deliver(emitter -> {
            emitter.onNext(FileUtility.getFileSize(new File(FileUtility.PATH_WHATSAPP_BASE)));
            emitter.onComplete();
        }, observer);
    }

    /**
     * One FileModel per folder inside path's Media folder, with its icon, size, formatted size,
     * its percent of total as progress, and its chart slice colours.
     */
    public static void getFilesAndMemory(String path, long total, Observer<FileModel> observer) {
        deliver(emitter -> {
            File[] folders = new File(path, "Media").listFiles(file -> file.isDirectory() && !file.isHidden());
            if (folders != null) {
                for (int i = 0; i < folders.length; i++) {
                    FileModel model = new FileModel(folders[i], getFolderIcon(folders[i].getName()));
                    model.setProgress(total > 0 ? (int) (model.getSize() * 100 / total) : 0);
                    model.setTextColor(Color.WHITE);
                    model.setBackgroundColor(chartColor(i));
                    emitter.onNext(model);
                }
            }
            emitter.onComplete();
        }, observer);
    }

    private static int getFolderIcon(String name) {
        String lower = name.toLowerCase();
        if (lower.contains("image") || lower.contains("video") || lower.contains("sticker") || lower.contains("animated")) {
            return R.drawable.ic_image_icon;
        } else if (lower.contains("audio") || lower.contains("voice")) {
            return FileUtility.getAudioIcon();
        } else if (lower.contains("document")) {
            return R.drawable.ic_document;
        }
        return FileUtility.getFolderIcon();
    }
}
