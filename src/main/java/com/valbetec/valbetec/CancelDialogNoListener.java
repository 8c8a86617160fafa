/*
 * Handles the negative button of the leave-painting alert by dismissing it, so the painting screen
 * stays open.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

class CancelDialogNoListener implements DialogInterface.OnClickListener {
	final CancelPaintDialog	dialog;

	CancelDialogNoListener( CancelPaintDialog dialog ) {
		this.dialog = dialog;
	}

	@Override
	public void onClick( DialogInterface dialog, int which ) {
		dialog.dismiss();
	}
}
