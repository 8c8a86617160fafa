/*
 * Closes an error dialog from SaveAlbumTask; nothing is reloaded, so the album grid keeps its
 * earlier contents.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

class SaveErrorListener implements DialogInterface.OnClickListener {
	final SaveAlbumTask saveTask;

	SaveErrorListener(SaveAlbumTask saveTask) {
		this.saveTask = saveTask;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
