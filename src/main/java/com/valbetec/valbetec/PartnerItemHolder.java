/*
 * Caches the four child views of one partner-list row so PartnerListAdapter.getView can refill a
 * recycled row without searching it again.
 */
package com.valbetec.valbetec;

import android.widget.ImageView;
import android.widget.TextView;

public class PartnerItemHolder {
	public TextView idText;
	public TextView nameText;
	public TextView countryText;
	public ImageView flagImage;
	
	final PartnerListAdapter adapter;
	
	protected PartnerItemHolder(PartnerListAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	
}
