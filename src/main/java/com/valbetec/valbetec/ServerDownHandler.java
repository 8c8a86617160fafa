/*
 * Overrides a(Map) to set the static PrincipalActivity.connected flag to false, whatever map it
 * receives.
 */
package com.valbetec.valbetec;

import java.util.Map;

class ServerDownHandler extends com.c.i {
	
	final PrincipalFragment principalFragment;

	ServerDownHandler(PrincipalFragment principalFragment) {
		
		this.principalFragment = principalFragment;
		
	}
	
	@Override
	protected void a(Map erro) {
		
		PrincipalActivity.connected = false;
		
	}
	
}
