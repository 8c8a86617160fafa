/*
 * Fades in each search-result image the first time its URI finishes loading. The shown URIs are
 * kept in a list shared by every instance, so a later load of the same URI, as when a row is
 * recycled, shows at once with no animation.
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

public class BuscaImageListener extends SimpleImageLoadingListener {

	/**
	 * Static, so it outlives each adapter and listener. It gains one entry per distinct URI that
	 * loads, and the shown code never clears it.
	 */
	static final List displayedImageUris = Collections.synchronizedList(new LinkedList());
	
	protected BuscaImageListener() {}
	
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
