/*
 * Opens ImagemActivity for a tapped painting, passing the texts of the cell's views as extras,
 * then replaces the transition animation. It reads the same view ids the album cells use, so
 * GaleriaUsuarioAdapter's cells must contain these views for the lookups to work.
 */
package com.valbetec.valbetec;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PaintingItemClickListener implements AdapterView.OnItemClickListener {
	final LoadPaintingsTask paintingsTask;

	PaintingItemClickListener(LoadPaintingsTask task) {
		this.paintingsTask = task;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TextView idView = (TextView) view.findViewById(R.id.idItemGaleria);
		TextView titleView = (TextView) view
				.findViewById(R.id.tituloItemGaleria);
		TextView descView = (TextView) view
				.findViewById(R.id.albumItemGaleria);

		TextView autorView = (TextView) view
				.findViewById(R.id.autorItemGaleria);

		TextView userIdView = (TextView) view
				.findViewById(R.id.idUsuarioGaleria);

		// Built with the application context and started through the fragment.
		Intent iTela = new Intent(this.paintingsTask.fragment.getActivity()
				.getApplicationContext(), ImagemActivity.class);

		iTela.putExtra("ID", idView.getText().toString());
		iTela.putExtra("ALBUM", descView.getText().toString());
		iTela.putExtra("TITULO", titleView.getText().toString());
		iTela.putExtra("AUTOR", autorView.getText().toString());
		iTela.putExtra("ID_AUTOR", userIdView.getText().toString());

		Log.e("IMAGEMGALERIA", idView.getText().toString());

		this.paintingsTask.fragment.startActivity(iTela);

		// Comes right after startActivity so that it applies to this transition.
		this.paintingsTask.fragment.getActivity().overridePendingTransition(
				R.anim.slide_transition_out, R.anim.slide_transition_in);
	}
}
