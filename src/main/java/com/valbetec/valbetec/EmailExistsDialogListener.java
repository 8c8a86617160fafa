/*
 * Only dismisses the email-already-used dialog; the stored task is not touched, so the form stays
 * filled in for the user to enter another email.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

class EmailExistsDialogListener implements DialogInterface.OnClickListener {

	final RegisterTask task;

	EmailExistsDialogListener(RegisterTask task) {
		super();
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}	
}
