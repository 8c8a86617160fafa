package com.valbetec.valbetec;

import android.view.View;

/**
 * Attached to the profile save button; each click saves the fragment's fields.
 */
class ProfileSaveClickListener implements View.OnClickListener {
	final PerfilFragment profileFragment;

	ProfileSaveClickListener( PerfilFragment profileFragment ) {
		this.profileFragment = profileFragment;
	}

	@Override
	public void onClick( View v ) {
		new SaveProfileTask( profileFragment ).execute();
	}
}
