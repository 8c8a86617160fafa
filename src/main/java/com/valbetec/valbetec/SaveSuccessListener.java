/*
 * When the success dialog's button is pressed, starts a new LoadAlbumsTask so the albums grid is
 * rebuilt from the server, then closes the dialog.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

class SaveSuccessListener implements DialogInterface.OnClickListener {
	final SaveAlbumTask saveTask;

	SaveSuccessListener(SaveAlbumTask saveTask) {
		this.saveTask = saveTask;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new LoadAlbumsTask(saveTask.fragment).execute();
		dialog.dismiss();
	}
}
