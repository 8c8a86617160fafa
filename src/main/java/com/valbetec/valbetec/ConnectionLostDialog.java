/*
 * Shows a non-cancellable alert saying the server connection was lost and the painting should be
 * saved. Its only button dismisses the alert and leaves the activity open.
 */
package com.valbetec.valbetec;

import android.app.AlertDialog;

import com.c.i;

import java.util.Map;

class ConnectionLostDialog extends i {
	final PintarFragment	fragment;

	ConnectionLostDialog( PintarFragment fragment ) {
		this.fragment = fragment;
	}

	@Override
	protected void a( Map args ) {
		AlertDialog.Builder builder = new AlertDialog.Builder( fragment.getActivity() );

		builder.setTitle( "Atenção" ).setMessage( "Conexão com servidor perdida, você não pode mais continuar pintado, por favor salve sua pintura." ).setCancelable( false ).setPositiveButton( "OK", new ConnectionLostDialogOkListener( this ) );

		builder.create().show();
	}
}
