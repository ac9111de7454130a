/*
 * Loads images for ImageViews asynchronously with two cache levels. displayImage records which URL
 * each view wants, serves memory hits at once, and otherwise queues a PhotosLoader on a pool of
 * five threads while showing a placeholder. The worker reads the file cache or downloads into it,
 * stores the bitmap in memoryCache and posts a DisplayBitmapTask through handler. isViewReused is
 * checked along the way so a recycled view never receives a stale image.
 */
package com.pelvaro.bookshop.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import com.taldabex.ui.CryptoUtil;
import com.yuetaowang.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader
{
    MemoryCache memoryCache = new MemoryCache();
    private FileCache fileCache;
    /**
     * Maps each view to the URL it most recently requested; weak keys let discarded views be
     * collected, and the synchronized wrapper lets worker threads read it while the UI thread
     * writes.
     */
    private Map imageViews =
            Collections.synchronizedMap(new WeakHashMap());
    private ExecutorService executor;

    /**
     * A no-argument Handler binds to the creating thread's Looper, so the loader must be built on
     * the UI thread for display tasks to run there.
     */
    Handler handler = new Handler(); // 处理器对象

    public ImageLoader(Context context)
    {
        fileCache = new FileCache(context);
        executor = Executors.newFixedThreadPool(5);
    }

    // 显示图片的函数
    public void displayImage(String url, ImageView imageView)
    {
        // Recorded before any lookup so an older pending load for this view is seen as stale.
        imageViews.put(imageView, url);
        Bitmap bitmap = memoryCache.get(url);
        if (bitmap != null)
        {
            imageView.setImageBitmap(bitmap);
        } else
        {
            // 提交到线程池进行下载
            queuePhoto(url, imageView);
         // 开始一个线程进行加载图片，同时设置为显示默认图片
            imageView.setImageResource(R.drawable.bookpic3);
        }
    }

    // 任务队列的管理
    private void queuePhoto(String url, ImageView imageView)
    {
        // 创建需要下载的请求
        PhotoToLoad photoToLoad = new PhotoToLoad(this,url, imageView);

        // 将任务提交到线程池
        executor.submit(new PhotosLoader(this,photoToLoad));
    }

    // 根据url从网络（或缓存）加载得到图片对象
    Bitmap getBitmap(String url)
    {
        // Cache first: a missing or undecodable file makes decodeFile return null, and the code
        // falls through to the download.
        File f = fileCache.getFile(url);
        // 先从文件缓存中查找是否有
        Bitmap b = decodeFile(f);
        if (b != null)
            return b;

        // 最后从指定的url中下载
        try
        {
            Bitmap bitmap = null;
            URL imageUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) imageUrl
                    .openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setInstanceFollowRedirects(true);
            // The download is written straight into the cache file, then decoded from disk with
            // the same downsampling as a cache hit.
            try (InputStream is = conn.getInputStream();
                    OutputStream os = new FileOutputStream(f)) {
                CryptoUtil.copyStream(is, os);
            } finally {
                conn.disconnect();
            }
            bitmap = decodeFile(f);
            return bitmap;
        }
        catch (Throwable ex)
        {
            ex.printStackTrace();
            // Out of memory clears memoryCache; every failure returns null, which the display task
            // shows as the placeholder.
            if (ex instanceof OutOfMemoryError)
                memoryCache.clear();
            return null;
        }
    }

    // 解码图片文件用来减少内存消耗
    private static Bitmap decodeFile(File f)
    {
        try
        {
            // 解码图片的宽高
            BitmapFactory.Options o = new BitmapFactory.Options();
            // Bounds-only pass: reads width and height without allocating pixels.
            o.inJustDecodeBounds = true;
            FileInputStream stream1 = new FileInputStream(f);
            BitmapFactory.decodeStream(stream1, null, o);
            stream1.close();

            // 找到合适的缩放比例的2的倍数
            final int REQUIRED_SIZE = 70;
            int width_tmp = o.outWidth, height_tmp = o.outHeight;
            int scale = 1;
            // Halves while both sides stay at least 70 after halving; for example 300x200 goes to
            // 150x100 with scale 2, then 100/2 = 50 stops it.
            while (true)
            {
                if (width_tmp / 2 < REQUIRED_SIZE
                        || height_tmp / 2 < REQUIRED_SIZE)
                    break;
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }

            // 选择合适的图片
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            FileInputStream stream2 = new FileInputStream(f);
            Bitmap bitmap = BitmapFactory.decodeStream(stream2, null, o2);
            stream2.close();
            return bitmap;
        }
        catch (FileNotFoundException e)
        {
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    final boolean isViewReused(PhotoToLoad photoToLoad)
    {
        String tag = (String) imageViews.get(photoToLoad.imageView);
        // True when the view no longer maps to this URL, either because it was asked for another
        // one or because its entry is gone.
        if (tag == null || !tag.equals(photoToLoad.url))
            return true;
        return false;
    }

}
