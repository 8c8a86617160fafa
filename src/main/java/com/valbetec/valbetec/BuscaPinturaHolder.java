/*
 * Caches the title and image views of one search-result row so a recycled row needs no
 * findViewById calls; it also keeps a reference to its adapter.
 */
package com.valbetec.valbetec;

import android.widget.ImageView;
import android.widget.TextView;

public class BuscaPinturaHolder {

	final BuscaPinturaAdapter adapter;
	public TextView titleView;
	public ImageView imageView;
	
	protected BuscaPinturaHolder(BuscaPinturaAdapter adapter) {
		
		this.adapter = adapter;
		
	}
	
}
