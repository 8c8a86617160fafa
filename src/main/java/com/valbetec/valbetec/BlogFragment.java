/*
 * Shows the blog in a WebView for the logged-in user. onCreateView inflates the layout and reads
 * the stored login id. It appends that id as the id_usuario query parameter of the blog page. It
 * then gives the WebView a client and a chrome client, both built with this fragment, and enables
 * JavaScript.
 */
package com.valbetec.valbetec;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class BlogFragment extends Fragment {

    /**
     * Both view fields stay null until onCreateView runs.
     */
    protected ProgressBar progressBar;
    protected WebView webView;

    public BlogFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_blog, container,
                false);

        progressBar = (ProgressBar)rootView.findViewById(R.id.progressBarBlog);

        webView = (WebView)rootView.findViewById(R.id.blogWebView);

        SharedPreferences shared_pref = getActivity().getSharedPreferences(getString(R.string.preference_login), Context.MODE_PRIVATE);
        // With no stored login the id is empty, so the page is requested with an empty id_usuario
        // value.
        String idUsuario = shared_pref.getString("id", "");

        Log.i("URL Blog: ","https://www.artblog.example/ac/blog_tablet?id_usuario="+idUsuario);

        webView.loadUrl("https://www.artblog.example/ac/blog_tablet?id_usuario="+idUsuario);
        webView.setWebViewClient(new InternalWebViewClient(this));
        webView.setWebChromeClient(new ProgressWebChromeClient(this));
        webView.getSettings().setJavaScriptEnabled(true);

        return rootView;
    }

}
