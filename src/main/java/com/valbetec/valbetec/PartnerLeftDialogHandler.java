/*
 * Shows a non-cancelable alert saying the partner left the shared painting; the message map is
 * ignored and only the OK button, through PartnerLeftDismissListener, closes it.
 */
package com.valbetec.valbetec;

import android.app.AlertDialog;

import com.c.i;

import java.util.Map;

class PartnerLeftDialogHandler extends i {

	final PintarFragment fragment;
	
	PartnerLeftDialogHandler(PintarFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	protected void a(final Map message)
	{
	    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
	    
		builder.setTitle("Atenção").setMessage("Seu parceiro saiu da pintura e você não pode mais continuar pintado, por favor salve sua pintura.").setCancelable(false).setPositiveButton("OK",new PartnerLeftDismissListener(this));
		
		AlertDialog alert = builder.create();
		
		alert.show();
	}
}
