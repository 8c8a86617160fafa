/*
 * Button listener that only closes the clicked dialog, changing nothing on the held
 * PrincipalActivity.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

class PrincipalPromptDismissListener implements DialogInterface.OnClickListener {

	final PrincipalActivity activity;
	
	PrincipalPromptDismissListener(PrincipalActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
