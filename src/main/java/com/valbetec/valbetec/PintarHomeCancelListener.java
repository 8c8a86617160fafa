/*
 * Dismisses its alert and nothing more, leaving the painting activity running.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

class PintarHomeCancelListener implements DialogInterface.OnClickListener {
	final PintarActivity	activity;

	PintarHomeCancelListener( PintarActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onClick( DialogInterface dialog, int which ) {
		dialog.dismiss();
	}
}
