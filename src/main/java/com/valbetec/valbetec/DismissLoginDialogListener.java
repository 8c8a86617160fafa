/*
 * Dialog button handler that closes the dialog it is attached to, whichever button was pressed.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

class DismissLoginDialogListener implements DialogInterface.OnClickListener {

	final LoginActivity activity;

	DismissLoginDialogListener(final LoginActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
	}

}
