/*
 * Dismisses the dialog whose button was pressed; no state on the held PrincipalActivity is
 * changed.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

class PrincipalDialogDismissListener implements DialogInterface.OnClickListener {

	final PrincipalActivity activity;
	
	PrincipalDialogDismissListener(PrincipalActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
