/*
 * Closes the current dialog and opens PintarActivity in "aovivo" mode for the tapped live row.
 */
package com.valbetec.valbetec;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class LiveItemClickListener implements AdapterView.OnItemClickListener {

	final LiveListTask owner;
	
	LiveItemClickListener(LiveListTask owner)
	{
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		PrincipalActivity.currentDialog.dismiss();
		
		// This view holds the query string LiveListAdapter.getView wrote for the row, and it is
		// passed on unchanged as PARAMETROS.
		TextView info = (TextView)view.findViewById(R.id.urlItemDialogAoVivo);
		
		Intent liveIntent = new Intent(owner.activity, PintarActivity.class);
		liveIntent.putExtra("TIPO","aovivo");
		liveIntent.putExtra("URL",owner.activity.getString(R.string.url_modiklle_node)+"/ver");
		liveIntent.putExtra("PARAMETROS",info.getText().toString());
		liveIntent.putExtra("REMOVE_BOTAO","remove");
		owner.activity.startActivity(liveIntent);
		// Custom slide animations replace the default activity transition.
		owner.activity.overridePendingTransition(R.anim.slide_transition_out, R.anim.slide_transition_in);
	}
}
