/*
 * Dismisses the alert it is attached to and does nothing else, so the painting activity keeps
 * running.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

class PintarBackCancelListener implements DialogInterface.OnClickListener {
	final PintarActivity	activity;

	PintarBackCancelListener( PintarActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onClick( DialogInterface dialog, int which ) {
		dialog.dismiss();
	}
}
