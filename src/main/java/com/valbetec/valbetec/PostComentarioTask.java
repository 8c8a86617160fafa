/*
 * Posts a comment in the background as a UTF-8 form with id_pintura, id_usuario and comentario,
 * taken from the static fields of ImagemActivity. onPostExecute runs afterwards whatever the
 * outcome and hands the refresh to LoadComentariosListTask.
 */
package com.valbetec.valbetec;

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

/**
 * Sends the text in commentText as a comment on the current image, then clears the field and
 * reloads the comment list.
 */
public class PostComentarioTask extends AsyncTask<Void, Void, Void> {

    final ImagemActivity activity;
    /**
     * Holds the server reply body. It stays null if the request throws, and nothing in this class
     * reads it.
     */
    protected String response;

    protected PostComentarioTask(ImagemActivity a) {
        this.activity = a;
    }

    @Override
    protected Void doInBackground(Void... params) {
        String url = activity.getString(R.string.url_comentar);
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(url);

        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
            nameValuePairs.add(new BasicNameValuePair("id_pintura", ImagemActivity.paintingId));
            nameValuePairs.add(new BasicNameValuePair("id_usuario", ImagemActivity.userId));
            nameValuePairs.add(new BasicNameValuePair("comentario", ImagemActivity.commentText.getText().toString()));

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
            HttpResponse resposta = httpclient.execute(httppost);

            response = EntityUtils.toString(resposta.getEntity(), HTTP.UTF_8);
        } catch (Exception e) {
            Log.i("Login", "Erro - " + e.toString());
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void sucesso) {
        // Runs even when the post failed, because doInBackground returns null in both cases and
        // this method cannot tell them apart.
        ImagemActivity.commentText.setText(null);
        new LoadComentariosListTask(activity).execute();
    }
}
