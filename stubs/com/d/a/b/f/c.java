package com.d.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Stand-in for the obfuscated simple image loading listener: does nothing unless overridden.
 */
public class c implements a {
	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
	}
}
