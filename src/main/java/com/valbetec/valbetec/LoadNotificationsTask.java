/*
 * Fetches the logged-in user's notifications on a background thread and fills the popover's list
 * with them. doInBackground only stores the raw response text in responseBody. onPostExecute, on
 * the main thread, turns that text into Notificacao objects, attaches the adapter and click
 * listener, and swaps the progress bar for the list. A failure in either step is logged, and the
 * progress bar is hidden either way.
 */
package com.valbetec.valbetec;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.google.gson.GsonBuilder;
import com.valbetec.valbetec.data.Notificacao;

import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class LoadNotificationsTask extends AsyncTask<Void, Void, Void> {
	final NotificacaoPopoverFragment fragment;

	/**
	 * Raw response text handed from the background step to the main-thread step; it stays null if
	 * the request throws.
	 */
	protected String						responseBody;

	protected LoadNotificationsTask( NotificacaoPopoverFragment fragment ) {
		this.fragment = fragment;
	}

	/**
	 * Gson reads the body as a JSON array of Notificacao and the loop copies it into a list for
	 * the adapter, so a two-element array gives two rows.
	 */
	private ArrayList parseNotifications( String data ) {
		ArrayList notifications = new ArrayList();

		Notificacao[] notificationsArray = new GsonBuilder().create().fromJson( data, Notificacao[].class );

		for ( Notificacao notification : notificationsArray ) {
			notifications.add( notification );
		}

		return notifications;
	}

	@Override
	protected Void doInBackground( Void... params ) {
		SharedPreferences preferences = fragment.getActivity().getSharedPreferences( fragment.getString( R.string.preference_login ), Context.MODE_PRIVATE );

		boolean saved = preferences.getBoolean( "salvo", false );

		String id = preferences.getString( "id", "" );

		Log.i( "Login", "url - " + fragment.getString( R.string.url_notificacao ) + id );

		HttpClient client = new DefaultHttpClient();
		// The stored login id is appended to the notification URL; with no saved id, the empty
		// default leaves only the base URL.
		HttpGet request = new HttpGet( fragment.getString( R.string.url_notificacao ) + id);

		try {
			HttpResponse response = client.execute(request);

			HttpEntity responseEntity = response.getEntity();
			responseBody = EntityUtils.toString(responseEntity, HTTP.UTF_8);
			Log.i("Login", "sucesso - " + responseBody);
		} catch (final Exception exception) {
			Log.e( "Login", "Erro - " + exception.toString());
		}

		return null;
	}

	@Override
	protected void onPostExecute( Void results ) {
		try {
			NotificacaoAdapter notificaoAdapter = new NotificacaoAdapter( fragment, parseNotifications( responseBody ) );

			fragment.notificationList.setAdapter( notificaoAdapter );
			fragment.notificationList.setOnItemClickListener( new NotificationItemClickListener( this ) );

			fragment.progressBar.setVisibility( View.GONE );
			fragment.notificationList.setVisibility( View.VISIBLE );
		} catch(Exception exception) {
			// Reached when responseBody is null or not a JSON array; only the spinner is hidden
			// and the list's visibility is left unchanged.
			Log.i( "Login", "Erro - pos " + exception.toString() );

			fragment.progressBar.setVisibility( View.GONE );
		}
	}
}
