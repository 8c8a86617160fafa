/*
 * Caches one popover row's image and text views as the row's tag, so BuscaPopoverAdapter can
 * rebind a recycled row without searching its views again.
 */
package com.valbetec.valbetec;

import android.widget.ImageView;
import android.widget.TextView;

public class BuscaPopoverHolder {

	final BuscaPopoverAdapter adapter;

	public ImageView image;
	public TextView text;

	protected BuscaPopoverHolder(BuscaPopoverAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
