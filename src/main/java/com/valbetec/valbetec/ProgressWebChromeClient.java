/*
 * Keeps BlogFragment's progress bar up until the page reports 100 percent, then hides it and shows
 * the web view; lower values change nothing here.
 */
package com.valbetec.valbetec;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressWebChromeClient extends WebChromeClient {

	final BlogFragment owner;
	
	ProgressWebChromeClient(BlogFragment owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	
	public void onProgressChanged(WebView view, int progress)
	{
		if (progress == 100) {
		    owner.progressBar.setVisibility(View.GONE);
			owner.webView.setVisibility(View.VISIBLE);
		}
		super.onProgressChanged(view, progress);
		
	}
}
