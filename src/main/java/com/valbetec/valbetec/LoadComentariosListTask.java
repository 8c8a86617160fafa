/*
 * Fetches the comments of the current painting and shows them in ImagemActivity.commentList.
 * onPreExecute swaps the list for the progress bar, and doInBackground downloads the JSON array
 * for ImagemActivity.paintingId. onPostExecute fills a fresh ComentariosAdapter, shows the list
 * again and hides the keyboard. It relies on the static progressBar, commentList and commentText
 * of ImagemActivity existing before execute.
 */
package com.valbetec.valbetec;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.GsonBuilder;
import com.valbetec.valbetec.data.Comentario;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class LoadComentariosListTask extends AsyncTask<Void, Void, Boolean> {

    final ImagemActivity activity;
    private String response;

    protected LoadComentariosListTask(ImagemActivity a) {
        this.activity = a;
    }

    @Override
    protected void onPreExecute() {
        // The list stays hidden until a parsed result arrives.
        ImagemActivity.progressBar.setVisibility(View.VISIBLE);
        ImagemActivity.commentList.setVisibility(View.GONE);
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
                Comentario[] result = new GsonBuilder().create().fromJson(response, Comentario[].class);
                ImagemActivity.commentList.setAdapter(new ComentariosAdapter(activity, result));
                ImagemActivity.commentList.setVisibility(View.VISIBLE);
                ImagemActivity.progressBar.setVisibility(View.GONE);
                // Hides the soft keyboard through commentText's window token once the reloaded
                // list is visible, which is the step that follows a posted comment.
                InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ImagemActivity.commentText.getWindowToken(), 0);
            }catch(Exception e){
                ImagemActivity.progressBar.setVisibility(View.GONE);
            }
        } else {
            ImagemActivity.progressBar.setVisibility(View.GONE);
            Log.e("Imagens - Erro", "erro");
        }

    }
}
