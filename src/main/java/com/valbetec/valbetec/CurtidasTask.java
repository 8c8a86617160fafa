/*
 * Loads the like state for the current painting and user and refreshes the fragment's like
 * widgets. doInBackground sends a GET built from ImagemActivity.paintingId and
 * ImagemActivity.userId and keeps the body. onPostExecute parses it as a Curtidas array and reads
 * only its first entry. It then installs CurtirClickListener, whose tap runs CurtirTask, which in
 * turn starts a new CurtidasTask, so each like refreshes this view.
 */
package com.valbetec.valbetec;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.valbetec.valbetec.data.Curtidas;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class CurtidasTask extends AsyncTask<Void, Void, Boolean> {

	private String resposta;

	final ImagemFragment owner;

	protected CurtidasTask(final ImagemFragment fragment) {

		this.owner = fragment;
	}

	@Override
	protected Boolean doInBackground(Void... params) {

		if (this.owner.aberturaFlag)
			return false;

		String url = owner.getString(R.string.url_curtiu);
		// With paintingId 7 and userId 3, the URL is the url_curtiu string followed by
		// "7&id_usuario_curtiu=3".
		url += ImagemActivity.paintingId + "&id_usuario_curtiu="
				+ ImagemActivity.userId;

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
				Curtidas[] likes = new GsonBuilder().create()
						.fromJson(resposta, Curtidas[].class);

				// The first entry's width becomes the displayed text and its height picks the
				// alpha: above zero gives full opacity, zero or less gives half.
				owner.likeTexto.setText(String.valueOf(likes[0].width));

				if (likes[0].height > 0) {
					owner.likeLayout.setAlpha(1f);
				} else {
					owner.likeLayout.setAlpha(0.5f);
				}
				// The tap handler is set only after a successful parse, so a failed load leaves it
				// as it was.
				owner.likeLayout.setOnClickListener(new CurtirClickListener(this));

				Log.e("Curtidas", resposta);
			} catch (Exception e) {
				// an empty array or a body that is no JSON leaves the likes as they were
				Log.e("Imagens - Erro", e.toString());
			}
		} else {
			Log.e("Imagens - Erro", "erro");
		}

	}

}
