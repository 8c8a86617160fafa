/*
 * Overrides a(Map) to store the received map in the static PrincipalActivity.onlineUsers,
 * replacing the previous one, so other classes can read the latest value there.
 */
package com.valbetec.valbetec;

import java.util.Map;

class OnlineUsersHandler extends com.c.i {
	
	final PrincipalFragment principalFragment;

	OnlineUsersHandler(PrincipalFragment principalFragment) {
		
		this.principalFragment = principalFragment;
		
	}
	
	@Override
	protected void a(Map usuariosOnline) {
		
		PrincipalActivity.onlineUsers = usuariosOnline;
		
	}
	
}
