/*
 * Fades in a grid image over 500 ms the first time its URI finishes loading. Each such URI is
 * recorded in a static list shared by all instances, so later loads of the same URI, as when a
 * cell is recycled or the screen is rebuilt, show at once.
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

public class QuemFazParteImageListener extends SimpleImageLoadingListener {

	static final List displayedImageUris = Collections.synchronizedList(new LinkedList());
	
	protected QuemFazParteImageListener() {}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		
		// A null bitmap is skipped and its URI is not recorded, so a later successful load still
		// fades in.
		if (loadedImage != null) {
			
			ImageView imageView = (ImageView) view;
			
			boolean firstDisplay = !displayedImageUris.contains(imageUri);

			if (firstDisplay) {
				
				FadeInBitmapDisplayer.animate(imageView, 500);
				displayedImageUris.add(imageUri);
				
			}
			
		}
	 
	}
	
}
