/*
 * Gives ScreenActivity the "Cadastro" subtitle and a new CadastroFragment holding the registration
 * form.
 */
package com.valbetec.valbetec;

import android.app.Fragment;

/**
 * Registration form, opened from login.
 */
public class CadastroActivity extends ScreenActivity {

	@Override
	protected String subtitle() {
		return "Cadastro";
	}

	@Override
	protected Fragment createFragment() {
		return new CadastroFragment();
	}
}
