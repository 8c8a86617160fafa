/*
 * Leaves the painting screen after a refused invitation: dismisses the alert, then finishes the
 * fragment's activity with the back-slide animation, which is set after finish so that it applies.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

class PartnerRefusedDialogOkListener implements DialogInterface.OnClickListener {
	final PartnerRefusedDialog	dialog;

	PartnerRefusedDialogOkListener( PartnerRefusedDialog dialog ) {
		this.dialog = dialog;
	}

	@Override
	public void onClick( DialogInterface dialog, int which ) {
		dialog.dismiss();

		this.dialog.fragment.getActivity().finish();

		this.dialog.fragment.getActivity().overridePendingTransition( R.anim.back_slide_transition_out, R.anim.back_slide_transition_in );
	}
}
