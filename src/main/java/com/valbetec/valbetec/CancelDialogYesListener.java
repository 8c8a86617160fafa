/*
 * Confirms leaving the painting: sends the "fecha" call with the shared WebView and a one-entry
 * map, dismisses the alert, then finishes the hosting activity with the back-slide animation.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

import java.util.HashMap;
import java.util.Map;

class CancelDialogYesListener implements DialogInterface.OnClickListener {
	final CancelPaintDialog	dialog;

	CancelDialogYesListener( CancelPaintDialog dialog ) {
		this.dialog = dialog;
	}

	@Override
	public void onClick( DialogInterface dialog, int which ) {
		Map<String, String> args = new HashMap<String, String>();

		args.put( "fecha", "fecha" );

		PintarActivity.pintarClient.a("fecha", PintarActivity.webView, args );

		// The parameter dialog is the alert itself, while this.dialog is the CancelPaintDialog,
		// used below to reach its fragment's activity.
		dialog.dismiss();

		this.dialog.fragment.getActivity().finish();

		this.dialog.fragment.getActivity().overridePendingTransition( R.anim.back_slide_transition_out, R.anim.back_slide_transition_in );
	}
}
