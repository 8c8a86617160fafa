/*
 * Overrides a(Map) with an empty body, so maps passed to it have no effect; it keeps the
 * PrincipalFragment it was built with.
 */
package com.valbetec.valbetec;

import java.util.Map;

class NotificationHandler extends com.c.i {
	
	final PrincipalFragment principalFragment;

	NotificationHandler(PrincipalFragment principalFragment) {
		
		this.principalFragment = principalFragment;
		
	}
	
	@Override
	protected void a(Map notification) {
		
		// notifications are received but not handled
		
	}
	
}
