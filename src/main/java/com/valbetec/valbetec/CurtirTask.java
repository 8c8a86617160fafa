/*
 * Sends the like request for the current painting and user, then reloads the like state.
 * onPreExecute shows a progress dialog unless aberturaFlag is set. doInBackground performs the GET
 * and stores the body. onPostExecute starts a fresh CurtidasTask before dismissing the dialog.
 */
package com.valbetec.valbetec;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class CurtirTask extends AsyncTask<Void, Void, Void> {

	final ImagemFragment owner;
	protected ProgressDialog progressDialog;
	protected String resposta;

	protected CurtirTask(final ImagemFragment fragment) {

		this.owner = fragment;
	}

	@Override
	protected Void doInBackground(Void... arg0) {

		HttpClient httpClient = new DefaultHttpClient();

		String url = owner.getString(R.string.url_curtir)
				+ ImagemActivity.paintingId + "&id_usuario_curtiu="
				+ ImagemActivity.userId;

		HttpGet get = new HttpGet(url);

		try {

			HttpResponse responseLike = httpClient.execute(get);

			resposta = EntityUtils.toString(responseLike.getEntity(), "UTF-8");
			Log.e("Curtir", owner.getString(R.string.url_curtir)
					+ ImagemActivity.paintingId + "&id_usuario_curtiu="
					+ ImagemActivity.userId);
		} catch (Exception e) {

			Log.e("Login", "Erro - " + e.toString());

		}

		return null;
	}

	protected void onPostExecute(Void result) {

		// Runs after every finished request, whether the GET worked or not, since doInBackground
		// catches every exception, so the counter is reloaded either way.
		new CurtidasTask(owner).execute();

		progressDialog.dismiss();

	}

	@Override
	protected void onPreExecute() {

		// iniciar loading
		if (!this.owner.aberturaFlag) {
			progressDialog = new ProgressDialog(owner.getActivity());
			progressDialog.setMessage("Salvando...");
			progressDialog.show();
		}

	}

}
