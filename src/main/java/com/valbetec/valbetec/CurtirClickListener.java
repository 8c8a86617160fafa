/*
 * Starts a new CurtirTask on the fragment that owns the given CurtidasTask each time the like
 * layout is tapped.
 */
package com.valbetec.valbetec;

import android.view.View;

class CurtirClickListener implements View.OnClickListener {

	final CurtidasTask owner;

	CurtirClickListener(final CurtidasTask task) {

		this.owner = task;
	}

	@Override
	public void onClick(View arg0) {

		new CurtirTask(owner.owner).execute();
	}

}
