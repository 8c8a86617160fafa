/*
 * Handles taps on the albums grid by opening the album dialog of GaleriaUsuarioFragment. The
 * gallery owner comes from the activity's ID extra, or from the logged-in "id" preference when
 * that extra is absent. When the owner matches the logged-in id, position 0 is the "+ Novo Album"
 * entry that LoadAlbumsTask puts first. Any other tap copies the values that AlbumAdapter bound
 * into the cell's text views over to the dialog.
 */
package com.valbetec.valbetec;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Task that attached this listener; only its fragment is used.
	 */
	final LoadAlbumsTask albumsTask;

	AlbumItemClickListener(LoadAlbumsTask task) {
		this.albumsTask = task;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String usuario;
		String me;

		String id_usuario = GaleriaUsuarioActivity.intent
				.getStringExtra("ID");

		SharedPreferences myPrefs = this.albumsTask.fragment.getActivity()
				.getSharedPreferences(
						this.albumsTask.fragment
								.getString(R.string.preference_login),
						Context.MODE_PRIVATE);

		if (id_usuario != null) {
			usuario = id_usuario;
		} else {
			usuario = myPrefs.getString("id", "");
		}
		me = myPrefs.getString("id", "");

		// for the owner the first entry creates a new album
		if (position == 0 && usuario.equals(me)) {
			// Id "0" with null texts opens a blank dialog for a new album.
			this.albumsTask.fragment.showAlbumDialog("0", null, null, null);
		} else {
			// Values are read from the cell's views rather than the list: the id view holds the
			// album's size, the album view its owner, and the user id view its name.
			TextView idView = (TextView) view.findViewById(R.id.idItemGaleria);
			TextView titleView = (TextView) view
					.findViewById(R.id.tituloItemGaleria);
			TextView descView = (TextView) view
					.findViewById(R.id.albumItemGaleria);

			TextView userId = (TextView) view
					.findViewById(R.id.idUsuarioGaleria);

			String albumId = idView.getText().toString();
			String title = titleView.getText().toString();
			String description = descView.getText().toString();
			String user_id = userId.getText().toString();

			// The cell's user id text is passed as the dialog's tags argument.
			this.albumsTask.fragment.showAlbumDialog(albumId, title,
					description, user_id);
		}

	}
}
