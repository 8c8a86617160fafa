/*
 * Holds the icon and label views of one drawer row, filled in by NavigationDrawerAdapter.getView.
 */
package com.valbetec.valbetec;

import android.widget.ImageView;
import android.widget.TextView;

public class NavigationDrawerViewHolder {

	final NavigationDrawerAdapter owner;
	public ImageView icon;
	public TextView label;

	protected NavigationDrawerViewHolder(final NavigationDrawerAdapter owner) {
		this.owner = owner;
	}

}
