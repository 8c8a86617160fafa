/*
 * Posted 1500 ms after an invite: sends "fecha" with a one-entry map through serverChannel.a, then
 * marks the activity as disconnected.
 */
package com.valbetec.valbetec;

import java.util.HashMap;
import java.util.Map;

class CloseDelayedRunnable implements Runnable {

	final InviteDelayedRunnable owner;
	
	CloseDelayedRunnable(InviteDelayedRunnable owner)
	{
		this.owner = owner;
	}

	public void run()
	{
		Map map = new HashMap();
        map.put("fecha", "fecha");
        PrincipalActivity.serverChannel.a("fecha",PrincipalActivity.webView,map);
        PrincipalActivity.connected = false;
	}
}
