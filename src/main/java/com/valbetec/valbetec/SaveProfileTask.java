/*
 * Collects the profile form into form pairs on the main thread, posts them from a background
 * thread, then turns the JSON reply into a success or error dialog back on the main thread. The
 * progress dialog shown before the post is dismissed when the result arrives. pairs and response
 * carry state between the three steps, so each task instance serves a single run.
 */
package com.valbetec.valbetec;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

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

/**
 * Posts the logged-in user's edited profile, under the keys UserDataTask reads, and reports the
 * server's answer in a dialog.
 */
public class SaveProfileTask extends AsyncTask<Void, Void, Boolean> {
	final PerfilFragment fragment;
	protected ProgressDialog progressDialog;
	/**
	 * Filled in onPreExecute and sent in doInBackground; key order follows the add calls.
	 */
	private final List<NameValuePair> pairs = new ArrayList<NameValuePair>();
	/**
	 * Stays null when the request throws, which makes onPostExecute's parse fail and show the
	 * error dialog.
	 */
	private String response;

	protected SaveProfileTask(PerfilFragment fragment) {
		this.fragment = fragment;
	}

	private void add(String key, TextView view) {
		pairs.add(new BasicNameValuePair(key, view.getText().toString()));
	}

	/**
	 * The fields are read here on the main thread, before the request runs.
	 */
	@Override
	protected void onPreExecute() {
		// The user id from the login preferences; an empty string is sent when none is saved.
		pairs.add(new BasicNameValuePair("id", fragment.getActivity().getSharedPreferences(fragment.getString(R.string.preference_login), Context.MODE_PRIVATE).getString("id", "")));
		add("usuario", fragment.nameView);
		add("apelido", fragment.nicknameView);
		add("nascimento", fragment.birthView);
		// Any checked id other than the male button, including no selection at all, sends "f".
		pairs.add(new BasicNameValuePair("sexo", fragment.genderGroup.getCheckedRadioButtonId() == R.id.masculinoUsuarioPerfil ? "m" : "f"));
		add("email", fragment.emailView);
		add("pais", fragment.countryView);
		add("endereco", fragment.addressView);
		add("numero", fragment.numberView);
		add("endereco_complemento", fragment.complementView);
		add("bairro", fragment.neighborhoodView);
		add("estado", fragment.stateView);
		add("cidade", fragment.cityView);
		add("cep", fragment.zipView);
		add("empresa", fragment.companyView);
		add("profissao", fragment.professionView);
		add("escolaridade", fragment.educationView);
		add("cpf", fragment.cpfView);
		add("rg", fragment.rgView);
		add("emissor", fragment.issuerView);
		add("titulo_eleitoral", fragment.voterTitleView);
		add("habilitacao", fragment.licenseView);

		progressDialog = new ProgressDialog(fragment.getActivity());
		progressDialog.setMessage("Salvando...");
		progressDialog.show();
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		HttpClient client = new DefaultHttpClient();
		HttpPost send = new HttpPost(fragment.getString(R.string.url_salvar_perfil));
		try {
			send.setEntity(new UrlEncodedFormEntity(pairs, HTTP.UTF_8));
			HttpResponse execute = client.execute(send);
			// Any HTTP status with a readable body returns true here; success is judged only from
			// the body.
			response = EntityUtils.toString(execute.getEntity(), HTTP.UTF_8);
			return true;
		} catch (Exception e) {
			Log.e("Perfil - Erro", e.toString());
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
		progressDialog.dismiss();
		boolean success = false;
		// Only a JSON body with a true "sucesso" key counts: {"sucesso":true} shows the success
		// dialog, while a false value, a missing key, a non-JSON body or a null response all leave
		// success false.
		try {
			success = new JSONObject(response).getBoolean("sucesso");
		} catch (Exception e) {
			Log.i("Perfil", "Erro - " + e.toString());
		}
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getActivity());
		if (success) {
			alertDialog.setTitle("Sucesso").setMessage("As informações do perfil foram salvas com sucesso.");
		} else {
			alertDialog.setTitle("Erro").setMessage("Não foi possível salvar o perfil.");
		}
		alertDialog.setPositiveButton("Fechar", new DialogDismissListener()).create().show();
	}
}
