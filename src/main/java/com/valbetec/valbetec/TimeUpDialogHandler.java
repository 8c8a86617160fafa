/*
 * Shows a non-cancelable alert saying the painting time is over and asking the user to save; the
 * message map is ignored and only OK, via TimeUpDismissListener, closes it.
 */
package com.valbetec.valbetec;

import android.app.AlertDialog;

import com.c.i;

import java.util.Map;

class TimeUpDialogHandler extends i {

	final PintarFragment fragment;
	
	TimeUpDialogHandler(PintarFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	protected void a(final Map message)
	{
	    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
	    
		builder.setTitle("Atenção").setMessage("Tempo da pintura acabou, salve sua pintura..").setCancelable(false).setPositiveButton("OK",new TimeUpDismissListener(this));
		
		AlertDialog alert = builder.create();
		
		alert.show();
	}
}
