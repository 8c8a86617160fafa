/*
 * Opens the image screen for a tapped grid cell. The id, album, title and author are copied from
 * the cell's text views rather than from the adapter's list, so the extras carry the text exactly
 * as shown, including the "por " prefix on AUTOR.
 */
package com.valbetec.valbetec;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class QuemFazParteItemClickListener implements AdapterView.OnItemClickListener {

	final UltimasFotosTask task;
	
	QuemFazParteItemClickListener(UltimasFotosTask task) {
	
		this.task = task;
		
	}
	
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		
		TextView ref = (TextView)v.findViewById(R.id.idItemQuemFazParte);
		TextView titulo = (TextView)v.findViewById(R.id.tituloItemQuemFazParte);
		TextView album = (TextView)v.findViewById(R.id.albumItemQuemFazParte);
		TextView autor = (TextView)v.findViewById(R.id.autorItemQuemFazParte);
		
		// The intent is built on the application context but started through the fragment.
		Intent intent = new Intent(task.fragment.getActivity().getApplicationContext(), ImagemActivity.class);
		
		intent.putExtra("ID", ref.getText().toString());
		intent.putExtra("ALBUM", album.getText().toString());
		intent.putExtra("TITULO", titulo.getText().toString());
		intent.putExtra("AUTOR", autor.getText().toString());
		// This listener always sends ABERTURA as true.
		intent.putExtra("ABERTURA", true);
		
		Log.e("IMAGEMGALERIA", ref.getText().toString());
		
		task.fragment.startActivity(intent);

		// Replaces the default transition with the slide animations, so it has to follow
		// startActivity.
		task.fragment.getActivity().overridePendingTransition(R.anim.slide_transition_out, R.anim.slide_transition_in);
		
	}

}
