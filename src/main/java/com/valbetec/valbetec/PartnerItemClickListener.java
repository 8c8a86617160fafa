/*
 * Handles a tap on a partner row: records the row's id view in the static titleView, closes the
 * current dialog, schedules the invite through InviteDelayedRunnable after 2000 ms, and at once
 * starts PintarActivity in "dupla" mode with the partner id, chosen time and a query string built
 * from login preferences, screen size and both country codes.
 */
package com.valbetec.valbetec;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PartnerItemClickListener implements AdapterView.OnItemClickListener {

	final PrincipalActivity activity;
	
	PartnerItemClickListener(PrincipalActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// Stored statically because InviteDelayedRunnable reads its text two seconds later, after
		// this method has returned.
		PrincipalActivity.titleView = (TextView)view.findViewById(R.id.idItemDialogParceiro);
		TextView country = (TextView)view.findViewById(R.id.paisItemDialogParceiro);
		SharedPreferences login = activity.getSharedPreferences(activity.getString(R.string.preference_login), Context.MODE_PRIVATE);
		login.getBoolean("salvo",false);
				
		PrincipalActivity.currentDialog.dismiss();
		int size = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        // only extra-large screens are reported as device 1
        int device = 2;
        if( size == Configuration.SCREENLAYOUT_SIZE_LARGE ) {
        } else if( size == Configuration.SCREENLAYOUT_SIZE_NORMAL ) {
        } else if( size == Configuration.SCREENLAYOUT_SIZE_SMALL ) {
        } else if( size == Configuration.SCREENLAYOUT_SIZE_XLARGE ) {
            device = 1;
        }
              

        // The Handler is bound to the calling thread's looper, the UI thread here, so the invite
        // runs there.
        Handler handlerTimer = new Handler();
        InviteDelayedRunnable inviteRunnable = new InviteDelayedRunnable(this);
        handlerTimer.postDelayed(inviteRunnable, 2000);
        
		activity.pintar = new Intent(activity, PintarActivity.class);
		activity.pintar.putExtra("TIPO","dupla");
		activity.pintar.putExtra("URL",activity.getString(R.string.url_pintador));
		activity.pintar.putExtra("ID_PARCEIRO",PrincipalActivity.titleView.getText().toString());
		activity.pintar.putExtra("TEMPO",String.valueOf(activity.tempoPintura));
		// E.g. with tempoPintura 5 on a normal screen: id1=<own id>&id2=<partner
		// id>&tipo=0&tempo=5&dupla=nao&device=2&pais1=...&pais2=....
		activity.pintar.putExtra("PARAMETROS","id1="+login.getString("id", "")+"&id2="+PrincipalActivity.titleView.getText().toString()+"&tipo=0&tempo="+activity.tempoPintura+"&dupla=nao&device="+String.valueOf(device)+"&pais1="+activity.countryCode(login.getString("pais", ""))+"&pais2="+activity.countryCode(country.getText().toString()));
		activity.startActivity(activity.pintar);
		activity.overridePendingTransition(R.anim.slide_transition_out, R.anim.slide_transition_in);
	}
}
