/*
 * Overrides a(Map) to show a dialog that cannot be cancelled, naming the inviting user, with
 * Aceitar and Recusar buttons wired to the accept and decline listeners.
 */
package com.valbetec.valbetec;

import android.app.AlertDialog;

import java.util.Map;

class PaintInviteHandler extends com.c.i {
	
	final PrincipalFragment principalFragment;

	PaintInviteHandler(PrincipalFragment principalFragment) {
		
		this.principalFragment = principalFragment;
		
	}
	
	@Override
	protected void a(Map user) {
		
		AlertDialog.Builder alerta = new AlertDialog.Builder(
				principalFragment.getActivity());

        // Stored statically before the dialog appears because both button listeners read the
        // inviter from PrincipalActivity, not from this call; a newer invite overwrites it.
        PrincipalActivity.inviter = user;
        
		alerta.setTitle("Mensagem")
				.setMessage("Ol\u00e1, " + user.get("nome") + " deseja pintar com voc\u00ea!")
				.setCancelable(false)
				.setPositiveButton("Aceitar", new InviteAcceptListener(this))
				.setNegativeButton("Recusar", new InviteDeclineListener(this));

		AlertDialog alert = alerta.create();
		alert.show();
		
	}
	
}
