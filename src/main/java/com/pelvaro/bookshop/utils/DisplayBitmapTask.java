/*
 * Runs on the handler's thread after a background load and puts the result into the requesting
 * ImageView, unless that view has since been asked for another URL; a null bitmap shows the
 * placeholder drawable instead.
 */
package com.pelvaro.bookshop.utils;

import android.graphics.Bitmap;

import com.yuetaowang.R;

/**
 * Display bitmap in UI thread
 */
final class DisplayBitmapTask implements Runnable {

    private Bitmap bitmap;

    private PhotoToLoad photoToLoad;

    private ImageLoader imageLoader;

    public DisplayBitmapTask(ImageLoader imageLoader, Bitmap bitmap,
            PhotoToLoad photoToLoad) {
        this.imageLoader = imageLoader;
        this.bitmap = bitmap;
        this.photoToLoad = photoToLoad;
    }

    @Override
    public void run() {
        // Checked again because the view can be rebound between posting and running.
        boolean reused = imageLoader.isViewReused(photoToLoad);
        if (!reused)
        {
            if (null != bitmap)
                photoToLoad.imageView.setImageBitmap(bitmap);
            else
                photoToLoad.imageView.setImageResource(R.drawable.bookpic3);
        }
    }
}
