package com.raltatia.android.utill;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import face.jeycorp.com.fancyface.R;

/**
 * Sizes a view after a drawable, scaled by the screen's width over start_pop's width, so the
 * popup frame spans the screen and the parts inside it keep their proportions.
 */
public class AppImgResize
{
	private int width;
	private int height;
	private float scale;

	/**
	 * drawable is a resource id. Its size is read in pixels, as decoded for this screen's density.
	 */
	public AppImgResize(Context context, int drawable)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Only the bounds are read: outWidth and outHeight are filled, no pixels are allocated,
		// and decodeResource returns null.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(context.getResources(), R.drawable.start_pop, options);
		// Example: a 1080-pixel-wide screen and a 540-wide start_pop give a scale of 2.0.
		scale = (float) context.getResources().getDisplayMetrics().widthPixels / options.outWidth;
		// options is reused with inJustDecodeBounds still true, so this call also reads only the
		// size.
		BitmapFactory.decodeResource(context.getResources(), drawable, options);
		width = options.outWidth;
		height = options.outHeight;
	}

	public void resize(View view)
	{
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// Rounded to the nearest pixel: a 101-pixel side at scale 1.5 gives 152.
		params.width = Math.round(width * scale);
		params.height = Math.round(height * scale);
		view.setLayoutParams(params);
	}

	public void resizeWidth(View view)
	{
		// The height keeps whatever the layout gave it.
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = Math.round(width * scale);
		view.setLayoutParams(params);
	}
}
