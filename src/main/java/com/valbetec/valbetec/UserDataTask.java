/*
 * Loads one user's profile from the server and writes it into PerfilFragment's views. onPreExecute
 * shows a progress dialog on the main thread. doInBackground posts the chosen id as a form field
 * and keeps the raw reply in responseBody. onPostExecute parses the reply as a JSON object, fills
 * the fields, locks the form when the ID extra is present, and finally dismisses the dialog. The
 * id is chosen as in PerfilFragment, so the text matches the photo and signature.
 */
package com.valbetec.valbetec;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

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

public class UserDataTask extends AsyncTask<Void, Void, Void> {
	final PerfilFragment fragment;
	/**
	 * Created in onPreExecute, which AsyncTask runs before the other two callbacks, so it exists
	 * by the time onPostExecute dismisses it.
	 */
	protected ProgressDialog progressDialog;
	/**
	 * Null when the request throws; the JSON constructor then throws, and the catch in
	 * onPostExecute skips every assignment.
	 */
	private String		responseBody;

	protected UserDataTask( PerfilFragment fragment ) {
		this.fragment = fragment;
	}

	@Override
	protected Void doInBackground( Void... params ) {
		HttpClient client = new DefaultHttpClient();
		HttpPost request = new HttpPost( fragment.getString( R.string.url_dados_usuario ) );

		try {
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();

			SharedPreferences preferences = fragment.getActivity().getSharedPreferences( fragment.getString( R.string.preference_login ), Context.MODE_PRIVATE );

			boolean remember = preferences.getBoolean( "salvo", false );
			String user = preferences.getString( "usuario", "" );
			String country = preferences.getString( "pais", "" );
			String id;

			// Same rule as PerfilFragment: the ID extra wins, otherwise the stored login id, which
			// is empty when none was saved.
			if( PerfilActivity.intent.getStringExtra( "ID" ) == null ) {
				id = preferences.getString( "id", "" );
			}
			else {
				id = PerfilActivity.intent.getStringExtra( "ID" );
			}

			// Sent as the single form field id, so id 42 posts the body id=42.
			pairs.add( new BasicNameValuePair( "id", id ) );

			request.setEntity( new UrlEncodedFormEntity( pairs ) );

			HttpResponse response = client.execute( request );
			HttpEntity responseEntity = response.getEntity();
			responseBody = EntityUtils.toString( responseEntity, HTTP.UTF_8 );
		} catch( Exception exception ) {
			Log.i( "Login", "Erro - " + exception.toString() );
		}

		return null;
	}

	@Override
	protected void onPostExecute( Void callback ) {
		try {
			// getString throws on a missing key. One absent field stops every assignment after it,
			// but not the read-only switch below.
			JSONObject json = new JSONObject( responseBody );

			fragment.nameView.setText( json.getString( "usuario" ) );
			fragment.nicknameView.setText( json.getString( "apelido" ) );
			fragment.birthView.setText( json.getString( "nascimento" ) );

			// Only the exact lowercase "m" selects the male button; any other value, including "M"
			// or an empty string, selects the female one.
			if( json.getString( "sexo" ).equals( "m" ) ) {
				fragment.genderGroup.check( R.id.masculinoUsuarioPerfil );
			}
			else {
				fragment.genderGroup.check( R.id.femininoUsuarioPerfil );
			}

			fragment.emailView.setText( json.getString( "email" ) );
			fragment.countryView.setText( json.getString( "pais" ) );
			fragment.addressView.setText( json.getString( "endereco" ) );
			fragment.numberView.setText( json.getString( "numero" ) );
			fragment.complementView.setText( json.getString( "endereco_complemento" ) );
			fragment.neighborhoodView.setText( json.getString( "bairro" ) );
			fragment.stateView.setText( json.getString( "estado" ) );
			fragment.cityView.setText( json.getString( "cidade" ) );
			fragment.zipView.setText( json.getString( "cep" ) );
			fragment.companyView.setText( json.getString( "empresa" ) );
			fragment.professionView.setText( json.getString( "profissao" ) );
			fragment.educationView.setText( json.getString( "escolaridade" ) );
			fragment.cpfView.setText( json.getString( "cpf" ) );
			fragment.rgView.setText( json.getString( "rg" ) );
			fragment.issuerView.setText( json.getString( "emissor" ) );
			fragment.voterTitleView.setText( json.getString( "titulo_eleitoral" ) );
			fragment.licenseView.setText( json.getString( "habilitacao" ) );
		}
		catch( Exception exception ) {
			Log.e( "Imagens - Erro", exception.getMessage() );
		}

		// Outside the try, so the form is still locked for the ID-extra case when loading or
		// parsing fails.
		if( PerfilActivity.intent.getStringExtra( "ID" )  != null ) {
			fragment.nameView.setEnabled(false);
			fragment.nicknameView.setEnabled(false);
			fragment.birthView.setEnabled(false);

			// Disabling a RadioGroup does not disable its children, so each button is disabled
			// too. Every child is cast to RadioButton, so the group must hold only RadioButtons.
			fragment.genderGroup.setEnabled(false);

			for( int i = 0; i < fragment.genderGroup.getChildCount(); i ++ ) {
				RadioButton button = (RadioButton)fragment.genderGroup.getChildAt( i );

				button.setEnabled( false );
			}

			fragment.emailView.setEnabled(false);
			fragment.countryView     .setEnabled(false);
			fragment.addressView     .setEnabled(false);
			fragment.numberView      .setEnabled(false);
			fragment.complementView  .setEnabled(false);
			fragment.neighborhoodView.setEnabled(false);
			fragment.stateView       .setEnabled(false);
			fragment.cityView        .setEnabled(false);
			fragment.zipView         .setEnabled(false);
			fragment.companyView     .setEnabled(false);
			fragment.professionView  .setEnabled(false);
			fragment.educationView   .setEnabled(false);
			fragment.cpfView         .setEnabled(false);
			fragment.rgView          .setEnabled(false);
			fragment.issuerView      .setEnabled(false);
			fragment.voterTitleView  .setEnabled(false);
			fragment.licenseView     .setEnabled(false);

			// With the button gone, no SaveProfileTask can be started while the ID extra is
			// present.
			fragment.saveButton.setVisibility( View.GONE );
		}

		// Also outside the try, so the dialog closes on success and on failure alike.
		progressDialog.dismiss();
	}
	
	@Override
    protected void onPreExecute() {
		progressDialog = new ProgressDialog( fragment.getActivity() );
		progressDialog.setMessage( "Carregando..." );
		progressDialog.show();
    }
}
