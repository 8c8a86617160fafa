/*
 * Fades in a loaded drawer image only the first time its URI shows a bitmap in this process; later
 * loads of the same URI appear at once.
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

public class NavigationDrawerFadeInImageListener extends SimpleImageLoadingListener {

	/**
	 * Static and synchronized, so every instance and thread shares one record for the life of the
	 * process.
	 */
	static final List animatedUris = Collections
			.synchronizedList(new LinkedList());

	protected NavigationDrawerFadeInImageListener() {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

		// A failed load with a null bitmap records nothing, so a later success still fades in.
		if (loadedImage != null) {

			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !animatedUris.contains(imageUri);

			if (firstDisplay) {

				// animaçao de aparecer
				FadeInBitmapDisplayer.animate(imageView, 500);
				animatedUris.add(imageUri);
			}

		}

	}

}
