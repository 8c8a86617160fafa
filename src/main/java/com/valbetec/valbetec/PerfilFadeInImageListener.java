/*
 * Fades in a loaded profile image over 500 ms, but only the first time its URI completes with a
 * bitmap. Because shownUrls is static, that record is shared by every instance, and later loads of
 * the same URI appear without the fade.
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

public class PerfilFadeInImageListener extends SimpleImageLoadingListener {
	static final List<String>	shownUrls	= Collections.synchronizedList( new LinkedList<String>() );

	protected PerfilFadeInImageListener() {
	}

	@Override
	public void onLoadingComplete( String avatarUri, View view, Bitmap loadedImage ) {
		if( loadedImage != null ) {
			ImageView imageView = ( ImageView )view;
			boolean safeShow = !shownUrls.contains( avatarUri );

			if( safeShow ) {
				FadeInBitmapDisplayer.animate( imageView, 500 );
				shownUrls.add( avatarUri );
			}
		}
	}
}
