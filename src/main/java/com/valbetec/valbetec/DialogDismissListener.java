/*
 * Button listener that dismisses the dialog whose button was clicked.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
