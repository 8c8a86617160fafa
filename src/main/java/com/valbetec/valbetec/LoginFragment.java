/*
 * Shows the login form and wires its button to LoginTask, which later reads the e-mail and
 * password straight from emailField and passwordField.
 */
package com.valbetec.valbetec;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class LoginFragment extends Fragment {

	protected TextView emailField;
	protected TextView passwordField;
	protected Button loginButton;

	/**
	 * Android recreates fragments through a public no-argument constructor, so this one must stay.
	 */
	public LoginFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// setup view
		View rootView = inflater.inflate(R.layout.fragment_login, container,
				false);

		// acessar os campos
		emailField = (TextView) rootView.findViewById(R.id.emailLogin);
		passwordField = (TextView) rootView.findViewById(R.id.passwordLogin);
		// These fields are protected so LoginTask, in the same package, can read them once the
		// view exists.
		loginButton = (Button) rootView.findViewById(R.id.btn_login);

		// associar listeners
		loginButton.setOnClickListener(new LoginClickListener(this));

		return rootView;
	}

}
