/*
 * Fetches the comment list of the painting whose id is in ImagemActivity.paintingId and shows how
 * many comments it has. doInBackground runs the HTTP GET off the UI thread and keeps the body in
 * resposta. onPostExecute then runs on the UI thread, parses that body with Gson and writes the
 * count into the static ImagemActivity.statusText.
 */
package com.valbetec.valbetec;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.valbetec.valbetec.data.Comentario;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class BuscarComentariosTask extends AsyncTask<Void, Void, Boolean> {

	/**
	 * Raw response body, written by doInBackground and read by onPostExecute.
	 */
	private String resposta;

	final ImagemFragment owner;

	protected BuscarComentariosTask(final ImagemFragment fragment) {

		this.owner = fragment;
	}

	@Override
	protected Boolean doInBackground(Void... params) {

		// When the fragment's aberturaFlag is set, no request is sent and onPostExecute only logs.
		if (this.owner.aberturaFlag)
			return false;

		String url = owner.getString(R.string.url_comentarios);
		url += ImagemActivity.paintingId;

		HttpClient httpClient = new DefaultHttpClient();
		HttpGet get = new HttpGet(url);

		try {
			HttpResponse response = httpClient.execute(get);

			resposta = EntityUtils.toString(response.getEntity(), "UTF-8");

			Log.i("Ultimas Fotos - Sucesso", resposta);

			return true;

		} catch (Exception e) {

			Log.e("Ultimas Fotos - Erro", e.toString());

			return false;

		}

	}

	protected void onPostExecute(Boolean isConnected) {

		if (isConnected.equals(true)) {

			try {

				Comentario[] comments = new GsonBuilder().create().fromJson(resposta,
						Comentario[].class);

				// For example, a JSON array of 3 comments gives "3 Comentário(s)".
				ImagemActivity.statusText.setText(comments.length
						+ " Comentário(s)");
			} catch (Exception e) {
				// A body that does not parse, or parses to null, lands here and shows zero.
				ImagemActivity.statusText.setText("0 Comentário(s)");
			}

		} else {
			Log.e("Imagens - Erro", "erro");
		}

	}

}
