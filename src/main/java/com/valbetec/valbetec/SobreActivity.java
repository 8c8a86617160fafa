/*
 * Shows a SobreFragment under the subtitle "Sobre" through the ScreenActivity hooks.
 */
package com.valbetec.valbetec;

import android.app.Fragment;

public class SobreActivity extends ScreenActivity {

	@Override
	protected String subtitle() {
		return "Sobre";
	}

	@Override
	protected Fragment createFragment() {
		return new SobreFragment();
	}
}
