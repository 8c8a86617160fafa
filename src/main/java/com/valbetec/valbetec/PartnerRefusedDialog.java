/*
 * Shows a non-cancellable alert saying the partner refused the invitation. PintarFragment hands it
 * to the client under pintura_recusa, and OK closes the painting screen.
 */
package com.valbetec.valbetec;

import android.app.AlertDialog;

import com.c.i;

import java.util.Map;

class PartnerRefusedDialog extends i {
	final PintarFragment fragment;

	PartnerRefusedDialog( PintarFragment fragment ) {
		this.fragment = fragment;
	}

	@Override
	protected void a( Map args ) {
		AlertDialog.Builder builder = new AlertDialog.Builder( fragment.getActivity() );

		builder.setTitle( "Atenção" ).setMessage( "Seu parceiro recusou o convite." ).setCancelable( false ).setPositiveButton( "OK", new PartnerRefusedDialogOkListener( this ) );

		builder.create().show();
	}
}
