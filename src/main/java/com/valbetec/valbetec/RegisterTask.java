/*
 * Sends the registration form to the server and reports the outcome in a dialog. onPreExecute
 * shows a progress dialog on the UI thread. sendRegistration then posts the fields as a UTF-8 form
 * on the worker thread and keeps the raw reply in responseBody. showRegisterResult parses that
 * reply back on the UI thread and dismisses the progress dialog. Each result dialog gets a
 * listener holding this task, and only SuccessDialogListener uses it, to reach the fragment.
 */
package com.valbetec.valbetec;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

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
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class RegisterTask extends AsyncTask {

	final CadastroFragment fragment;

	/**
	 * Set only when a reply body is read; it stays null after any failure in sendRegistration.
	 */
	protected String responseBody;
	/**
	 * Created and shown in onPreExecute, then dismissed at the end of showRegisterResult on both
	 * the normal path and the caught-exception path.
	 */
	protected ProgressDialog progressDialog;

	protected RegisterTask(CadastroFragment fragment) {
		super();
		this.fragment = fragment;
	}

	/**
	 * On any exception responseBody stays null, and the error is only logged. showRegisterResult
	 * then fails to parse and shows the general error dialog.
	 */
	protected Void sendRegistration(Void... params) {

		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(this.fragment.getString(R.string.url_cadastrar_usuario));

		try {

			List<NameValuePair> registerList = new ArrayList<NameValuePair>();

			registerList.add(new BasicNameValuePair("nome", this.fragment.nameField.getText().toString()));
			registerList.add(new BasicNameValuePair("apelido", this.fragment.nicknameField.getText().toString()));
			registerList.add(new BasicNameValuePair("nascimento", this.fragment.birthDateField.getText().toString()));
			registerList.add(new BasicNameValuePair("pais", this.fragment.countryField.getText().toString()));

			// Any state other than the male button being checked, including none checked at all,
			// sends "f".
			String sex = "f";
			if (this.fragment.sexRadioGroup.getCheckedRadioButtonId() == R.id.masculinoUsuarioCadastro) {
				sex = "m";
			}
			registerList.add(new BasicNameValuePair("sexo", sex));

			registerList.add(new BasicNameValuePair("email", this.fragment.emailField.getText().toString()));
			registerList.add(new BasicNameValuePair("conf_email", this.fragment.confirmEmailField.getText().toString()));
			registerList.add(new BasicNameValuePair("senha_cadastro", this.fragment.passwordField.getText().toString()));
			registerList.add(new BasicNameValuePair("conf_senha_cadastro", this.fragment.passwordField.getText().toString()));
			
			// Sends "aceito" only when the box is checked; isFormValid does not require it, so
			// "nao" can reach the server.
			String terms = "nao";
			if (this.fragment.termsCheckBox.isChecked()) terms = "aceito";
			registerList.add(new BasicNameValuePair("termos", terms));

			// The pairs go out as an application/x-www-form-urlencoded body in UTF-8, in the order
			// they were added above.
			httpPost.setEntity(new UrlEncodedFormEntity(registerList, "UTF-8"));
			HttpResponse response = httpClient.execute(httpPost);
			HttpEntity entity = response.getEntity();
			String result = EntityUtils.toString(entity, "UTF-8");
			this.responseBody = result;

		} catch (Exception e) {
			Log.i("Login", "Erro - " + e.toString());
		}
		
		return null;
	}

	/**
	 * Expects a JSON array whose first object has an int "sucesso". A value of 1 means success.
	 * Any other value requires a string "mensagem", and only "email_ja_existe" gets its own
	 * dialog. Any parse or missing-key failure is caught, logged and shown as the general error.
	 */
	protected void showRegisterResult(Void param) {

		try {
			// A null responseBody, or a reply that is not a JSON array, throws here and lands in
			// the catch below.
			JSONArray jsonArray = new JSONArray(this.responseBody);
			JSONObject rootObject = jsonArray.getJSONObject(0);
			int jsonResult = rootObject.getInt("sucesso");

			// For example, [{"sucesso":1}] shows the success dialog and
			// [{"sucesso":0,"mensagem":"email_ja_existe"}] shows the email dialog. [{"sucesso":0}]
			// has no mensagem, so getString throws and the catch shows the general error.
			if (jsonResult == 1) { // cadastro OK

				AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
				builder.setTitle("Sucesso")
					.setMessage("Enviamos uma mensagem para o seu e-mail. Acesse seu e-mail para validar sua conta. Caso não tenha recebido o email, por favor checar sua Lixeira ou caixa de SPAM do seu email.")
					.setPositiveButton("Fechar", new SuccessDialogListener(this));

				AlertDialog dialog = builder.create();
				dialog.show();
								
			} else {

				Log.e("Login", "Erro");
				String jsonMessage = rootObject.getString("mensagem");
				if (jsonMessage.equals("email_ja_existe")) {
				
					AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
					builder.setTitle("Erro")
						.setMessage("Entre com outro email, pois este email já é utilizado.")
						.setPositiveButton("Fechar", new EmailExistsDialogListener(this));
	
					AlertDialog dialog = builder.create();
					dialog.show();
								
				} else {
					
					AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
					builder.setTitle("Erro")
						.setMessage("Não foi possível realizar o cadastro. Tente novamente mais tarde.")
						.setPositiveButton("Fechar", new RegisterErrorDialogListener(this));
	
					AlertDialog dialog = builder.create();
					dialog.show();
				}
			}

		} catch (Exception e) {
			Log.i("Login", "Erro - " + e.toString());
			// no answer from the server, or one without the expected keys
			new AlertDialog.Builder(this.fragment.getActivity()).setTitle("Erro")
				.setMessage("Não foi possível realizar o cadastro. Tente novamente mais tarde.")
				.setPositiveButton("Fechar", new RegisterErrorDialogListener(this)).create().show();
		}
		
		// Reached after every branch above because the catch does not rethrow, so the progress
		// dialog closes once a result dialog is showing.
		this.progressDialog.dismiss();
	}

	@SuppressWarnings("unchecked")
	@Override protected Object doInBackground(Object[] params) { return this.sendRegistration((Void[]) params); }
	@SuppressWarnings("unchecked")
	@Override protected void onPostExecute(Object param) { this.showRegisterResult((Void) param); }

	@Override
	protected void onPreExecute() {
		// Runs on the UI thread before doInBackground, so the dialog exists before the request
		// starts and before showRegisterResult dismisses it.
		this.progressDialog = new ProgressDialog(this.fragment.getActivity());
		this.progressDialog.setMessage("Cadastrando...");
		this.progressDialog.show();
	}

}
