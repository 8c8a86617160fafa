package com.valbetec.valbetec;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens ImagemActivity for a tapped gallery cell, using the values GaleriaAdapter wrote into that
 * cell.
 */
class GaleriaItemClickListener implements AdapterView.OnItemClickListener {

	final GaleriaLoadTask task;

	GaleriaItemClickListener(GaleriaLoadTask task) {
		super();
		this.task = task;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// These IDs must match the TextViews GaleriaAdapter fills. ID holds the record's
		// timestamp and ID_AUTOR holds its kind.
		TextView idItem = (TextView) view.findViewById(R.id.idItemGaleria);
		TextView tituloItem = (TextView) view.findViewById(R.id.tituloItemGaleria);
		TextView albumItem = (TextView) view.findViewById(R.id.albumItemGaleria);
		TextView autorItem = (TextView) view.findViewById(R.id.autorItemGaleria);
		TextView idUsuario = (TextView) view.findViewById(R.id.idUsuarioGaleria);
		
		Intent intent = new Intent(this.task.fragment.getActivity().getApplicationContext(), ImagemActivity.class);
		intent.putExtra("ID", idItem.getText().toString());
		intent.putExtra("ALBUM", albumItem.getText().toString());
		intent.putExtra("TITULO", tituloItem.getText().toString());
		intent.putExtra("AUTOR", autorItem.getText().toString());
		intent.putExtra("ID_AUTOR", idUsuario.getText().toString());
		Log.e("IMAGEMGALERIA", idItem.getText().toString());
		
		this.task.fragment.startActivity(intent);
		// This must follow startActivity directly for the custom animation to apply to this
		// transition.
		this.task.fragment.getActivity().overridePendingTransition(R.anim.slide_transition_out, R.anim.slide_transition_in);
	}
}
