/*
 * Dismisses its alert, finishes the activity and applies the back-slide animation. Unlike
 * PintarBackConfirmListener, it makes no "fecha" call to the client first.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

class PintarHomeConfirmListener implements DialogInterface.OnClickListener {
	final PintarActivity	activity;

	PintarHomeConfirmListener( PintarActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onClick( DialogInterface dialog, int which ) {
		dialog.dismiss();
		activity.finish();
		
	    activity.overridePendingTransition( R.anim.back_slide_transition_out, R.anim.back_slide_transition_in );
	}
}
