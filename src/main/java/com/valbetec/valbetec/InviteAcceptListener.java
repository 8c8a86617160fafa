/*
 * Handles the accept button of a paint invitation. It closes the dialog, passes "pintura_aceita"
 * with the web view and the stored inviter to serverChannel.a, then starts PintarActivity in
 * "dupla" mode. The launch parameters combine the logged-in user's stored id and country with the
 * inviter's usuario, tempo and pais from PrincipalActivity.inviter, plus a device code taken from
 * the screen size.
 */
package com.valbetec.valbetec;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;

class InviteAcceptListener implements DialogInterface.OnClickListener {
	
	final PaintInviteHandler inviteHandler;

	InviteAcceptListener(PaintInviteHandler inviteHandler) {
		
		this.inviteHandler = inviteHandler;
		
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {

		dialog.dismiss();

		PrincipalActivity.serverChannel.a("pintura_aceita", PrincipalActivity.webView, PrincipalActivity.inviter);

		int device = 2; // default = 2: celular

		// Only an extra-large screen layout sets 1; large, normal, small and undefined sizes all
		// leave 2.
		if ((inviteHandler.principalFragment.getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK) == 
				Configuration.SCREENLAYOUT_SIZE_LARGE) {

			device = 2;

		} else if ((inviteHandler.principalFragment.getResources().getConfiguration().screenLayout & 
				Configuration.SCREENLAYOUT_SIZE_MASK) == 
				Configuration.SCREENLAYOUT_SIZE_NORMAL) {

			device = 2;

		} else if ((inviteHandler.principalFragment.getResources().getConfiguration().screenLayout & 
				Configuration.SCREENLAYOUT_SIZE_MASK) == 
				Configuration.SCREENLAYOUT_SIZE_SMALL) {

			device = 2;

		} else if ((inviteHandler.principalFragment.getResources().getConfiguration().screenLayout & 
				Configuration.SCREENLAYOUT_SIZE_MASK) == 
				Configuration.SCREENLAYOUT_SIZE_XLARGE) {

			device = 1; // tablet

		}

		// This is the same preference file that
		// PrincipalFragment reads.
		SharedPreferences loginData = inviteHandler.principalFragment.getActivity().getBaseContext()
				.getSharedPreferences(inviteHandler.principalFragment.getString(R.string.preference_login), Context.MODE_PRIVATE);
		final Intent intent = new Intent(inviteHandler.principalFragment.getActivity(), PintarActivity.class);

		intent.putExtra("TIPO", "dupla");
		intent.putExtra("URL", inviteHandler.principalFragment.getString(R.string.url_pintador));
		// Both countries go through toCountryCode. For example, id "7", inviter usuario "9", tempo
		// "60", a phone-sized screen and both countries "Brasil" give
		// "id1=7&id2=9&tipo=1&tempo=60&dupla=nao&device=2&pais1=br&pais2=br". An inviter map with
		// no "pais" key becomes the text "null", which has no mapping and passes through
		// unchanged.
		intent.putExtra("PARAMETROS", 
				"id1=" + loginData.getString("id", "") + 
				"&id2=" + PrincipalActivity.inviter.get("usuario") + 
				"&tipo=1" +
				"&tempo=" + PrincipalActivity.inviter.get("tempo") +
				"&dupla=nao" +
				"&device=" + String.valueOf(device) +
				"&pais1=" + inviteHandler.principalFragment.toCountryCode(loginData.getString("pais", "")) +
				"&pais2=" + inviteHandler.principalFragment.toCountryCode(String.valueOf(PrincipalActivity.inviter.get("pais")))
				);

		inviteHandler.principalFragment.startActivity(intent);

	}

}
