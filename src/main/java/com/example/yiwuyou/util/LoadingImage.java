/*
 * Downloads one image URL in the background and sets the decoded bitmap on the ImageView passed to
 * execute.
 */
package com.example.yiwuyou.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/* 异步加载网络图片到 ImageView */
public class LoadingImage extends AsyncTask<ImageView, Void, Bitmap> {
	private String url;
	private ImageView imageView;

	public LoadingImage(String url) {
		this.url = url;
	}

	@Override
	protected Bitmap doInBackground(ImageView... params) {
		imageView = params[0];
		// A null or empty URL, a connection or read failure, or undecodable data all give null,
		// and onPostExecute then leaves the view unchanged.
		if (!StringUtil.hasLength(url)) {
			return null;
		}
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
			// Waits at most 10 * 1000 ms, 10 seconds, for the connection.
			con.setConnectTimeout(10 * 1000);
			InputStream in = con.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		if (result != null) {
			imageView.setImageBitmap(result);
		}
	}
}
