/*
 * Only dismisses the general registration error dialog, leaving the form as it was so the user can
 * try again.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

class RegisterErrorDialogListener implements DialogInterface.OnClickListener {

	final RegisterTask task;

	RegisterErrorDialogListener(RegisterTask task) {
		super();
		this.task = task;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
