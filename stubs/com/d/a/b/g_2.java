package com.d.a.b;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Stand-in for the obfuscated image loader the app was built with: hands on to Universal Image
 * Loader's ImageLoader singleton.
 */
public class g_2 {
	private static final g_2 instance = new g_2();

	public static g_2 a() {
		return instance;
	}

	/** Initialises the loader; later calls keep the first configuration. */
	public void a(h config) {
		ImageLoader.getInstance().init(config.configuration);
	}

	/** Loads uri into view and reports the loaded bitmap to listener. */
	public void a(String uri, ImageView view, d_2 options, final com.d.a.b.f.a listener) {
		ImageLoader.getInstance().displayImage(uri, view, options.options, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View imageView, Bitmap loadedImage) {
				listener.a(imageUri, imageView, loadedImage);
			}
		});
	}
}
