/*
 * Runs 2000 ms after a partner row is tapped: sends "convidar_pintar" with the partner id read
 * from the static titleView and the chosen time, then schedules CloseDelayedRunnable 1500 ms
 * later.
 */
package com.valbetec.valbetec;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

class InviteDelayedRunnable implements Runnable {

	final PartnerItemClickListener owner;
	
	InviteDelayedRunnable(PartnerItemClickListener owner)
	{
		this.owner = owner;
	}

	public void run()
	{
		Map map = new HashMap();
        map.put("id_parceiro", PrincipalActivity.titleView.getText().toString());
        map.put("tempo",String.valueOf(owner.activity.tempoPintura));
        PrincipalActivity.serverChannel.a("convidar_pintar", PrincipalActivity.webView,map);
              
        new Handler().postDelayed(new CloseDelayedRunnable(this), 1500);
        
	}
}
