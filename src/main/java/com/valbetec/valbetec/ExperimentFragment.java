/*
 * Shows the try-it screen: two text views get the custom asset font, and a WebView runs an HTML
 * page bundled under assets/pintador with JavaScript turned on.
 */
package com.valbetec.valbetec;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

public class ExperimentFragment extends Fragment {
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.fragment_experimente, container, false);
		
		Typeface typeface = Typeface.createFromAsset(this.getActivity().getAssets(), "fonts/Opificio.ttf");
		TextView conhecaProjetoTextView = (TextView) view.findViewById(R.id.text02TextView);
		conhecaProjetoTextView.setTypeface(typeface);
		TextView tituloTextView = (TextView) view.findViewById(R.id.tituloExperimenteTextView);
		tituloTextView.setTypeface(typeface);
		
		WebView myWebView = (WebView) view.findViewById(R.id.pintadorWebView);
		myWebView.loadUrl("file:///android_asset/pintador/index.html");
		myWebView.setWebChromeClient(new WebChromeClient());
		WebSettings webSettings = myWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);

		return view;
	}
}
