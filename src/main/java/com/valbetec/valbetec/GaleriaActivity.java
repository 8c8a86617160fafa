package com.valbetec.valbetec;

import android.app.Fragment;

/**
 * Grid of the latest paintings, opened from home.
 */
public class GaleriaActivity extends ScreenActivity {

	@Override
	protected String subtitle() {
		return "Galeria";
	}

	@Override
	protected Fragment createFragment() {
		return new GaleriaFragment();
	}
}
