/*
 * Calls syncState on the fragment's drawerToggle so the drawer indicator matches whether the
 * drawer is open.
 */
package com.valbetec.valbetec;

class NavigationDrawerRunnable implements Runnable {

	final NavigationDrawerFragment fragment;

	NavigationDrawerRunnable(final NavigationDrawerFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public void run() {

		fragment.drawerToggle.syncState();
	}

}
