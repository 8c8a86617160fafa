/*
 * Fetches the comment list for the current painting and shows only how many comments it has. The
 * background request uses ImagemActivity.paintingId, and the count goes into the static
 * ImagemActivity.statusText, so both must be set before execute.
 */
package com.valbetec.valbetec;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.valbetec.valbetec.data.Comentario;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class LoadComentariosCountTask extends AsyncTask<Void, Void, Boolean> {

    final ImagemActivity activity;
    private String response;

    protected LoadComentariosCountTask(ImagemActivity a) {
        this.activity = a;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        String url = activity.getString(R.string.url_comentarios) + ImagemActivity.paintingId;

        HttpClient httpclient = new DefaultHttpClient();
        HttpGet httpget = new HttpGet(url);

        try {
            HttpResponse resposta = httpclient.execute(httpget);
            response = EntityUtils.toString(resposta.getEntity(), HTTP.UTF_8);

            Log.i("Ultimas Fotos - Sucesso", response);
            // True means only that a body was read; the HTTP status code is not checked.
            return true;
        } catch (Exception e) {
            Log.e("Ultimas Fotos - Erro", e.toString());
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean sucesso) {
        if (sucesso.equals(true)) {
            try {
                // A three-element array shows "3 Comentário(s)". A body that does not parse as an
                // array, or parses to null, ends in the catch and shows zero.
                Comentario[] result = new GsonBuilder().create().fromJson(response, Comentario[].class);
                ImagemActivity.statusText.setText(result.length + " Comentário(s)");
            }catch(Exception e) {
                ImagemActivity.statusText.setText("0 Comentário(s)");
            }
        } else {
            Log.e("Imagens - Erro", "erro");
        }
    }
}
