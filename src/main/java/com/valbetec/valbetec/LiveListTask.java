/*
 * Loads the list of live paintings: doInBackground performs an HTTP GET of url_pinturas_ao_vivo
 * off the UI thread and stores the body in responseBody, then onPostExecute on the UI thread
 * parses it with Gson into PinturaAoVivo objects, installs a LiveListAdapter and click listener on
 * the activity's list, and swaps the progress bar for the list. A failure in either step is only
 * logged.
 */
package com.valbetec.valbetec;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import com.valbetec.valbetec.data.PinturaAoVivo;

public class LiveListTask extends AsyncTask<Void,Void,Void>
{
	protected String responseBody;
	final PrincipalActivity activity;
	
	protected LiveListTask(PrincipalActivity activity)
	{
		super();
		this.activity = activity;
	}

	private ArrayList parseLiveList(String jsonString) {
    	ArrayList<PinturaAoVivo> liveList = new ArrayList<PinturaAoVivo>();

        // The JSON must be a top-level array; its elements are copied into a new list in the same
        // order.
        PinturaAoVivo[] pinturasAoVivo = new GsonBuilder().create().fromJson(jsonString, PinturaAoVivo[].class);

        for (PinturaAoVivo pinturaAoVivo : pinturasAoVivo)
        {
        	liveList.add(pinturaAoVivo);
        }
        
        return liveList;
    }
			
	protected Void fetchLiveList(Void... args)
	{
		HttpClient httpclient = new DefaultHttpClient();
        HttpGet httpget = new HttpGet(activity.getString(R.string.url_pinturas_ao_vivo));
		
		try {
			
            HttpResponse response = httpclient.execute(httpget);
            // The entity is decoded as UTF-8; if the request throws, responseBody stays null.
            this.responseBody = EntityUtils.toString(response.getEntity(),"UTF-8");
            httpclient.getConnectionManager().shutdown();
            Log.i("Login","sucesso - "+responseBody);
         } catch (Exception e) {
        	 Log.e("Login","Erro - "+e.toString());
         }
		
		return null;
	}
	
	protected void showLiveList(Void result)
	{
		try {
			// With a null or unparsable body the exception is caught below, so the progress bar
			// stays visible and the list is not shown.
			LiveListAdapter adapter = new LiveListAdapter(activity,parseLiveList(responseBody));
			activity.listView.setAdapter(adapter);
			
			// listening to single list item on click
			activity.listView.setOnItemClickListener(new LiveItemClickListener(this));
						
			activity.progressBar.setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
						
		} catch(Exception ex) {
			Log.i("Login","Erro - "+ex.toString());
		}
		
	}
	
	@Override
	protected Void doInBackground(Void... params)
	{
		return fetchLiveList(params);
	}
	
	@Override
	protected void onPostExecute(Void result)
	{
		showLiveList(result);
	}
	
}
