/*
 * Fetches a user's paintings as JSON in the background, parses them into Pintura objects on the
 * main thread, and sets a GaleriaUsuarioAdapter and a PaintingItemClickListener on the paintings
 * grid. The body passes from fetchPaintings to showPaintings through the response field. Unlike
 * albums, no placeholder entries are added, so a body that does not parse leaves the grid empty
 * but visible.
 */
package com.valbetec.valbetec;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valbetec.valbetec.data.Pintura;

import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class LoadPaintingsTask extends AsyncTask<Void, String, Boolean> {
	final GaleriaUsuarioFragment fragment;
	private String response;

	protected LoadPaintingsTask(GaleriaUsuarioFragment f) {
		this.fragment = f;
	}

	/**
	 * Keeps the array's order; any exception while parsing or iterating is logged and yields an
	 * empty list.
	 */
	private ArrayList parsePaintings(String json) {
		ArrayList list = new ArrayList();
		Gson gson = new GsonBuilder().create();

		try {
			Pintura[] paintings = gson.fromJson(json,
					Pintura[].class);

			for (Pintura painting : paintings) {
				list.add(painting);
			}
		} catch (Exception ex) {
			Log.e("Ultimas Fotosxxx - Erro", ex.toString());
		}
		return list;
	}

	/**
	 * The URL is the paintings base URL plus the ID extra, or the logged-in id when the extra is
	 * absent. Any HTTP status counts as success; only an exception returns false.
	 */
	protected Boolean fetchPaintings(Void... args) {
		String url;

		String id_usuario = GaleriaUsuarioActivity.intent
				.getStringExtra("ID");

		if (id_usuario != null) {
			url = fragment.getString(R.string.url_pinturas_usuario)
					+ id_usuario;
		} else {
			SharedPreferences myPrefs = fragment.getActivity()
					.getSharedPreferences(
							fragment.getString(R.string.preference_login),
							Context.MODE_PRIVATE);
			String id = myPrefs.getString("id", "");
			url = fragment.getString(R.string.url_pinturas_usuario) + id;
		}
		Log.i("x", url);
		Boolean stat;
		HttpClient client = new DefaultHttpClient();
		HttpGet send = new HttpGet(url);
		try {

			HttpResponse execute = client.execute(send);
			HttpEntity entity = execute.getEntity();
			this.response = EntityUtils.toString(entity, HTTP.UTF_8);
			Log.i("Ultimas Fotos5 - Sucesso", response);
			stat = true;
		} catch (Exception e) {
			Log.e("Ultimas Fotos5 - Erro", e.toString());
			stat = false;
		}
		return stat;
	}

	/**
	 * On false the failure is only logged, so the spinner stays visible and the grid stays hidden.
	 */
	protected void showPaintings(Boolean result) {
		if (result.equals(true)) {
			ArrayList list = this.parsePaintings(this.response);

			GaleriaUsuarioAdapter adapter = new GaleriaUsuarioAdapter(this.fragment, list);
			this.fragment.paintingsGrid.setAdapter(adapter);

			fragment.paintingsProgress.setVisibility(View.GONE);

			fragment.paintingsGrid.setVisibility(View.VISIBLE);

			fragment.paintingsGrid
					.setOnItemClickListener(new PaintingItemClickListener(this));

		} else {
			Log.e("Imagens - Erro", "erro");
		}
	}

	/**
	 * Runs on a worker thread, so the request stays off the main thread; onPostExecute then
	 * touches the views on the main thread.
	 */
	@Override
	protected Boolean doInBackground(Void... params) {
		return this.fetchPaintings(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		this.showPaintings(result);
	}

}
