/*
 * Holds the six views of one gallery grid cell, filled once when GaleriaAdapter inflates the cell
 * and reused whenever the cell is recycled.
 */
package com.valbetec.valbetec;

import android.widget.ImageView;
import android.widget.TextView;

public class GaleriaViewHolder {

	final GaleriaAdapter adapter;

	public ImageView image;
	public TextView titleText;
	public TextView idText;
	public TextView userIdText;
	public TextView authorText;
	public TextView albumText;
	
	protected GaleriaViewHolder(GaleriaAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
