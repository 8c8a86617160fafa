package com.valbetec.valbetec;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class InternalWebViewClient extends WebViewClient {

	final BlogFragment owner;

	InternalWebViewClient(final BlogFragment owner) {

		this.owner = owner;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		// nao carrega a pagina de novo e sim usa o webview de dentro do app
		return false;
	}

}
