/*
 * Sets PrincipalActivity.tempoPintura from the tapped time option.
 */
package com.valbetec.valbetec;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class TimeOptionClickListener implements AdapterView.OnItemClickListener {

	final PrincipalActivity activity;
	
	TimeOptionClickListener(PrincipalActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		TextView textView = (TextView) view.findViewById(android.R.id.text1);
		String tempo = textView.getText().toString();
		// The first character of the row text is parsed as a digit, e.g. a label starting "7"
		// gives 7; this value survives only for positions outside 0 to 8.
		char charTempo = tempo.charAt(0);
		tempo = String.valueOf(charTempo);
		activity.tempoPintura = Integer.parseInt(tempo);
				
		// Positions 0 to 8 map to 1, 3, 5, 7, 10, 15, 18, 25 and 30, e.g. position 4 gives 10
		// whatever the label says.
		if(position == 0)
		{
			activity.tempoPintura = 1;
		}
		if(position == 1)
		{
			activity.tempoPintura = 3;
		}
		if(position == 2)
		{
			activity.tempoPintura = 5;
		}
		if(position == 3)
		{
			activity.tempoPintura = 7;
		}
		if(position == 4)
		{
			activity.tempoPintura = 10;
		}
		if(position == 5)
		{
			activity.tempoPintura = 15;
		}
		if(position == 6)
		{
			activity.tempoPintura = 18;
		}
		if(position == 7)
		{
			activity.tempoPintura = 25;
		}
		if(position == 8)
		{
			activity.tempoPintura = 30;
		}
	}
}
