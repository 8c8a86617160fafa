/*
 * Button handler for the alert that confirms the recovery e-mail was sent; it only closes the
 * alert.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

class RecuperarSenhaSucessoDialogListener implements
		DialogInterface.OnClickListener {

	final RecuperarSenhaTask task;

	RecuperarSenhaSucessoDialogListener(RecuperarSenhaTask task) {

		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
	}

}
