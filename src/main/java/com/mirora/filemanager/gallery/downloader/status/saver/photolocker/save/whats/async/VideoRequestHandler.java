/*
 * Adds a Picasso request handler that turns a URI with the video scheme into a bitmap, using
 * FileUtility's thumbnail for the path after the scheme. App registers it when it builds the
 * shared Picasso, so any load of such a URI ends up in load here.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.async;

import android.graphics.Bitmap;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileUtility;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

/**
 * Lets Picasso load "video:&lt;path&gt;" requests: the result is the video's thumbnail.
 */
public class VideoRequestHandler extends RequestHandler {
    public static final String SCHEME_VIDEO = "video";

    @Override
    public boolean canHandleRequest(Request data) {
        // A URI such as video:/sdcard/a.mp4 has the scheme "video" and is handled here; file and
        // http URIs are not.
        return SCHEME_VIDEO.equals(data.uri.getScheme());
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        // Everything after "video:" is the file path.
        String path = request.uri.getSchemeSpecificPart();
        Bitmap thumbnail = FileUtility.getVideoThumbnail(path);
        if (thumbnail == null) {
            // A null thumbnail becomes an IOException, which Picasso treats as a failed load.
            throw new IOException("No thumbnail for " + path);
        }
        return new Result(thumbnail, Picasso.LoadedFrom.DISK);
    }
}
