/*
 * Opens a "Salvando, aguarde..." progress dialog and stores it in fragment.savingDialog, where
 * SaveSuccessHandler later dismisses it; the message map is not read.
 */
package com.valbetec.valbetec;

import android.app.ProgressDialog;

import com.c.i;

import java.util.Map;

class SaveProgressHandler extends i {

	final PintarFragment fragment;
	
	SaveProgressHandler(PintarFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	protected void a(Map message)
	{
		//start progress dialog
    	fragment.savingDialog = new ProgressDialog(fragment.getActivity());
    	fragment.savingDialog.setMessage("Salvando, aguarde...");
    	fragment.savingDialog.show();
	}
}
