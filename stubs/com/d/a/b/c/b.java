package com.d.a.b.c;

import android.view.View;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * Stand-in for the obfuscated fade-in displayer: hands on to Universal Image Loader's
 * FadeInBitmapDisplayer.
 */
public class b {
	/** Fades view in over durationMillis. */
	public static void a(View view, int durationMillis) {
		FadeInBitmapDisplayer.animate(view, durationMillis);
	}
}
