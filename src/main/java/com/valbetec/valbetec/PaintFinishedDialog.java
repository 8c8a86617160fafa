/*
 * Shows a non-cancellable alert saying the user finished the painting. PintarFragment hands it to
 * the client under pintura_fim, and its OK button only dismisses the alert.
 */
package com.valbetec.valbetec;

import android.app.AlertDialog;

import com.c.i;

import java.util.Map;

class PaintFinishedDialog extends i {
	final PintarFragment	fragment;

	PaintFinishedDialog( PintarFragment fragment ) {
		this.fragment = fragment;
	}

	@Override
	protected void a( Map args ) {
		AlertDialog.Builder builder = new AlertDialog.Builder( fragment.getActivity() );

		builder.setTitle( "Atenção" ).setMessage( "O usuário finalizou a pintura." ).setCancelable( false ).setPositiveButton( "OK", new PaintFinishedDialogOkListener( this ) );

		builder.create().show();
	}
}
