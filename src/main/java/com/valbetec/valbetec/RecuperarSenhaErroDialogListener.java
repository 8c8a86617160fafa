/*
 * Button handler for the recovery error alerts built by RecuperarSenhaTask; it only closes the
 * alert.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

class RecuperarSenhaErroDialogListener implements
		DialogInterface.OnClickListener {

	final RecuperarSenhaTask task;

	RecuperarSenhaErroDialogListener(RecuperarSenhaTask task) {

		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
	}

}
