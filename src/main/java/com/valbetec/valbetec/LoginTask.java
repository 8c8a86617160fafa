/*
 * Checks the entered e-mail and password with the server and, on success, stores the user in
 * shared preferences and moves to PrincipalActivity. onPreExecute shows a progress dialog, and
 * doInBackground posts the form and keeps the body in resposta. onPostExecute then parses that
 * body as JSON, acts on the sucesso flag and dismisses the dialog last. The preferences written
 * here are the ones NavigationDrawerAdapter reads for its header row.
 */
package com.valbetec.valbetec;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class LoginTask extends AsyncTask<Void, Void, Void> {

	final LoginFragment fragment;
	protected ProgressDialog progressDialog;
	/**
	 * Left null when the request throws, which makes the later JSON parse fail.
	 */
	protected String resposta;

	protected LoginTask(final LoginFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	protected Void doInBackground(Void... arg0) {

		HttpClient httpClient = new DefaultHttpClient();
		HttpPost post = new HttpPost(fragment.getString(R.string.url_login));

		try {

			// preparar lista de parametros
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("login", fragment.emailField
					.getText().toString()));
			params.add(new BasicNameValuePair("senha", fragment.passwordField
					.getText().toString()));

			UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(params, "UTF-8");
			post.setEntity(formEntity);

			// executar requisicao
			HttpResponse response = httpClient.execute(post);
			resposta = EntityUtils
					.toString(response.getEntity(), "UTF-8");

		} catch (Exception e) {

			Log.i("Login", "Erro - " + e.toString());

		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {

		try {

			JSONObject object = new JSONObject(resposta);

			// getBoolean throws when sucesso is missing or not a boolean, which also ends in the
			// catch below.
			if (object.getBoolean("sucesso")) {

				// All four fields must be present; a missing one throws before anything is saved.
				String usuario = object.getString("usuario");
				String pais = object.getString("pais");
				String ativo = object.getString("ativo");
				String id = object.getString("id");

				// salvar dados do usuario em shared preferences
				SharedPreferences.Editor prefs = fragment.getActivity()
						.getSharedPreferences(
								fragment.getString(R.string.preference_login),
								Context.MODE_PRIVATE).edit();
				prefs.putBoolean("salvo", true);
				prefs.putString("usuario", usuario);
				prefs.putString("pais", pais);
				prefs.putString("ativo", ativo);
				prefs.putString("id", id);
				// commit writes synchronously, so the data is stored before the next activity
				// starts.
				prefs.commit();

				Intent intent = new Intent(fragment.getActivity()
						.getApplicationContext(), PrincipalActivity.class);

				fragment.startActivity(intent);
				// The transition override must follow startActivity directly to apply to this
				// switch.
				fragment.getActivity().overridePendingTransition(
						R.anim.slide_transition_out,
						R.anim.slide_transition_in);
				// Finishing removes the login screen from the back stack.
				fragment.getActivity().finish();

			} else {

				Log.e("Login", "Erro");

				AlertDialog.Builder dialog = new AlertDialog.Builder(
						fragment.getActivity());
				dialog.setTitle("Erro")
						.setMessage("Login ou Senha incorreto(s).")
						.setPositiveButton("Fechar",
								new LoginErroDialogListener(this));

				AlertDialog alert = dialog.create();
				alert.show();

			}

		} catch (Exception e) {

			Log.i("Login", "Erro - " + e.toString());

			// no answer from the server, or one that is no login result
			new AlertDialog.Builder(fragment.getActivity()).setTitle("Erro")
					.setMessage("Não foi possível fazer o login. Tente novamente mais tarde.")
					.setPositiveButton("Fechar", new LoginErroDialogListener(this)).create().show();

		}

		// Dismissed only after the result is handled, so the spinner stays until an alert or the
		// next screen is on its way.
		progressDialog.dismiss();

	}

	@Override
	protected void onPreExecute() {

		progressDialog = new ProgressDialog(fragment.getActivity());
		progressDialog.setMessage("Verificando...");
		progressDialog.show();

	}

}
