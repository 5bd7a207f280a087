/*
 * Holds one process-wide Volley request queue and an image loader built on it with a 200-entry
 * bitmap cache. init replaces both. getRequestQueue without a context requires init to have run
 * first, while the context overloads initialise lazily on first use.
 */
package com.example.popup.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class VolleyQueue
{
	private static RequestQueue mRequestQueue;
	private static final int MAX_IMAGE_CACHE_ENTIRES = 200;
	private static ImageLoader mImageLoader;
	private VolleyQueue()
	{

	}

	public static void init(Context context)
	{
		mRequestQueue = Volley.newRequestQueue(context);
		mImageLoader = new ImageLoader(mRequestQueue, new BitmapLruCache(MAX_IMAGE_CACHE_ENTIRES));

	}

	public static RequestQueue getRequestQueue()
	{
		if ( mRequestQueue != null )
		{

			return mRequestQueue;
		}
		else
		{
			// Failing here gives a caller that skipped init a clear error instead of a null queue.
			throw new IllegalStateException("RequestQueue not initialized");
		}

	}

	public static RequestQueue getRequestQueue(Context context)
	{
		if ( mRequestQueue == null )
		{
			init(context);
		}

		return mRequestQueue;

	}

	public static ImageLoader getImageLoader(Context context)
	{
		if ( mImageLoader == null )
		{
			init(context);
		}
		return mImageLoader;
	}
}
