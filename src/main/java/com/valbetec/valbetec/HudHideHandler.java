/*
 * Reveals the painting page by hiding the fragment's progress bar, making the shared WebView
 * visible and dismissing the loading dialog. It is registered under esconde_hud.
 */
package com.valbetec.valbetec;

import android.view.View;

import com.c.i;

import java.util.Map;

class HudHideHandler extends i {
	final PintarFragment fragment;

	HudHideHandler( PintarFragment fragment ) {
		this.fragment = fragment;
	}

	@Override
	protected void a( Map args ) {
		fragment.progressBar.setVisibility( View.GONE );

		PintarActivity.webView.setVisibility( View.VISIBLE );

		fragment.loadingDialog.dismiss();
	}
}
