/*
 * Background task run on ImageLoader's pool: it skips the work if the view was rebound, fetches
 * the bitmap from the file cache or network, stores it in memoryCache, and posts the display step
 * to the UI handler.
 */
package com.pelvaro.bookshop.utils;

import android.graphics.Bitmap;

/**
 * PhotosLoader
 */
final class PhotosLoader implements Runnable
{

    private PhotoToLoad photoToLoad;

    private ImageLoader imageLoader;

    PhotosLoader(ImageLoader imageLoader, PhotoToLoad photoToLoad)
    {
        this.imageLoader = imageLoader;
        this.photoToLoad = photoToLoad;
    }

    @Override
    public void run()
    {
        try
        {
            // The first check skips the fetch entirely when the view was rebound while the task
            // waited in the queue.
            boolean reused = imageLoader.isViewReused(photoToLoad);
            if (reused)
            {
                return;
            }
            Bitmap bmp = imageLoader.getBitmap(photoToLoad.url);
            // Stored before the second reuse check, so the result is cached even when this view no
            // longer wants it.
            imageLoader.memoryCache.put(photoToLoad.url, bmp);
            // Rechecked after the slow fetch, since the view may have been rebound meanwhile.
            reused = imageLoader.isViewReused(photoToLoad);
            if (reused)
            {
                return;
            }
            DisplayBitmapTask displayBitmapRunnable = new DisplayBitmapTask(
                    imageLoader, bmp, photoToLoad);
            // 更新界面需要通过handler在UI线程中进行
            imageLoader.handler.post(displayBitmapRunnable);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }
}
