package com.valbetec.valbetec;

import com.a.a.a.a;
import com.a.a.a.d;

/**
 * Like BuscaPopoverDelegate, but c only clears popoverOpen and leaves the keyboard as it is.
 */
class NotificacaoPopoverDelegate implements d {

	final PrincipalActivity activity;
	
	NotificacaoPopoverDelegate(PrincipalActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void a(a popover)
	{
		activity.popoverOpen = true;
	}

	@Override
	public void b(a popover) {
	}

	@Override
	public void c(a popover) {
		activity.popoverOpen = false;
	}

	@Override
	public void d(a popover) {
	}
}
