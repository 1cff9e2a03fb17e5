/*
 * Gallery adapter over a list of Banner items. Each position gets a full-size ImageView whose
 * picture is fetched in the background by LoadingImage from that banner's photo URL.
 */
package com.example.yiwuyou.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.example.yiwuyou.bean.Banner;

import java.util.ArrayList;

/* 首页广告图 Gallery 的适配器 */
public class FocusAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<Banner> listBanner;

	public FocusAdapter(Context context, ArrayList<Banner> listBanner) {
		this.context = context;
		this.listBanner = listBanner;
	}

	@Override
	public int getCount() {
		return listBanner.size();
	}

	@Override
	public Object getItem(int position) {
		return listBanner.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call creates a new ImageView and starts a new download.
		// The view is returned blank and filled in once the bitmap arrives.
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setLayoutParams(new Gallery.LayoutParams(
				Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
		new LoadingImage(listBanner.get(position).getPhoto()).execute(imageView);
		return imageView;
	}
}
