/*
 * Button listener that dismisses the clicked dialog and leaves the held PrincipalActivity
 * unchanged.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

class PrincipalAlertDismissListener implements DialogInterface.OnClickListener {

	final PrincipalActivity activity;
	
	PrincipalAlertDismissListener(PrincipalActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
