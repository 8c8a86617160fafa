/*
 * Handles the decline button of a paint invitation by passing "recusa", the web view and the
 * stored inviter to serverChannel.a, then closing the dialog.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

class InviteDeclineListener implements DialogInterface.OnClickListener {
	
	final PaintInviteHandler inviteHandler;

	InviteDeclineListener(PaintInviteHandler inviteHandler) {
		
		this.inviteHandler = inviteHandler;
		
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {

		PrincipalActivity.serverChannel.a("recusa", PrincipalActivity.webView, PrincipalActivity.inviter);
		dialog.dismiss();

	}

}
