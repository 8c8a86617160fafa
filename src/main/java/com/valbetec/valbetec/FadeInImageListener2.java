package com.valbetec.valbetec;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FadeInImageListener2 extends com.d.a.b.f.c {

	static final List animatedUris = Collections
			.synchronizedList(new LinkedList());

	protected FadeInImageListener2() {

	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {

		if (loadedImage != null) {

			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !animatedUris.contains(imageUri);

			if (firstDisplay) {

				// animaçao de aparecer
				com.d.a.b.c.b.a(imageView, 500);
				animatedUris.add(imageUri);
			}

		}

	}

}
