/*
 * Caches the three child views of one live-list row so LiveListAdapter.getView skips repeated
 * findViewById calls on recycled rows.
 */
package com.valbetec.valbetec;

import android.widget.ImageView;
import android.widget.TextView;

public class LiveItemHolder {
	public TextView infoText;
	public TextView userText;
	public ImageView flagImage;
	
	final LiveListAdapter adapter;
	
	protected LiveItemHolder(LiveListAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	
}
