/*
 * Builds and shows a non-cancellable yes/no alert asking whether to leave without saving the
 * painting. PintarFragment passes an instance to the client under the key cancelar_pintura.
 */
package com.valbetec.valbetec;

import android.app.AlertDialog;

import com.c.i;

import java.util.Map;

class CancelPaintDialog extends i {
	final PintarFragment	fragment;

	CancelPaintDialog( PintarFragment fragment ) {
		this.fragment = fragment;
	}

	@Override
	protected void a( Map args ) {
		AlertDialog.Builder builder = new AlertDialog.Builder( fragment.getActivity() );

		builder.setTitle( "Atenção" ).setMessage( "Você tem certeza que deseja sair sem salvar a pintura?" ).setCancelable( false ).setPositiveButton( "Sim", new CancelDialogYesListener( this ) ).setNegativeButton( "Não", new CancelDialogNoListener( this ) );

		builder.create().show();
	}
}
