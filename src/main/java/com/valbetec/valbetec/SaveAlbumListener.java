/*
 * Handles the dialog's "Salvar" button: dismisses the dialog, then starts a SaveAlbumTask that
 * reads the form from the fragment's fields.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

class SaveAlbumListener implements DialogInterface.OnClickListener {
	final GaleriaUsuarioFragment fragment;

	SaveAlbumListener(GaleriaUsuarioFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		new SaveAlbumTask(fragment).execute();
	}
}
