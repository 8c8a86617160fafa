package com.c;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the obfuscated WebView &lt;-&gt; page event bridge (a small working replacement).
 * The page sends an event by navigating to "jockey://TYPE?JSON" (JSON URL-encoded), which the
 * bridge's WebViewClient catches and hands to the handler registered for TYPE. The app sends an
 * event by running "Jockey.trigger(TYPE, JSON)" in the page. Every other page load goes on to the
 * client the app set.
 */
public class k extends WebViewClient implements f {
	static final String SCHEME = "jockey://";

	private final Map<String, i> handlers = new HashMap<String, i>();
	private final Gson gson = new Gson();
	private WebViewClient client = new WebViewClient();

	public static f b() {
		return new k();
	}

	@Override
	public void a(WebView webView) {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(this);
	}

	@Override
	public void a(WebViewClient client) {
		this.client = client;
	}

	@Override
	public void a(String type, i handler) {
		handlers.put(type, handler);
	}

	@Override
	public void a(String type) {
		handlers.remove(type);
	}

	@Override
	public void a(String type, WebView webView, Map payload) {
		webView.evaluateJavascript("if (window.Jockey) Jockey.trigger(" + gson.toJson(type) + ", "
				+ gson.toJson(payload) + ");", null);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (!url.startsWith(SCHEME)) {
			return client.shouldOverrideUrlLoading(view, url);
		}
		String event = url.substring(SCHEME.length());
		int query = event.indexOf('?');
		String type = query < 0 ? event : event.substring(0, query);
		Map payload = query < 0 ? new HashMap() : gson.fromJson(Uri.decode(event.substring(query + 1)), Map.class);
		i handler = handlers.get(type);
		if (handler != null) {
			handler.a(payload);
		}
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		client.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		client.onPageFinished(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		client.onReceivedError(view, errorCode, description, failingUrl);
	}
}
