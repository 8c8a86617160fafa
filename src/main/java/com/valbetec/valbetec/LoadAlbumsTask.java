/*
 * Fetches a user's albums as JSON in the background, then, on the main thread, builds the album
 * list and puts it into the fragment's albums grid. fetchAlbums stores the body in response, and
 * showAlbums hands it to parseAlbums only when fetchAlbums returned true. parseAlbums adds
 * placeholder entries whose paths AlbumAdapter relies on: "+ Novo Album" first for the owner, or a
 * no-albums line for another user when the body does not parse. SaveSuccessListener starts a new
 * instance after each save, which sets a fresh adapter.
 */
package com.valbetec.valbetec;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valbetec.valbetec.data.Album;

import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class LoadAlbumsTask extends AsyncTask<Void, String, Boolean> {
	final GaleriaUsuarioFragment fragment;
	/**
	 * Body of the last response, written on the worker thread and read in onPostExecute.
	 */
	private String response;

	protected LoadAlbumsTask(GaleriaUsuarioFragment f) {
		this.fragment = f;
	}

	/**
	 * Example: the owner's gallery with a body of two albums gives three entries, the placeholder
	 * first; another user's gallery whose body fails to parse gives one no-albums entry.
	 */
	private ArrayList parseAlbums(String json) {
		ArrayList list = new ArrayList();
		Gson gson = new GsonBuilder().create();

		String id = GaleriaUsuarioActivity.intent
				.getStringExtra("ID");

		SharedPreferences myPrefs = fragment.getActivity()
				.getSharedPreferences(
						fragment.getString(R.string.preference_login),
						Context.MODE_PRIVATE);

		if (id == null) {
			id = myPrefs.getString("id", "");
		}

		String me = myPrefs.getString("id", "");

		// the owner gets an entry for creating a new album first
		if (id.equals(me)) {
			Album album = new Album();
			album.size = 0;
			album.path = "+ Novo Album";
			// Size 0 and name "0" make the placeholder's id and user id texts both "0".
			album.name = "0";

			list.add(album);
		}
		try {
			Album[] info = gson
					.fromJson(json, Album[].class);

			for (Album item : info) {
				list.add(item);
			}
		} catch (Exception ex) {
			// For another user this entry is all a failed parse leaves; tapping it opens the
			// dialog with id "0", so its fields stay empty and disabled.
			if (!id.equals(me)) {
				Album album = new Album();
				album.size = 0;
				album.path = "Não Há albuns para esse usuário.";
				album.name = "0";

				list.add(album);
			}
			Log.i("Erro", ex.getMessage());
		}
		return list;
	}

	/**
	 * Builds the URL from the albums base URL plus the gallery's user id, then reads the whole
	 * body as UTF-8. A response of any HTTP status counts as success; only an exception gives
	 * false.
	 */
	protected Boolean fetchAlbums(Void... args) {
		String url;

		String id_usuario = GaleriaUsuarioActivity.intent
				.getStringExtra("ID");

		if (id_usuario != null) {
			url = fragment.getString(R.string.url_albuns_usuario)
					+ id_usuario;
		} else {
			SharedPreferences myPrefs = fragment.getActivity()
					.getSharedPreferences(
							fragment.getString(R.string.preference_login),
							Context.MODE_PRIVATE);
			String id = myPrefs.getString("id", "");
			url = fragment.getString(R.string.url_albuns_usuario) + id;
		}
		Boolean stat;
		HttpClient client = new DefaultHttpClient();
		HttpGet send = new HttpGet(url);
		try {

			HttpResponse execute = client.execute(send);
			HttpEntity entity = execute.getEntity();
			this.response = EntityUtils.toString(entity, HTTP.UTF_8);
			Log.i("Ultimas Fotos4 - Sucesso", response);
			stat = true;
		} catch (Exception e) {
			Log.e("Ultimas Fotos4 - Erro", e.toString());
			stat = false;
		}
		return stat;
	}

	/**
	 * On false the failure is only logged, so the spinner stays and the grid stays hidden.
	 */
	protected void showAlbums(Boolean result) {
		if (result.equals(true)) {
			ArrayList list = this.parseAlbums(this.response);

			AlbumAdapter adapter = new AlbumAdapter(this.fragment, list);

			this.fragment.albumsGrid.setAdapter(adapter);

			fragment.albumsProgress.setVisibility(View.GONE);

			fragment.albumsGrid.setVisibility(View.VISIBLE);

			fragment.albumsGrid
					.setOnItemClickListener(new AlbumItemClickListener(this));

		} else {
			Log.e("Imagens - Erro", "erro");
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return this.fetchAlbums(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		this.showAlbums(result);
	}

}
