/*
 * Sends a follow request for the user whose gallery is open, then refreshes that user's info.
 * doInBackground posts the logged-in id as id1 and the viewed user's id as id2. On success
 * onPostExecute starts UsuarioInfoTask; on failure it shows an error dialog that
 * DismissDialogListener closes.
 */
package com.valbetec.valbetec;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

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

public class SeguirUsuarioTask extends AsyncTask<Void, Void, Boolean> {

    final GaleriaUsuarioFragment fragment;
    private String response;

    protected SeguirUsuarioTask(GaleriaUsuarioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        String url = fragment.getString(R.string.url_seguir);

        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(url);

        try {

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
            // The viewed user comes from the ID extra that AutorClickListener sets. Without that
            // extra the task falls back to the logged-in id, so id1 and id2 are then equal.
            String idExtra = GaleriaUsuarioActivity.intent.getStringExtra("ID");
            SharedPreferences shared_pref = fragment.getActivity().getSharedPreferences(fragment.getString(R.string.preference_login), Context.MODE_PRIVATE);
            if (idExtra == null) {
                idExtra = shared_pref.getString("id", "");
            }
            // With no stored login, idSelf is empty rather than null.
            String idSelf = shared_pref.getString("id", "");
            nameValuePairs.add(new BasicNameValuePair("id1", idSelf));
            nameValuePairs.add(new BasicNameValuePair("id2", idExtra));

            Log.v("1", idSelf);
            Log.v("2", idExtra);

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse resposta = httpclient.execute(httppost);

            response = EntityUtils.toString(resposta.getEntity(), HTTP.UTF_8);

            Log.i("Ultimas Fotos1 - Sucesso", response);
            // Success means the exchange completed and a body was read. The body is only logged,
            // so a refusal from the server still counts as success.
            return true;
        } catch (Exception e) {
            Log.e("Ultimas Fotos1 - Erro", e.toString());
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean sucesso) {
        if (sucesso.equals(true)) {
            new UsuarioInfoTask(fragment).execute();
        } else {
            // Reached only when the request threw, for example when there is no network.
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle("Erro")
                    .setMessage("Não foi possível completar esta ação.")
                    .setPositiveButton("Fechar", new DismissDialogListener(this));
            AlertDialog dialogo = builder.create();
            dialogo.show();
        }
    }



}
