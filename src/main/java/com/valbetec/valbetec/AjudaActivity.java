/*
 * Gives ScreenActivity the "Ajuda" subtitle and a new AjudaFragment for its container.
 */
package com.valbetec.valbetec;

import android.app.Fragment;

/**
 * Help screen, opened from home.
 */
public class AjudaActivity extends ScreenActivity {

	@Override
	protected String subtitle() {
		return "Ajuda";
	}

	@Override
	protected Fragment createFragment() {
		return new AjudaFragment();
	}
}
