/*
 * Caches the four text views and the image view of one grid cell so a recycled cell skips
 * findViewById; it also keeps a reference to its adapter.
 */
package com.valbetec.valbetec;

import android.widget.ImageView;
import android.widget.TextView;

public class QuemFazParteHolder {

	final QuemFazParteAdapter adapter;
	public TextView titleView, authorView, albumView, idView;
	public ImageView imageView;
	
	protected QuemFazParteHolder(QuemFazParteAdapter adapter) {
		
		this.adapter = adapter;
		
	}
	
}
