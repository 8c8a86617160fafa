/*
 * After a save succeeds, sends "fecha" through PintarActivity.pintarClient, closes the saving
 * dialog, shows a success toast, and finishes the activity with a backward slide transition.
 */
package com.valbetec.valbetec;

import android.widget.Toast;

import com.c.i;

import java.util.HashMap;
import java.util.Map;

class SaveSuccessHandler extends i {

	final PintarFragment fragment;
	
	SaveSuccessHandler(PintarFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	protected void a(Map message)
	{
		// Expects savingDialog set by SaveProgressHandler, since dismiss() below runs on it.
		Map map = new HashMap();
		map.put("fecha", "fecha");
		PintarActivity.pintarClient.a("fecha", PintarActivity.webView,map);
		//close dialog
		fragment.savingDialog.dismiss();
		Toast.makeText(fragment.getActivity(),"Salvo com sucesso!", Toast.LENGTH_LONG).show();
		// Dismissing the dialog before finish() keeps it from staying attached to the closing
		// activity's window.
		fragment.getActivity().finish();
		fragment.getActivity().overridePendingTransition(R.anim.back_slide_transition_out, R.anim.back_slide_transition_in);
	}
}
