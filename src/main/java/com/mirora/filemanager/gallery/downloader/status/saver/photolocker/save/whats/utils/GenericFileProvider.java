/*
 * Empty FileProvider subclass that inherits all its content-URI behaviour unchanged.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils;

public class GenericFileProvider extends androidx.core.content.FileProvider {
}
