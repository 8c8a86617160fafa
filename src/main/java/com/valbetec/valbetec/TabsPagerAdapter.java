/*
 * a(int) returns a new AboutFragment, ExperimentFragment or QuemFazParteFragment for positions 0,
 * 1 and 2, and null for any other position; b() returns 3.
 */
package com.valbetec.valbetec;

import android.app.Fragment;
import android.app.FragmentManager;

public class TabsPagerAdapter extends android.support.a.a.h {

	public TabsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment a(int position) {

		switch (position) {
		case 0:
			return new AboutFragment();
		case 1:
			return new ExperimentFragment();
		case 2:
			return new QuemFazParteFragment();
		}

		return null;

	}

	@Override
	public int b() {
		return 3;
	}

}
