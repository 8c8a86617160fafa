package com.valbetec.valbetec;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class BuscaImageListener extends com.d.a.b.f.c {

	/**
	 * This static list is separate from the one in QuemFazParteImageListener. The same URI is
	 * therefore tracked independently on each screen.
	 */
	static final List displayedImageUris = Collections.synchronizedList(new LinkedList());
	
	protected BuscaImageListener() {}
	
	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		
		if (loadedImage != null) {
			
			ImageView imageView = (ImageView) view;
			
			// Only the first successful load of a URI reaches the display call; null bitmaps are
			// skipped.
			boolean firstDisplay = !displayedImageUris.contains(imageUri);

			if (firstDisplay) {
				
				com.d.a.b.c.b.a(imageView, 500);
				displayedImageUris.add(imageUri);
				
			}
			
		}
	 
	}
	
}
