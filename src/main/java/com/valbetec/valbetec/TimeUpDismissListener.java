/*
 * OK handler for the time-up alert; it only dismisses the dialog, leaving the painting screen in
 * place.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

class TimeUpDismissListener implements DialogInterface.OnClickListener {

	final TimeUpDialogHandler owner;
	
	TimeUpDismissListener(TimeUpDialogHandler owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
