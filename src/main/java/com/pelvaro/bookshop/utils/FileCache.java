/*
 * Picks a cache directory, on external storage when mounted and otherwise the app's internal cache
 * dir, creates it, and maps URLs to files inside it.
 */
package com.pelvaro.bookshop.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class FileCache {

    private File cacheDir;

    public FileCache(Context context) {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cacheDir = new File(Environment.getExternalStorageDirectory(),
                    "LazyList");

        } else {

            cacheDir = context.getCacheDir();
        }

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }


    public File getFile(String url) {
        //I identify images by hashcode.
        String filename = String.valueOf(url.hashCode());

        File f = new File(cacheDir, filename);
        return f;

    }
}
