/*
 * Fades a loaded flag image in over 500 ms the first time its URI is displayed; later loads of the
 * same URI appear without the animation.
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

public class FlagFadeInImageListener extends SimpleImageLoadingListener {

    /**
     * Static and synchronized, so every instance and every adapter shares it, and it only grows
     * while the process lives.
     */
    final static List displayedImageUris = Collections.synchronizedList(new LinkedList());

    protected FlagFadeInImageListener()
    {

    }
    
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
        // With a null bitmap the URI is not recorded, so a later successful load still fades in.
        if (loadedBitmap != null) {
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !displayedImageUris.contains(imageUri);
            if (firstDisplay) {
                FadeInBitmapDisplayer.animate(imageView, 500);
                displayedImageUris.add(imageUri);
            }
        }
    }
    
}
