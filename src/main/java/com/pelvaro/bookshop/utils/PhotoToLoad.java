/*
 * Pairs a requested URL with its ImageView; the loader tasks compare this pair with ImageLoader's
 * view-to-URL map to detect reuse.
 */
package com.pelvaro.bookshop.utils;

import android.widget.ImageView;

/**
 * PhotoToLoad
 */
final class PhotoToLoad
{

    /**
     * 图片对应的url
     */
    public String url;

    /**
     * 需要加载图片的ImageView对象
     */
    public ImageView imageView;

    public PhotoToLoad(ImageLoader imageLoader,String url, ImageView imageView)
    {
        this.url = url;
        this.imageView = imageView;
    }
}
