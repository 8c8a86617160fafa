/*
 * Button handler for the login error alerts built by LoginTask; pressing it just closes the alert.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

class LoginErroDialogListener implements DialogInterface.OnClickListener {

	final LoginTask task;

	LoginErroDialogListener(final LoginTask task) {

		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
	}

}
