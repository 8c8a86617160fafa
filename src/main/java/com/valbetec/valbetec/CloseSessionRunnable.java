/*
 * Same step as CloseDelayedRunnable but scheduled by InvitePartnerRunnable: sends "fecha" over
 * serverChannel, then sets the static connected flag to false.
 */
package com.valbetec.valbetec;

import java.util.HashMap;
import java.util.Map;

class CloseSessionRunnable implements Runnable {

	final InvitePartnerRunnable owner;
	
	CloseSessionRunnable(InvitePartnerRunnable owner)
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
