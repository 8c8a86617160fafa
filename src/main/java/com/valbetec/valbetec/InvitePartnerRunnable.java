/*
 * Sends "convidar_pintar" through serverChannel with PrincipalActivity.partner.host as partner id
 * and the activity's tempoPintura, then schedules CloseSessionRunnable so the "fecha" step follows
 * 1500 ms later.
 */
package com.valbetec.valbetec;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

class InvitePartnerRunnable implements Runnable {

	final PrincipalActivity activity;
	
	InvitePartnerRunnable(PrincipalActivity activity)
	{
		this.activity = activity;
	}

	public void run()
	{
		Map map = new HashMap();
	    map.put("id_parceiro", PrincipalActivity.partner.host);
	    map.put("tempo",String.valueOf(activity.tempoPintura));
	    PrincipalActivity.serverChannel.a("convidar_pintar", PrincipalActivity.webView,map);
	    
	    Handler handlerTimer = new Handler();
	    CloseSessionRunnable closeRunnable = new CloseSessionRunnable(this);
	    handlerTimer.postDelayed(closeRunnable, 1500);
	}
}
