/*
 * Cancel button of the loading dialog: it dismisses the dialog and finishes the hosting activity,
 * with no client call or custom transition.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

class PintarFinishListener implements DialogInterface.OnClickListener {
	final PintarFragment fragment;

	PintarFinishListener( PintarFragment fragment ) {
		this.fragment = fragment;
	}

	@Override
	public void onClick( DialogInterface dialog, int which ) {
		dialog.dismiss();
		fragment.getActivity().finish();
	}
}
