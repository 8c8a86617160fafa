/*
 * Sets up the painting screen around a WebView. It reads URL and the optional PARAMETROS from
 * PintarActivity's intent. It puts the WebView and the object returned by k.b() into
 * PintarActivity's static fields, where the dialog listeners reach them, then starts the page load
 * and shows a loading dialog. Each event key is then passed to that object once alone and again
 * with a handler built on this fragment.
 */
package com.valbetec.valbetec;

import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.c.k;

import org.apache.http.util.EncodingUtils;

public class PintarFragment extends Fragment {
	protected ProgressBar	progressBar;
	/**
	 * Dismissed by PintarWebViewClient when the page finishes or fails, and by HudHideHandler.
	 */
	public ProgressDialog	loadingDialog;
	public ProgressDialog	savingDialog;

	public PintarFragment() {
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		View rootView = inflater.inflate( R.layout.fragment_pintar, container, false );

		String type = PintarActivity.intent.getStringExtra( "TIPO" );
		String url = PintarActivity.intent.getStringExtra( "URL" );

		String parameters = PintarActivity.intent.getStringExtra( "PARAMETROS" );

		progressBar = ( ProgressBar )rootView.findViewById( R.id.progressBarPintar );

		PintarActivity.webView = ( WebView )rootView.findViewById( R.id.pintarWebView );
		PintarActivity.pintarClient = k.b();
		PintarActivity.pintarClient.a( PintarActivity.webView );
		PintarActivity.pintarClient.a( new PintarWebViewClient( this ) );

		// Without PARAMETROS the URL is loaded with a plain GET. Otherwise the string is posted as
		// the UTF-8 request body, so "a=1&b=2" becomes those seven bytes.
		if ( parameters == null ) {
			PintarActivity.webView.loadUrl( url );
		}
		else {
			PintarActivity.webView.postUrl( url, EncodingUtils.getBytes( parameters, "UTF-8" ) );

			Log.v( "Parametros", parameters );
		}

		// The load starts first, but WebViewClient callbacks run on the main thread after
		// onCreateView returns, so loadingDialog is already set when they dismiss it.
		loadingDialog = new ProgressDialog( getActivity() );
		loadingDialog.setMessage( "Carregando..." );
		loadingDialog.setCancelable( false );
		// Not cancellable, so Cancel is the only exit the dialog offers while loading, and it
		// finishes the activity.
		loadingDialog.setButton( Dialog.BUTTON_NEGATIVE, "Cancelar", new PintarFinishListener( this ) );
		loadingDialog.show();

		PintarActivity.pintarClient.a( "pintura_fim" );
		PintarActivity.pintarClient.a( "pintura_fim", new PaintFinishedDialog( this ) );
		PintarActivity.pintarClient.a( "esconde_hud" );
		PintarActivity.pintarClient.a( "esconde_hud", new HudHideHandler( this ) );
		PintarActivity.pintarClient.a( "pintura_recusa" );
		PintarActivity.pintarClient.a( "pintura_recusa", new PartnerRefusedDialog( this ) );
		PintarActivity.pintarClient.a( "parceiro_encera" );
		PintarActivity.pintarClient.a( "parceiro_encera", new PartnerLeftDialogHandler( this ) );
		PintarActivity.pintarClient.a( "salvo_sucesso" );
		PintarActivity.pintarClient.a( "salvo_sucesso", new SaveSuccessHandler( this ) );
		PintarActivity.pintarClient.a( "salvando" );
		PintarActivity.pintarClient.a( "salvando", new SaveProgressHandler( this ) );
		PintarActivity.pintarClient.a( "tempo_acabou" );
		PintarActivity.pintarClient.a( "tempo_acabou", new TimeUpDialogHandler( this ) );
		PintarActivity.pintarClient.a( "cancelar_pintura" );
		PintarActivity.pintarClient.a( "cancelar_pintura", new CancelPaintDialog( this ) );
		PintarActivity.pintarClient.a( "derruba_conexao" );
		PintarActivity.pintarClient.a( "derruba_conexao", new ConnectionLostDialog( this ) );

		return rootView;
	}
}
