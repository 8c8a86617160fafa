/*
 * OK handler for the partner-left alert; it only dismisses the dialog and leaves the painting
 * screen open.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

class PartnerLeftDismissListener implements DialogInterface.OnClickListener {

	final PartnerLeftDialogHandler owner;
	
	PartnerLeftDismissListener(PartnerLeftDialogHandler owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
