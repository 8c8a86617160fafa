/*
 * Holds the child views of one album grid cell, so AlbumAdapter looks them up once per inflated
 * cell and reuses them when the cell is recycled.
 */
package com.valbetec.valbetec;

import android.widget.ImageView;
import android.widget.TextView;

public class GridItemHolder {

	public TextView idView;

	public TextView albumView;

	public TextView titleView;

	public ImageView imageView;

	public TextView authorView;

	public TextView userIdView;

	final AlbumAdapter adapter;

	protected GridItemHolder(AlbumAdapter adapter) {
		this.adapter = adapter;
	}
}
