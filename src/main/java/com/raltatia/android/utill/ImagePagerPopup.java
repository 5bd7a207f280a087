/*
 * Pager adapter that builds each notice page on demand. It inflates an ImageView from pop_image,
 * adds it to the container and returns that same view as the page's key. This is why
 * isViewFromObject compares by identity and destroyItem removes the object it is given.
 */
package com.raltatia.android.utill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.example.popup.volley.VolleyQueue;
import com.raltatia.android.define.LinkType;
import com.raltatia.android.type.Intro;

import face.jeycorp.com.fancyface.R;

import java.util.List;

/**
 * One page per notice, its image loaded from the notice's address. A tap on a page whose link is
 * WEB or APP opens the link; NOUSE pages do nothing.
 */
public class ImagePagerPopup extends PagerAdapter
{
	private Context context;
	private List<Intro> popups;
	private Activity activity;

	public ImagePagerPopup(Context context, List<Intro> popups, Activity activity)
	{
		this.context = context;
		this.popups = popups;
		this.activity = activity;
	}

	@Override
	public int getCount()
	{
		// The list given at construction is kept by reference, so later changes to it show here
		// once the pager is told the data changed.
		return popups.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		final Intro intro = popups.get(position);
		// attachToRoot is false because the view is added with addView below; attaching it here as
		// well would add it twice.
		ImageView image = (ImageView) LayoutInflater.from(context).inflate(R.layout.pop_image, container, false);
		// Loads through the shared Volley image loader. start_pop shows while the image loads and
		// again if the load fails.
		VolleyQueue.getImageLoader(context).get(intro.getImage_url(),
				ImageLoader.getImageListener(image, R.drawable.start_pop, R.drawable.start_pop));
		image.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The constant comes first, so a null link type does nothing instead of throwing.
				if (LinkType.WEB.equals(intro.getLink_type()) || LinkType.APP.equals(intro.getLink_type()))
				{
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(intro.getLink_url())));
				}
			}
		});
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView((View) object);
	}
}
