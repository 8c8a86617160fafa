/*
 * Starts a new SeguirUsuarioTask for the fragment each time the follow button is tapped.
 */
package com.valbetec.valbetec;

import android.view.View;

class FollowClickListener implements View.OnClickListener {
	final GaleriaUsuarioFragment fragment;

	FollowClickListener(GaleriaUsuarioFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		new SeguirUsuarioTask(fragment).execute();

	}
}
