package com.valbetec.valbetec;

import android.view.View;

/**
 * Attached to the profile save button and holds the fragment that owns it.
 */
class ProfileSaveClickListener implements View.OnClickListener {
	final PerfilFragment profileFragment;

	ProfileSaveClickListener( PerfilFragment profileFragment ) {
		this.profileFragment = profileFragment;
	}

	@Override
	public void onClick( View v ) {
	}
}
