/*
 * Runs a search for the fragment's current query. The background step fetches url_busca plus the
 * encoded query as a UTF-8 string, and the main-thread step parses that string and fills the
 * fragment's user and painting lists. The body is kept in a field between the two steps. The two
 * top-level keys, "usuarios" and "pintura", are handled one after the other, so a response can
 * update either list, both or neither.
 */
package com.valbetec.valbetec;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import com.valbetec.valbetec.data.BuscaUsuario;
import com.valbetec.valbetec.data.BuscaPintura;

public class BuscaTask extends AsyncTask<Void, String, Boolean> {
	
	final BuscaPopoverFragment fragment;

	private String json;
	
	protected BuscaTask(BuscaPopoverFragment fragment) {
		
		this.fragment = fragment;
		
	}

	@Override
	protected Boolean doInBackground(Void... params) {

		String url = fragment.getString(R.string.url_busca);
		
		HttpClient httpClient = new DefaultHttpClient();
		// the search text is encoded so spaces and reserved characters form a valid URL
	    HttpGet request = new HttpGet(url + Uri.encode(fragment.query));
	    
	    try {
	    	
	        final HttpResponse response = httpClient.execute(request);
	        HttpEntity entity = response.getEntity();
	            
	        // Any network or read failure goes to the catch and returns false, so json is set
	        // whenever true is returned.
	        json = EntityUtils.toString(entity, "UTF-8");
	        
	        Log.i("Ultimas Fotos - Sucesso", json);
	          
	        return true;
	        
	    } catch (Exception e) {
	        
	    	Log.e("Ultimas Fotos - Erro", e.toString());
	     
	    	return false;
	    	
	    }
		
	}
	
	@Override
	protected void onPostExecute(Boolean success) {
		
		// Runs on the main thread, which is why the fragment's list views can be changed here.
		if (success.equals(true)) {
			
			Gson gson = new GsonBuilder().create();
			JSONObject results;
			
			try {
				
				// A body that is not a JSON object throws here, and neither list changes.
				results = new JSONObject(json);
				
				if (results.has("usuarios")) {
					
					// The users are also kept on the fragment because BuscaUserClickListener looks
					// them up by row position.
					fragment.userResults = gson.fromJson(results.getJSONArray("usuarios").toString(), BuscaUsuario[].class);
					
					fragment.userList.setAdapter(new BuscaPopoverAdapter(fragment, fragment.userResults));
					fragment.userList.setOnItemClickListener(new BuscaUserClickListener(this));
					
				}
				
				// If the user array parsed but this one throws, the user list stays updated and
				// the painting list keeps its previous adapter.
				if (results.has("pintura")) {
					
					BuscaPintura[] paintingResults = gson.fromJson(results.getJSONArray("pintura").toString(), BuscaPintura[].class);
					
					fragment.paintingList.setAdapter(new BuscaPinturaAdapter(fragment, paintingResults));
					
				}
				
			} catch (Exception e) {
				
				// ignorado
				
			}
			
		} else {
			
			Log.e("Imagens - Erro", "erro");
			
		}
		
	}
	
}
