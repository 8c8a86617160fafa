/*
 * Drawer toggle that rebuilds the host activity's options menu whenever the drawer opens or
 * closes. It also records in the default shared preferences the first time the user opens the
 * drawer.
 */
package com.valbetec.valbetec;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class NavigationDrawerToggle extends ActionBarDrawerToggle {

	final NavigationDrawerFragment fragment;

	NavigationDrawerToggle(final NavigationDrawerFragment fragment,
			final Activity activity, final DrawerLayout drawerLayout,
			final int drawerImageRes, final int openDrawerContentDescRes,
			final int closeDrawerContentDescRes) {

		super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes,
				closeDrawerContentDescRes);

		this.fragment = fragment;

	}

	@Override
	public void onDrawerOpened(final View drawerView) {

		super.onDrawerOpened(drawerView);

		// Skips the work when the fragment is not added, since its activity may then be gone.
		if (!fragment.isAdded()) {
			return;
		}

		if (!fragment.drawerLearned) {

			// o usuario abriu o drawer e isto sinaliza q o usuario sabe como o
			// menu eh utilizado
			fragment.drawerLearned = true;

			// apply saves the flag in the background, while the in-memory drawerLearned keeps this
			// block to the first open.
			PreferenceManager
					.getDefaultSharedPreferences(fragment.getActivity()).edit()
					.putBoolean("navigation_drawer_learned", true).apply();
		}

		// Lets the activity rebuild its action bar menu for the open state.
		fragment.getActivity().invalidateOptionsMenu();
	}

	/**
	 * Chamado quando um navigation drawer foi fechado.
	 */
	@Override
	public void onDrawerClosed(final View drawerView) {

		super.onDrawerClosed(drawerView);

		if (!fragment.isAdded()) {
			return;
		}

		fragment.getActivity().invalidateOptionsMenu();

	}

}
