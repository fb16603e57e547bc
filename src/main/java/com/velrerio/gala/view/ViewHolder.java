/*
 * Caches the child views of one row, so repeated lookups by id skip findViewById, and provides
 * setters that fetch a child through that cache and change it. Most setters return this, so calls
 * can be chained; setText returns the TextView itself instead. Image setters hand URL loading to
 * ImageLoad.
 */
package com.velrerio.gala.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrerio.gala.R;
import com.velrerio.gala.imageload.ImageLoad;

public class ViewHolder
{
	public static final int default_banner_image = R.mipmap.defaul_banner;
	/**
	 * Maps a view id to the view found for it. A null lookup result is stored, but get still
	 * returns null for it, so the next request calls findViewById again.
	 */
	private final SparseArray<View> mViews;
	private View mConvertView;
	/**
	 * The holder is tied to a single convertView for its whole lifetime.
	 */
	ViewHolder(View convertView)
	{
		mViews = new SparseArray<View>();
		mConvertView = convertView;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int viewId)
	{
		View view = mViews.get(viewId);
		if (view == null)
		{
			view = mConvertView.findViewById(viewId);
			mViews.put(viewId, view);
		}
		return (T) view;
	}

	public View setText(int viewId, String text)
	{
		TextView view = getView(viewId);
		view.setText(text);
		return view;
	}

	public ViewHolder setTextColor(int viewId, int color)
	{
		TextView view = getView(viewId);
		view.setTextColor(color);
		return this;
	}

	public ViewHolder setImageResource(int viewId, int resId)
	{
		ImageView view = getView(viewId);
		view.setImageResource(resId);
		return this;
	}

	public ViewHolder setVisibility(int viewId, int visibility) {
		View view = getView(viewId);
		view.setVisibility(visibility);
		return this;
	}
	public ViewHolder setImageBitmap(int viewId, Bitmap bm)
	{
		ImageView view = getView(viewId);
		view.setImageBitmap(bm);
		return this;
	}
	public ViewHolder setBackColor(int viewId, int color,int redId)
	{
		TextView view = getView(viewId);
		view.setBackgroundColor(color);
		return this;
	}
	public ViewHolder setImageByUrl(int viewId, String url,Context context)
	{
		ImageLoad.loadImgDefault(context, getView(viewId),
				url);
		return this;
	}

	/**
	 * Takes the ImageView directly, so this method bypasses the id cache.
	 */
	public void setImageFix_xy(Context context, ImageView imageView, String url) {
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// Treats null, an empty string and the literal text "null" as no URL, and shows the
		// default banner instead of loading anything.
		if(url==null ||url.equals("") || url.equals("null")) {
			imageView.setImageResource(R.mipmap.defaul_banner);
		}
		else{
			ImageLoad.loadImgDefault(context, imageView, url);

		}

	}

	public ViewHolder setImageByUrl(int viewId, String url,Context context,int mipyMapId)
	{
		ImageLoad.loadImgDefault(context, getView(viewId),
				url, mipyMapId);
		return this;
	}


}
