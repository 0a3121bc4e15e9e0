/*
 * A single shared instance keeps a map from URL to bitmap. The map is used both on the calling
 * thread and on one new worker thread per load not found in it, so each access locks on the map
 * itself. Loaded bitmaps are handed to the view through a handler bound to the main looper.
 */
package com.tordaren.android.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows a default image at once, then the picture loaded from its address off the main thread.
 * Loaded pictures are kept in memory for the next call.
 */
public class ImageManager {
	private static ImageManager instance;
	private final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * The context argument is not used or kept.
	 */
	public static synchronized ImageManager getInstance(Context context) {
		if (instance == null) {
			instance = new ImageManager();
		}
		return instance;
	}

	public void displayImage(final ImageView imageView, final String url, int defaultRes) {
		// The default is set before any early return, so a reused ImageView never keeps its
		// previous picture while loading.
		imageView.setImageResource(defaultRes);
		if (url == null || url.trim().equals("")) {
			return;
		}
		Bitmap cached;
		synchronized (cache) {
			cached = cache.get(url);
		}
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		// Two calls for the same uncached URL before either finishes both download it, and the
		// later result replaces the earlier one in the map.
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = load(url);
				// A failed download is not remembered, so the next call for that URL tries again.
				if (bitmap == null) {
					return;
				}
				synchronized (cache) {
					cache.put(url, bitmap);
				}
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						imageView.setImageBitmap(bitmap);
					}
				});
			}
		}).start();
	}

	private static Bitmap load(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(10000);
			byte[] data = HttpUtil.readAll(conn.getInputStream());
			// Data that does not decode yields null, which is treated like a failed download.
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		} catch (Exception e) {
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
