/*
 * Ends the loading state of PintarFragment: a finished page dismisses the loading dialog, and a
 * load error shows a short toast with the error description before dismissing it too.
 */
package com.valbetec.valbetec;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class PintarWebViewClient extends WebViewClient {
	final PintarFragment	fragment;

	PintarWebViewClient( PintarFragment fragment ) {
		this.fragment = fragment;
	}

	@Override
	public void onPageFinished( WebView view, String url ) {
		Log.v( "Terminou carregar 2", "2" );

		fragment.loadingDialog.dismiss();
	}

	@Override
	public void onReceivedError( WebView view, int errorCode, String description, String failingUrl ) {
		Toast.makeText( fragment.getActivity().getApplicationContext(), "Oh no! " + description, Toast.LENGTH_SHORT ).show();

		fragment.loadingDialog.dismiss();
	}
}
