/*
 * Static helpers that find, list, size, classify, copy, rename, delete and share files on external
 * storage, and pick thumbnails or icons for them. The type checks (isAudio, isVideo, isImage and
 * the document checks) all read the fixed extension sets built by getExtensions. Those checks in
 * turn drive getMediaFileType, getFileIcon and setFileImage. Sizes are summed either recursively
 * (dirSize) or with an explicit queue (getFileSize), and formatFileSize turns a byte total into a
 * one-decimal string. The path constants are built once, when the class loads, from external
 * storage and the App singleton's package name.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.content.FileProvider;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.App;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.async.VideoRequestHandler;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.GenCallback;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models.FileModel;
import com.squareup.picasso.Callback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FileUtility {

    /**
     * Resolved once at class load. Every path below is plain string concatenation on top of it, so
     * none of them is checked to exist.
     */
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().toString();
    /**
     * App.getInstance() must be ready before this class is first touched, because the package name
     * is read during static initialisation. The string ends with a slash, so the hidden image and
     * video folders append directly to it.
     */
    public static final String PATH_BASE_HIDDEN_FOLDER = ROOT_PATH + "/Android/data/" + App.getInstance().getPackageName() + ".fv/.0x22121/";
    public static final String PATH_WHATSAPP_BASE = ROOT_PATH + "/WhatsApp";
    /**
     * Ends with a slash, unlike PATH_WHATSAPP_BASE, so child names are appended without one.
     */
    public static final String PATH_WHATSAPP_MEDIA = ROOT_PATH + "/WhatsApp/Media/";
    public static final String PATH_HIDDEN_IMAGES = PATH_BASE_HIDDEN_FOLDER + ".0x11111";
    public static final String PATH_HIDDEN_VIDEOS = PATH_BASE_HIDDEN_FOLDER + ".0x2222";
    public static final String PATH_SAVED_STATUS = PATH_WHATSAPP_MEDIA + ".Statuses";
    public static final String PATH_DOWNLOADED_STATUS = ROOT_PATH + "/Statuses";
    /**
     * MIME wildcards returned by getMediaFileType.
     */
    public static final String FILE_TYPE_AUDIO = "audio/*";
    public static final String FILE_TYPE_IMAGE = "image/*";
    public static final String FILE_TYPE_VIDEO = "video/*";
    /**
     * Keys accepted by getExtensions; any other key yields an empty set.
     */
    public static final String FILE_AUDIO = "file_audio";
    public static final String FILE_VIDEO = "file_video";
    public static final String FILE_IMAGE = "file_image";
    public static final String FILE_WORD_DOC = "file_word_doc";
    public static final String FILE_EXCEL_DOC = "file_excel_doc";
    public static final String FILE_PDF = "file_pdf";
    public static final String WHATSAPP_IMAGES_PATH = PATH_WHATSAPP_MEDIA + "WhatsApp Images";
    public static final String WHATSAPP_SENT_IMAGES = WHATSAPP_IMAGES_PATH + "/Sent";
    public static final String WHATSAPP_VIDEOS = PATH_WHATSAPP_MEDIA + "WhatsApp Video";
    public static final String WHATSAPP_SENT_VIDEOS = WHATSAPP_VIDEOS + "/Sent";
    public static final String WHATSAPP_STICKERS = PATH_WHATSAPP_MEDIA + "WhatsApp Stickers";

    public static final String FOLDER_VIDEOS_PATH = PATH_WHATSAPP_MEDIA + "/WhatsApp Video";
    /**
     * Path of the .nomedia marker file inside the WhatsApp video folder.
     */
    public static final String VIDEOS_NO_MEDIA = FOLDER_VIDEOS_PATH + "/.nomedia";


    /**
     * Wraps the path in a File and delegates to the single-file share. A null path therefore
     * throws from the File constructor instead of reaching the null check there.
     */
    public static void shareFile(Context c, String path)
    {
        shareFile(c, new File(path));

    }

    /**
     * Sends every model's file in one ACTION_SEND_MULTIPLE intent, started directly without a
     * chooser. The MIME type is fixed to image/jpeg whatever the files are. Each URI comes from
     * FileProvider under the hard-coded authority, so every file must lie in a location that
     * provider's configuration covers, or getUriForFile throws IllegalArgumentException.
     */
    public static void shareFile(Context c, ArrayList<FileModel> fileModels) {
        if (fileModels == null || fileModels.size() == 0) {
            return;
        }
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
        sharingIntent.setType("image/jpeg");
        ArrayList<Uri> uris = new ArrayList<>();
        for (FileModel fm : fileModels) {
            uris.add(FileProvider.getUriForFile(c, "com.mirora.filemanager.gallery.downloader.status.saver.photolocker.bilal.whatsmanager.provider", new File(fm.getFile().getPath())));
        }
        sharingIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM,  uris);
        c.startActivity(sharingIntent);
    }

    /**
     * Single-file counterpart with the same authority and fixed image/jpeg type. It is wrapped in
     * a chooser titled "Share File", and a toast follows once the chooser is launched.
     */
    public static void shareFile(Context c, File file) {
        if (file == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
        intent.setType("image/jpeg");

        Uri uri = FileProvider.getUriForFile(c, "com.mirora.filemanager.gallery.downloader.status.saver.photolocker.bilal.whatsmanager.provider", file);

        intent.putExtra(Intent.EXTRA_STREAM, uri);
        c.startActivity(Intent.createChooser(intent, "Share File"));
        Utils.toastShort("Sharing File");

    }

    /**
     * Returns the renamed File, or the unchanged source when renameTo fails or a file of the new
     * name already exists (it is never overwritten). Returns null for a null or missing source.
     */
    public static File renameFile(Context c, String newName, File file) {
        if (file != null && file.exists()) {
            // The new name is resolved inside the same parent folder as the source.
            File newFile = new File(file.getParent() + "/" + newName);
            if (!newFile.exists() && file.renameTo(newFile)) {
                Utils.toastShort("File renamed to " + newName);
                return newFile;
            }

            return file;
        }
        return null;
    }

    public static void loadVideoThumbnail(ImageView iv, String path) {
        if (path == null) {
            Logger.logRed("FileUtility", "Path is null");
            return;
        }
        // Hands Picasso a string made of the VideoRequestHandler scheme, a colon and the raw path,
        // e.g. SCHEME_VIDEO + ":/sdcard/a.mp4". A failed load is only logged.
        App.getInstance().getPicassoInstance().load(VideoRequestHandler.SCHEME_VIDEO + ":" + path).into(iv, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
                Logger.logRed("VideoThumbnail", "Thumbnail Loading Error :" + e.getMessage());
            }
        });

    }

    public static void loadVideoThumbGlide(ImageView iw, File videoFile) {
    }

    public static Bitmap getVideoThumbnail(String videoPath) {
        // Decodes a micro-sized frame synchronously and blocks while doing so. ThumbnailUtils
        // returns null when no frame can be made, so callers must handle null.
        return ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MICRO_KIND);
    }

    /**
     * Asks the media scanner to index the single given path with no MIME hint. The callback only
     * logs, and nothing waits for the scan to finish.
     */
    public static void scanFolder(String path) {
        MediaScannerConnection.scanFile(App.getInstance(), new String[]{path}, null,
                new MediaScannerConnection.MediaScannerConnectionClient() {
                    public void onMediaScannerConnected() {
                    }

                    public void onScanCompleted(String path, Uri uri) {
                        Logger.logRed("ExternalStorage", "Scanned " + path + ":");
                    }
                });
    }

    public static boolean isAudioVideo(File file) {
        // Both checks use the same case-sensitive extension, so "CLIP.MP4" is neither audio nor
        // video.
        return isAudio(getExtension(file)) ||
                isVideo(getExtension(file));
    }

    /**
     * Hidden entries count, so a folder holding only .nomedia is not empty. A path that is not a
     * listable directory yields null and counts as empty.
     */
    public static boolean isEmptyFolder(File f) {
        File[] files = getFilesAndFolders(f.getPath());
        return files == null || files.length == 0;
    }

    public static void copyFile(File source, File destination) {
        if (source == null || destination == null) {
            return;
        }
        if (!destination.getParentFile().exists()) {
            destination.getParentFile().mkdirs();
        }

        // An existing destination is left untouched and nothing is copied, so this method never
        // overwrites.
        if (!destination.exists()) {
            try {
                destination.createNewFile();
                // Both channels close through try-with-resources. transferFrom copies src.size()
                // bytes into the destination starting at offset 0.
                try (FileChannel src = new FileInputStream(source).getChannel();
                     FileChannel dst = new FileOutputStream(destination).getChannel()) {
                    dst.transferFrom(src, 0, src.size());
                }

            } catch (IOException e) {
                // Removes the empty or partly written destination; otherwise it would trip the
                // exists check above and block a later copy.
                destination.delete();
                Logger.logRed("CopyFile Error","Unable to copy ==> " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * A folder's contents go first. Then it tries three ways in turn, each only if the file still
     * exists: a plain delete, a delete through the canonical path, and finally, for a file of the
     * app's private files directory, Context.deleteFile with just the name.
     */
    public static void deleteFile(File file) {
        if (file == null) {
            Logger.logRed("FileUtility delete", "file is null");
            return;
        }
        // listFiles returns null for a plain file, so recursion stops at leaves. Children go first
        // because File.delete cannot remove a non-empty folder.
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteFile(child);

        file.delete();
        if (file.exists()) {
            try {
                file.getCanonicalFile().delete();
                Logger.logRed("FileUtility", "file deleted ===> " + file.getPath());
            } catch (IOException e) {
                Logger.logRed("FileUtility", "exception in deleting ===> " + file.getPath());
                e.printStackTrace();
            }
            // Context.deleteFile takes a bare name relative to the files directory, hence the
            // parent check.
            if (file.exists() && App.getInstance().getFilesDir().equals(file.getParentFile())) {
                App.getInstance().deleteFile(file.getName());
                Logger.logRed("FileUtility", "But Again deleted ===> " + file.getPath());
            }

        }

    }

    public static void deleteFile(String path) {
        // Null paths are dropped here instead of reaching the File constructor.
        if (path == null) return;
        deleteFile(new File(path));
    }

    public static void deleteFile(ArrayList<FileModel> fileModels) {
        if (fileModels == null || fileModels.size() == 0) {
            return;
        }
        // Deletes each model's file in list order. A model whose file is null is only logged, and
        // the loop continues.
        for (FileModel fileModel : fileModels) {
            deleteFile(fileModel.getFile());
        }
    }


    /**
     * The argument is relative to external storage and should start with a slash: "/WhatsApp"
     * becomes ROOT_PATH + "/WhatsApp". Hidden entries are filtered out, and null is returned when
     * the result is not a listable directory.
     */
    public static File[] getFiles(String path) {
        path = ROOT_PATH + path;
        Logger.logRed("Files", "Path: " + path);
        File directory = new File(path);
        File[] files = directory.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return !file.isHidden();
            }
        });
        return files;

    }

    public static File[] getFilesAndFolders(String path) {
        return new File(path).listFiles();
    }

    public static File[] getFilesAndFolders(String path, boolean getHidden) {
        File directory = new File(path);

        FileFilter ff = new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isHidden();
            }
        };
        // With getHidden true, only hidden entries come back (e.g. .Statuses or .nomedia). With
        // false, every entry comes back, hidden or not, as in the one-argument overload.
        if (getHidden) return directory.listFiles(ff);


        return directory.listFiles();

    }

    public static long getFileSize(File file) {
        long size = 0;
        // Returns 0 for a null or missing file, and the plain length for a non-directory.
        if (file != null && file.exists()) {
            if (!file.isDirectory()) {
                return file.length();
            }
            // Walks folders breadth-first with a queue instead of recursion, so deep trees cannot
            // overflow the stack.
            List<File> dirs = new LinkedList<>();
            dirs.add(file);
            while (!dirs.isEmpty()) {
                File dir = dirs.remove(0);
                if (!dir.exists()) {
                    continue;
                }
                File[] listFiles = dir.listFiles();
                if (listFiles == null || listFiles.length == 0) {
                    continue;
                }
                for (File child : listFiles) {
                    // The length of every entry is added, subfolders included. The total therefore
                    // also holds whatever length the file system reports for directory entries,
                    // which dirSize leaves out.
                    size += child.length();
                    if (child.isDirectory()) {
                        dirs.add(child);
                    }
                }
            }
        }
        return size;
    }

    /**
     * Runs the blocking size walk on the io scheduler and calls back on the main thread. On an
     * error the callback never fires, and the Disposable is not kept, so the work cannot be
     * cancelled.
     */
    public static void getFileSize(final File file, final GenCallback<Long> callback) {
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) {
                emitter.onNext(getFileSize(file));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Long size) {
                        callback.onCallback(size);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static String getMediaFileType(File file) {
        if (isAudio(getExtension(file))) {
            return FILE_TYPE_AUDIO;
        }

        if (isVideo(getExtension(file))) {
            return FILE_TYPE_VIDEO;
        }

        if (isImage(getExtension(file))) {
            return FILE_TYPE_IMAGE;
        }
        return null;
    }

    /**
     * Looks the type up only by extension, never by content; null comes back when Android has no
     * mapping.
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * The duration is in milliseconds. If the file has no duration entry, parseLong receives null
     * and throws NumberFormatException. The retriever is released in finally on every path.
     */
    public static long getVideoDuration(File file) throws IOException {
        long duration;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(App.getInstance(), Uri.fromFile(file));
            duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } finally {
            retriever.release();
        }
        return duration;
    }

    @DrawableRes
    public static int getAudioIcon()
    {
        return R.drawable.ic_music;
    }

    @DrawableRes
    public static int getFolderIcon()
    {
        return R.drawable.ic_folder;
    }

    /**
     * Uses the existence-checking, lower-casing getExtension(String), unlike getFileIcon, so
     * "IMG.JPG" loads as an image here. Images and videos load asynchronously and return early;
     * audio, other files and folders get a drawable set at once.
     */
    public static void setFileImage(ImageView iw, FileModel fileModel) {
        int res=0;
        String extension = getExtension(fileModel.getFile().getPath());
        // isFile is false for folders and for missing paths, so a path that no longer exists shows
        // the folder icon.
        if(fileModel.getFile().isFile()){
            if (isImage(extension)){
                Utils.loadSmallImage(iw, fileModel.getFile().getPath());
                return;
            }else if (isAudio(extension)) {
                res = getAudioIcon();
            } else if (isVideo(extension)) {
                loadVideoThumbnail(iw, fileModel.getFile().getPath());
                return;
            }else{
                res = getFileIcon(fileModel.getFile());
            }
        }else{
            res = getFolderIcon();
        }
        iw.setImageResource(res);
    }


    @DrawableRes
    public static int getFileIcon(File file) {
        String extension = "";
        if (file.getAbsolutePath().contains(".")) {
            extension = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("."));
        }
        if (isAudio(extension))
            return R.drawable.ic_music;
        else if (isWordDoc(extension))
            return R.drawable.ic_document;
        else if (isExcelDoc(extension))
            return R.drawable.ic_exel;
        else if (isPdf(extension))
            return R.drawable.ic_pdf;

        return R.drawable.ic_unknown_file;
    }

    /**
     * Unlike getFileSize, a null file throws here. Directories are summed through the recursive
     * dirSize.
     */
    public static long getSize(File file) {
        long byteSize = 0;
        if (file.isDirectory()) {
            byteSize = dirSize(file);
        } else {
            byteSize = file.length();
        }
        return byteSize;
    }

    /**
     * Recurses into each subfolder and adds only file lengths. A non-directory or missing path
     * gives 0, and a folder whose listing is null adds nothing.
     */
    public static long dirSize(File dir) {
        long result = 0;
        if (dir.isDirectory() && dir.exists()) {
            File[] fileList = dir.listFiles();
            for (int i = 0; fileList != null && i < fileList.length; i++) {
                // Recursive call if it's a directory
                if (fileList[i].isDirectory()) {
                    result += dirSize(fileList[i]);
                } else {
                    // Sum the file size in bytes
                    result += fileList[i].length();
                }
            }
            return result; // return the file size
        }
        return result;
    }

    /**
     * Returns an empty string, not "0.0 B", for a null or empty list. Otherwise it sums folders
     * with dirSize and files with length, then formats once.
     */
    public static String getFormattedFileSize(ArrayList<FileModel> fileModels) {
        long byteSize = 0;
        String formatedSize = "";
        if (fileModels == null || fileModels.size() == 0) return formatedSize;
        for (FileModel fileModel : fileModels) {
            if(fileModel.getFile().isDirectory())
                byteSize += dirSize(fileModel.getFile());
            else byteSize += fileModel.getFile().length();
        }
        formatedSize = formatFileSize(byteSize);
        return formatedSize;
    }

    /**
     * Goes through the queue-based getFileSize, so a folder total can differ from the list
     * overload, which uses dirSize.
     */
    public static String getFormattedFileSize(File file) {
        return formatFileSize(getFileSize(file));
    }

    public static String formatFileSize(long byteSize) {
        double size = byteSize;
        double KB = size / 1024;
        double MB = KB / 1024;
        double GB = MB / 1024;
        double TB = GB / 1024;
        String formatedSize = "";
        String extra = "";
        DecimalFormat dec = new DecimalFormat("0.0");
        // Each unit needs a value strictly above 1: exactly 1024 bytes gives KB = 1.0 and falls
        // through to "1024.0 B", while 1536 bytes gives "1.5 KB". DecimalFormat rounds half-even
        // and uses the default locale's decimal separator.
        if (TB > 1) {
            formatedSize = dec.format(TB);
            extra = " TB";
        } else if (GB > 1) {
            formatedSize = dec.format(GB);
            extra = " GB";
        } else if (MB > 1) {
            formatedSize = dec.format(MB);
            extra = " MB";
        } else if (KB > 1) {
            formatedSize = dec.format(KB);
            extra = " KB";
        } else {
            formatedSize = dec.format(size);
            extra = " B";
        }
        return formatedSize.concat(extra);

    }


    /**
     * Builds a fresh set on every call, so each is* check allocates. Extensions are lower-case
     * with a leading dot, an unknown key gives an empty set, and a null key throws
     * NullPointerException from the String switch.
     */
    public static HashSet<String> getExtensions(String type) {
        HashSet<String> extensions = new HashSet<>();
        switch (type) {
            case FILE_AUDIO:
                extensions.add(".mp3");
                extensions.add(".ogg");
                extensions.add(".wav");
                extensions.add(".mid");

                extensions.add(".aac");
                extensions.add(".3ga");
                extensions.add(".m4a");
                extensions.add(".amr");

                // ".3gp" is listed for both audio and video, so callers that test audio first
                // classify it as audio.
                extensions.add(".3gp");
                extensions.add(".opus");
                break;
            case FILE_VIDEO:

                extensions.add(".3gp");
                extensions.add(".mp4");
                extensions.add(".mkv");
                extensions.add(".webm");

                extensions.add(".wmv");
                break;
            case FILE_IMAGE:

                extensions.add(".bmp");
                extensions.add(".gif");
                extensions.add(".jpg");
                extensions.add(".jpeg");
                extensions.add(".png");
                extensions.add(".webp");
                break;
            case FILE_WORD_DOC:
                extensions.add(".doc");
                extensions.add(".docx");
                break;
            case FILE_EXCEL_DOC:

                extensions.add(".xls");
                extensions.add(".xlsx");
                break;
            case FILE_PDF:

                extensions.add(".pdf");
                break;
            default:
                break;
        }
        return extensions;
    }


    public static boolean isAudio(String extension) {
        return getExtensions(FILE_AUDIO).contains(extension);
    }

    public static boolean isVideo(String extension) {
        return getExtensions(FILE_VIDEO).contains(extension);
    }

    public static boolean isImage(String extension) {
        return getExtensions(FILE_IMAGE).contains(extension);
    }


    public static boolean isWordDoc(String extension) {
        return getExtensions(FILE_WORD_DOC).contains(extension);
    }


    public static boolean isExcelDoc(String extension) {
        return getExtensions(FILE_EXCEL_DOC).contains(extension);
    }


    public static boolean isPdf(String extension) {
        return getExtensions(FILE_PDF).contains(extension);
    }

    public static String getNameFromPath(String path) {
        // Takes everything after the last slash: "a/b.jpg" gives "b.jpg", a path without a slash
        // comes back whole, and a trailing slash gives "".
        int lastIndexOfSlash = path.lastIndexOf("/");
        String name = path.substring(lastIndexOfSlash + 1);
        return name;
    }

    public static String getFileName(String path) {
        return getNameFromPath(path);
    }

    /**
     * Counts direct entries, folders and hidden ones included. The plural needs more than one
     * entry, so 0 reads "0 File" and 1 reads "1 File", while a non-directory reads "0 Files".
     */
    public static String getNumberOfFiles(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            int length = files == null ? 0 : files.length;
            return (length > 1) ? length + " Files" : length + " File";
        }
        return "0 Files";
    }

    /**
     * Case-insensitive substring match, so "WhatsApp Images" matches "image" and ".Statuses"
     * matches "statuses"; a null name matches nothing.
     */
    public static boolean isGridFolder(String fileName){
        HashSet<String> holderKeywords = new HashSet<>();
        holderKeywords.add("image");
        holderKeywords.add("video");
        holderKeywords.add("photo");
        holderKeywords.add("stickers");
        holderKeywords.add("statuses");
        holderKeywords.add("thumbs");
        for (String keyword: holderKeywords) {
            if(StringUtils.containsIgnoreCase(fileName,keyword))
                return true;
        }
        return false;
    }

    public static String getExtension(File file) {
        // A path without any dot has no extension
        if (!file.getAbsolutePath().contains(".")) {
            return "";
        }
        // Keeps the dot and the original case, e.g. "/x/IMG.JPG" gives ".JPG". When the file name
        // has no dot, a dot in a folder name is used instead.
        return file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("."));
    }

    public static String getExtensionByName(String fileName) {
        // Needs a dot that is neither first nor last, so ".nomedia" and "file." give "". The
        // result is lower-cased with its dot: "IMG.JPG" gives ".jpg".
        int lastDot = fileName.lastIndexOf('.');
        if (lastDot > 0 && lastDot < fileName.length() - 1) {
            return fileName.substring(lastDot).toLowerCase();
        }
        return "";
    }

    /**
     * Returns "" for null or nonexistent paths, since only an existing file's name is inspected.
     */
    public static String getExtension(String path){

        String extension = "";
        if(path==null)return extension;
        File file = new File(path);
        if(file.exists()){
            extension = getExtensionByName(file.getName());
        }

        return extension;
    }
}
