/*
 * Confirms leaving the painting from the activity: sends the "fecha" call with the shared WebView
 * and a one-entry map, dismisses the alert, then finishes the activity with the back-slide
 * animation.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

import java.util.HashMap;
import java.util.Map;

class PintarBackConfirmListener implements DialogInterface.OnClickListener {
	final PintarActivity	activity;

	PintarBackConfirmListener( PintarActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onClick( DialogInterface dialog, int which ) {
		Map<String, String> args = new HashMap<String, String>();

		args.put( "fecha", "fecha" );

		PintarActivity.pintarClient.a("fecha", PintarActivity.webView, args );

		dialog.dismiss();
		
		activity.finish();
		
	    activity.overridePendingTransition( R.anim.back_slide_transition_out, R.anim.back_slide_transition_in );
	}
}
