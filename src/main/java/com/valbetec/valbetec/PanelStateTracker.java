package com.valbetec.valbetec;

import com.a.a.a.a;
import com.a.a.a.d;

/**
 * Like PanelKeyboardListener, but c only clears popoverOpen and leaves the keyboard as it is.
 */
class PanelStateTracker implements d {

	final PrincipalActivity activity;
	
	PanelStateTracker(PrincipalActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void a(a leftView)
	{
		activity.popoverOpen = true;
	}

	@Override
	public void b(a rightView) {
	}

	@Override
	public void c(a topView) {
		activity.popoverOpen = false;
	}

	@Override
	public void d(a bottomView) {
	}
}
