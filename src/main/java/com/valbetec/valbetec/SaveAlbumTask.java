/*
 * Posts the form of the last album dialog to the album URL and reports the outcome in a dialog.
 * onPreExecute shows a progress dialog, sendAlbumInfo sends the request on a worker thread and
 * keeps the body in response, and showResult dismisses the progress dialog and judges the JSON.
 * Whether an album is created or updated depends on fragment.albumId, set by showAlbumDialog
 * before the save button exists. After a successful save, SaveSuccessListener reloads the albums.
 */
package com.valbetec.valbetec;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class SaveAlbumTask extends AsyncTask<Void, String, Boolean> {
	final GaleriaUsuarioFragment fragment;
	/**
	 * Created in onPreExecute and dismissed in showResult, both on the main thread.
	 */
	protected ProgressDialog progressDialog;
	private String response;

	protected SaveAlbumTask(GaleriaUsuarioFragment f) {
		this.fragment = f;
	}

	protected Boolean sendAlbumInfo(Void... args) {
		Boolean stat;
		String url = fragment.getString(R.string.url_album);
		HttpClient client = new DefaultHttpClient();
		HttpPost send = new HttpPost(url);
		try {
			// Example: albumId "0" sends four fields (titulo, descricao, tags, id_usuario); any
			// other id adds "id" first, for five.
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			// an existing album is updated, id "0" creates a new one
			if (!fragment.albumId.equals("0")) {
				nameValuePairs.add(new BasicNameValuePair("id", fragment.albumId));
			}
			nameValuePairs.add(new BasicNameValuePair("titulo",
					fragment.titleView.getText().toString()));
			nameValuePairs.add(new BasicNameValuePair(
					"descricao", fragment.descriptionView.getText()
							.toString()));
			nameValuePairs.add(new BasicNameValuePair("tags",
					fragment.tagsView.getText().toString()));
			SharedPreferences myPrefs = fragment.getActivity()
					.getSharedPreferences(
							fragment.getString(R.string.preference_login),
							Context.MODE_PRIVATE);
			// The logged-in id is sent as the owner; the save button is only added when it matches
			// the gallery's owner.
			String id = myPrefs.getString("id", "");
			nameValuePairs.add(new BasicNameValuePair("id_usuario", id));

			// Form body is URL-encoded as UTF-8, so accented text is kept.
			send.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));

			HttpResponse execute = client.execute(send);
			HttpEntity entity = execute.getEntity();
			this.response = EntityUtils.toString(entity, HTTP.UTF_8);
			Log.i("Ultimas Fotos3 - Sucesso", response);
			stat = true;
		} catch (Exception e) {
			Log.e("Ultimas Fotos3 - Erro", e.toString());
			stat = false;
		}
		return stat;
	}

	/**
	 * Runs on the main thread. Success comes only from the "sucesso" field of the JSON body. If
	 * the request failed, response is null, the JSONObject constructor throws, and an error dialog
	 * follows.
	 */
	protected void showResult(Boolean r) {

		progressDialog.dismiss();
		Boolean success = false;
		try {
			JSONObject json_data = new JSONObject(this.response);

			// If "sucesso" is missing or cannot be read as a boolean, getBoolean throws and the
			// catch shows the generic error.
			success = json_data.getBoolean("sucesso");

			if (success) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getActivity());
				
				alertDialog.setTitle("Sucesso").setMessage("As informações do album foram salvas com sucesso.").setPositiveButton("Fechar", new SaveSuccessListener(this));
				
				alertDialog.create().show();
			} else {
				Log.e("Login", "Erro");
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getActivity());
				
				alertDialog.setTitle("Erro").setMessage("Login ou Senha incorreto(s).").setPositiveButton("Fechar", new SaveErrorListener(this));
				
				alertDialog.create().show();
			}

		} catch (Exception e) {
			Log.i("Login", "Erro - " + e.toString());
			// no answer from the server, or one that is no result
			new AlertDialog.Builder(fragment.getActivity()).setTitle("Erro")
					.setMessage("Não foi possível salvar o album. Tente novamente mais tarde.")
					.setPositiveButton("Fechar", new SaveErrorListener(this)).create().show();
		}
		
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return this.sendAlbumInfo(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		this.showResult(result);
	}

	/**
	 * Runs on the main thread before doInBackground, so the progress dialog is up before the
	 * request starts.
	 */
	@Override
	protected void onPreExecute() {
		this.progressDialog = new ProgressDialog(this.fragment
				.getActivity());
		this.progressDialog.setMessage("Salvando...");
		this.progressDialog.show();
	}
}
