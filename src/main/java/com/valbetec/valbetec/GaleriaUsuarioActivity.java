package com.valbetec.valbetec;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

/**
 * One user's gallery. The "ID" extra names the user (the logged-in one when absent) and "NOME"
 * their name.
 */
public class GaleriaUsuarioActivity extends ScreenActivity {

	/**
	 * Static, so the gallery's fragment, tasks and adapters read the intent of the latest gallery.
	 */
	protected static Intent intent;
	/** The latest follow-info load. */
	protected static UsuarioInfoTask usuarioInfoTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		intent = getIntent();
		super.onCreate(savedInstanceState);
	}

	@Override
	protected String subtitle() {
		return "Galeria";
	}

	@Override
	protected Fragment createFragment() {
		return new GaleriaUsuarioFragment();
	}
}
