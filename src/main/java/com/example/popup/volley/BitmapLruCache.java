package com.example.popup.volley;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * Keeps the last maxEntries bitmaps that ImageLoader fetched, keyed by its cache key.
 */
public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache
{
	/**
	 * With the default sizeOf every entry counts as one, so maxEntries is a number of bitmaps, not
	 * of bytes.
	 */
	public BitmapLruCache(int maxEntries)
	{
		super(maxEntries);
	}

	@Override
	public Bitmap getBitmap(String url)
	{
		return get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap)
	{
		put(url, bitmap);
	}
}
