package com.valbetec.valbetec;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.google.gson.GsonBuilder;
import com.valbetec.valbetec.data.Pintura;

import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class GaleriaLoadTask extends AsyncTask {
	final GaleriaFragment fragment;
	private String json;

	protected GaleriaLoadTask(GaleriaFragment fragment) {
		super();
		this.fragment = fragment;
	}

	/**
	 * jsonString must be a JSON array of Pintura objects. Input order is kept in the returned
	 * list.
	 */
	private ArrayList parseImages(String jsonString) {

		ArrayList images = new ArrayList();
		
		Pintura[] jsonImages = new GsonBuilder().create()
				.fromJson(jsonString, Pintura[].class);
		
		for (Pintura image : jsonImages) {
			images.add(image);
		}

		return images;
	}

	/**
	 * Any HTTP response counts as success, whatever its status code. Only an exception returns
	 * false, leaving json unset.
	 */
	protected Boolean fetchImages(Void... params) {
		String url = this.fragment.getString(R.string.url_ultimas_imagens);

		HttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(url);

		try {		
			HttpResponse response = httpClient.execute(httpGet);
			HttpEntity entity = response.getEntity();
			String result = EntityUtils.toString(entity, "UTF-8");
			this.json = result;
			Log.i("Ultimas Fotos - Sucesso", this.json);
			return true;
		} catch (Exception e) {
			Log.e("Ultimas Fotos - Erro", e.toString());
			return false;
		}
	}
	
	/**
	 * On failure, or when the body is no JSON array, the progress bar stays visible and the grid
	 * stays hidden. Parsing runs here on the UI thread, after the fetch.
	 */
	protected void showImages(Boolean success) {
		if (success.equals(true)) {
			try {
				GaleriaAdapter adapter = new GaleriaAdapter(this.fragment, this.parseImages(this.json));
				this.fragment.grid.setAdapter(adapter);
				this.fragment.progressBar.setVisibility(View.GONE);
				this.fragment.grid.setVisibility(View.VISIBLE);
				this.fragment.grid.setOnItemClickListener(new GaleriaItemClickListener(this));
			} catch (Exception e) {
				Log.e("Imagens - Erro", e.toString());
			}
			
		} else {
			Log.e("Imagens - Erro", "erro");
		}
	}
	
	// Binders
	@Override
	protected Object doInBackground(Object[] params) {
		return this.fetchImages((Void[]) params);
	}
	@Override
	protected void onPostExecute(Object param) {
		this.showImages((Boolean) param);
	}
}
