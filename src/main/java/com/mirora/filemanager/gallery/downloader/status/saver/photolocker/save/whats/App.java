package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats;

import android.app.Application;

import androidx.core.content.ContextCompat;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.async.VideoRequestHandler;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.sharedPref.AppPreferences;
import com.squareup.picasso.Picasso;

/**
 * The application: keeps itself for static access and owns the one Picasso that also loads video
 * thumbnails.
 */
public class App extends Application {
    public static App instance;
    public Picasso picasso;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppPreferences.init(this);
        // Picasso.get() callers get the same instance, video handler included.
        Picasso.setSingletonInstance(getPicassoInstance());
    }

    public Picasso getPicassoInstance() {
        if (picasso == null) {
            picasso = new Picasso.Builder(this).addRequestHandler(new VideoRequestHandler()).build();
        }
        return picasso;
    }

    public static int getcolor(int colorRes) {
        return ContextCompat.getColor(instance, colorRes);
    }

    public static String getstring(int stringRes) {
        return instance.getString(stringRes);
    }
}
