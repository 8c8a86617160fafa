/*
 * Starts a new RegisterTask on each tap, but only when isFormValid passes; if it fails, that
 * method has already shown its toast.
 */
package com.valbetec.valbetec;

import android.view.View;

@SuppressWarnings("rawtypes")
class RegisterClickListener implements View.OnClickListener {

	final CadastroFragment fragment;

	RegisterClickListener(CadastroFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		boolean formValid = this.fragment.isFormValid();
		if (formValid) {
			new RegisterTask(this.fragment).execute(new Void[0]);
		}
	}
}
