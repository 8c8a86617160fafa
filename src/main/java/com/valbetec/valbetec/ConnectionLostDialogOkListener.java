/*
 * OK handler for the connection-lost alert: it only dismisses the alert, with no client call and
 * without finishing the activity.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

class ConnectionLostDialogOkListener implements DialogInterface.OnClickListener {
	final ConnectionLostDialog	dialog;

	ConnectionLostDialogOkListener( ConnectionLostDialog dialog ) {
		this.dialog = dialog;
	}

	@Override
	public void onClick( DialogInterface dialog, int which ) {
		dialog.dismiss();
	}
}
