/*
 * Dialog button handler that only dismisses its dialog, so the album form is closed without
 * saving.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {
	final GaleriaUsuarioFragment fragment;

	CloseDialogListener(GaleriaUsuarioFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
