/*
 * Fades in a gallery image the first time its URI finishes loading, and shows it without animation
 * on every later load.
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

public class GaleriaFadeInImageListener extends SimpleImageLoadingListener {

	/**
	 * This list is static, so all listener instances share it for the life of the process, and
	 * URIs are never removed from it.
	 */
	static final List loadedImages = Collections.synchronizedList(new LinkedList());

	protected GaleriaFadeInImageListener() {}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			// A null bitmap skips this block, so a failed load still fades in on its next
			// successful load.
			boolean firstDisplay = !loadedImages.contains(imageUri);
			if (firstDisplay) {                                
				FadeInBitmapDisplayer.animate(imageView, 500);
				loadedImages.add(imageUri);
			}
		}
	}
}
