/*
 * Confirm handler of the password-recovery dialog: it closes that dialog and then starts a
 * RecuperarSenhaTask, which shows its own progress dialog.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

class RecuperarSenhaClickListener implements DialogInterface.OnClickListener {

	final LoginActivity activity;

	RecuperarSenhaClickListener(final LoginActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// fechar o dialog da caixa
		dialog.dismiss();

		new RecuperarSenhaTask(activity).execute();
	}

}
