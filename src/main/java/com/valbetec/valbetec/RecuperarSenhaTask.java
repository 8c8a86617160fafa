/*
 * Asks the server to send a password-recovery e-mail and reports the outcome in an alert.
 * onPreExecute shows a progress dialog. doInBackground posts the address from the static
 * LoginActivity.recoverPasswordField and keeps the body in resposta. onPostExecute parses that
 * body as JSON and shows a success, not-found or retry alert before dismissing the progress
 * dialog.
 */
package com.valbetec.valbetec;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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

public class RecuperarSenhaTask extends AsyncTask<Void, Void, Void> {

	final LoginActivity activity;
	protected ProgressDialog progressDialog;
	/**
	 * Stays null when the request throws, so the parse in onPostExecute fails and the retry alert
	 * is shown.
	 */
	protected String resposta;

	protected RecuperarSenhaTask(final LoginActivity act) {

		this.activity = act;
	}

	@Override
	protected Void doInBackground(Void... arg0) {

		HttpClient httpClient = new DefaultHttpClient();
		HttpPost post = new HttpPost(
				activity.getString(R.string.url_recuperar_senha));

		try {

			// preparar lista de parametros
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			// Read from a static field of LoginActivity, so that field must be set before the task
			// runs; the value goes out as a UTF-8 form field named email.
			params.add(new BasicNameValuePair("email",
					LoginActivity.recoverPasswordField.getText().toString()));

			UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(params, "UTF-8");
			post.setEntity(formEntity);

			// executar requisicao
			HttpResponse response = httpClient.execute(post);
			String resultadoRequisicao = EntityUtils.toString(
					response.getEntity(), "UTF-8");

			resposta = resultadoRequisicao;

		} catch (Exception e) {

			Log.i("Login", "Erro - " + e.toString());

		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {

		try {

			JSONObject object = new JSONObject(resposta);

			// A true sucesso gives the success alert and false gives the not-found alert; a
			// missing or non-boolean flag throws into the catch.
			if (object.getBoolean("sucesso")) {

				AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
				dialog.setTitle("Sucesso")
						.setMessage(
								"Foi enviando um e-mail de recuperação de senha para o e-mail fornecido.")
						.setPositiveButton("Fechar",
								new RecuperarSenhaSucessoDialogListener(this));

				AlertDialog alert = dialog.create();
				alert.show();

			} else {

				Log.e("Login", "Erro");

				AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
				dialog.setTitle("Erro")
						.setMessage(
								"Não foi possível encontrar o e-mail fornecido.")
						.setPositiveButton("Fechar",
								new RecuperarSenhaErroDialogListener(this));

				AlertDialog alert = dialog.create();
				alert.show();

			}

		} catch (Exception e) {

			Log.i("Login", "Erro - " + e.toString());

			// no answer from the server, or one that is no result
			new AlertDialog.Builder(activity).setTitle("Erro")
					.setMessage("Não foi possível recuperar a senha. Tente novamente mais tarde.")
					.setPositiveButton("Fechar", new RecuperarSenhaErroDialogListener(this)).create().show();

		}

		// Dismissed after the alert is shown, on every path through the try.
		progressDialog.dismiss();

	}

	@Override
	protected void onPreExecute() {

		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("Verificando...");
		progressDialog.show();

	}

}
