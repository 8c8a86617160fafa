package com.valbetec.valbetec;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import com.valbetec.valbetec.data.Pintura;

public class UltimasFotosTask extends AsyncTask<Void, String, Boolean> {
	
	final QuemFazParteFragment fragment;

	private String json;
	
	protected UltimasFotosTask(QuemFazParteFragment fragment) {
		
		this.fragment = fragment;
		
	}
	
	/**
	 * Turns the whole response body into a list of Pintura objects, keeping the order of the
	 * JSON array.
	 */
	private ArrayList parseImages(String json) {
		
		ArrayList toReturn = new ArrayList();
		
		GsonBuilder gsonBuilder = new GsonBuilder();
	    Gson gson = gsonBuilder.create();
	    
	    Pintura[] pictures = gson.fromJson(json, Pintura[].class);
	    	    
	    for (Pintura picture : pictures) {
	    	
	    	toReturn.add(picture);
	    	
	    }
		
	    return toReturn;
	    
	}

	@Override
	protected Boolean doInBackground(Void... params) {

		String url = fragment.getString(R.string.url_ultimas_imagens);
		
		HttpClient httpClient = new DefaultHttpClient();
	    HttpGet request = new HttpGet(url);
	    
	    try {
	    	
	        final HttpResponse response = httpClient.execute(request);
	        HttpEntity entity = response.getEntity();
	            
	        // The json field is written here on the background thread and read in onPostExecute.
	        // AsyncTask makes that write visible on the main thread.
	        json = EntityUtils.toString(entity, "UTF-8");
	        
	        Log.i("Ultimas Fotos - Sucesso", json);
	          
	        return true;
	        
	    } catch (Exception e) {
	        
	    	Log.e("Ultimas Fotos - Erro", e.toString());
	     
	    	// Any network or read failure ends up here, and onPostExecute then leaves the grid
	    	// hidden.
	    	return false;
	    	
	    }
		
	}
	
	@Override
	protected void onPostExecute(Boolean success) {
		
		// This is true only when doInBackground returned true, so json is set whenever this branch
		// runs, though it may be empty or no JSON at all.
		if (success.equals(true)) {
			
			try {
				
				ArrayList visibleItems = parseImages(json);
				
				QuemFazParteAdapter adapter = new QuemFazParteAdapter(fragment, visibleItems);
				
				fragment.grid.setAdapter(adapter);

				fragment.progressBar.setVisibility(View.GONE);
				fragment.grid.setVisibility(View.VISIBLE);
				
				// The click listener is attached only after a successful load.
				fragment.grid.setOnItemClickListener(new QuemFazParteItemClickListener(this));
				
			} catch (Exception e) {
				
				// A body that is no JSON array leaves the grid hidden, as a failed request does.
				Log.e("Imagens - Erro", e.toString());
				
			}
			
		} else {
			
			Log.e("Imagens - Erro", "erro");
			
		}
		
	}
	
}
