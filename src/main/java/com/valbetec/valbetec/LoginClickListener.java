/*
 * Starts a new LoginTask for the fragment on each tap of the login button, so repeated taps send
 * repeated requests.
 */
package com.valbetec.valbetec;

import android.view.View;

class LoginClickListener implements View.OnClickListener {

	final LoginFragment fragment;

	LoginClickListener(final LoginFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		// login com senha
		new LoginTask(fragment).execute();

	}

}
