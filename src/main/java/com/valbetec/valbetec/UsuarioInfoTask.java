/*
 * Loads profile data for the user whose gallery is open and shows it in GaleriaUsuarioFragment. A
 * progress dialog covers the request, which posts the logged-in id as id1 and the viewed id as
 * id2. onPostExecute parses the reply into UsuarioInfo and sets the name, the follower count and
 * the follow button label. SeguirUsuarioTask runs this task again after a successful follow
 * request, so the button reflects the new state.
 */
package com.valbetec.valbetec;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.valbetec.valbetec.data.UsuarioInfo;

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

public class UsuarioInfoTask extends AsyncTask<Void, Void, Boolean> {

    final GaleriaUsuarioFragment fragment;
    /**
     * Created in onPreExecute and dismissed first thing in onPostExecute, so it closes on success
     * and on failure alike.
     */
    protected ProgressDialog progressDialog;
    private String response;

    protected UsuarioInfoTask(GaleriaUsuarioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(fragment.getActivity());
        progressDialog.setMessage("Carregando...");
        progressDialog.show();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        String url = fragment.getString(R.string.url_info_usuario);

        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(url);

        try {

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
            // Same id choice as SeguirUsuarioTask: the ID extra, or the logged-in id when the
            // extra is absent.
            String idExtra = GaleriaUsuarioActivity.intent.getStringExtra("ID");
            SharedPreferences shared_pref = fragment.getActivity().getSharedPreferences(fragment.getString(R.string.preference_login), Context.MODE_PRIVATE);
            if (idExtra == null) {
                idExtra = shared_pref.getString("id", "");
            }
            String idSelf = shared_pref.getString("id", "");
            nameValuePairs.add(new BasicNameValuePair("id1", idSelf));
            nameValuePairs.add(new BasicNameValuePair("id2", idExtra));

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse resposta = httpclient.execute(httppost);

            response = EntityUtils.toString(resposta.getEntity(), HTTP.UTF_8);

            Log.i("Ultimas Fotos2 - Sucesso", response);
            return true;
        } catch (Exception e) {
            Log.e("Ultimas Fotos2 - Erro", e.toString());
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean sucesso) {
        progressDialog.dismiss();
        try {
            //Texto de resposta para objeto
            UsuarioInfo result = new GsonBuilder().create().fromJson(response, UsuarioInfo.class);
            // If the request failed, response is null and Gson's fromJson returns null for it.
            // This line then throws into the catch, so the views keep their old text.
            fragment.userNameView.setText(result.label);
            // A parsed end of 5 shows "5 Seguidor(es)". A start of 1 labels the button "Deixar de
            // Seguir", and any other value gives "Seguir".
            fragment.followersButton.setText(result.end + " Seguidor(es)");
            if (result.start == 1) {
                fragment.followButton.setText("Deixar de Seguir");
            } else {
                fragment.followButton.setText("Seguir");
            }
        } catch (Exception e) {
            Log.i("Login", "Erro - " + e.toString());
        }
    }
}
