package com.c;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

/**
 * Stand-in for the obfuscated WebView &lt;-&gt; page event bridge: the channel the app talks through.
 */
public interface f {
	/** Installs the bridge on webView. */
	void a(WebView webView);

	/** The client that still receives the page loads. */
	void a(WebViewClient client);

	/** Registers handler for events of type coming from the page. */
	void a(String type, i handler);

	/** Drops the handler of type. */
	void a(String type);

	/** Sends an event of type with payload into the page of webView. */
	void a(String type, WebView webView, Map payload);
}
