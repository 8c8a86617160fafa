/*
 * OK handler for the painting-finished alert: it dismisses the alert and leaves the activity and
 * the shared WebView in place.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

class PaintFinishedDialogOkListener implements DialogInterface.OnClickListener {
	final PaintFinishedDialog	dialog;

	PaintFinishedDialogOkListener( PaintFinishedDialog dialog ) {
		this.dialog = dialog;
	}

	@Override
	public void onClick( DialogInterface dialog, int which ) {
		dialog.dismiss();
	}
}
