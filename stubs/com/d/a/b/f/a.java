package com.d.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Stand-in for the obfuscated image loading listener: told when an image has been loaded.
 */
public interface a {
	void a(String imageUri, View view, Bitmap loadedImage);
}
