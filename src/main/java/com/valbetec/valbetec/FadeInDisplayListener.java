/*
 * Image loading listener that fades a loaded bitmap in the first time its URI is shown in the
 * process, and shows it at once after that. The record of shown URIs is a static synchronized list
 * shared by every instance, so the fragment and the adapter count together.
 */
package com.valbetec.valbetec;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FadeInDisplayListener extends SimpleImageLoadingListener {

	/**
	 * URIs already faded in; contains is a linear scan over this list.
	 */
	static final List displayedUrls = Collections
			.synchronizedList(new LinkedList());

	protected FadeInDisplayListener() {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
		if (loadedBitmap != null) {
			ImageView imageView = (ImageView) view;
			// fade in only the first time an image is shown
			boolean firstDisplay = !displayedUrls.contains(imageUri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				displayedUrls.add(imageUri);
			}
		}
	}
}
