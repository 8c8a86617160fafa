/*
 * Fades an image view in over 500 ms the first time a given URI finishes loading, and shows later
 * loads of the same URI without the fade.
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

public class FadeInImageListener extends SimpleImageLoadingListener {

    /**
     * Static and synchronized, so every instance and every loader thread shares one record of URIs
     * already faded in; nothing here removes entries.
     */
    static final List<String> shownImages = Collections.synchronizedList(new LinkedList<String>());

    protected FadeInImageListener() {}

    @Override
    public void onLoadingComplete(final String uri, final View imageView, final Bitmap loadedImage) {
        if (loadedImage != null) {
            final ImageView imageView2 = (ImageView)imageView;
            if (!FadeInImageListener.shownImages.contains(uri)) {
                FadeInBitmapDisplayer.animate(imageView2, 500);
                FadeInImageListener.shownImages.add(uri);
            }
        }
    }
}
