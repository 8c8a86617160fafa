/*
 * Sets up the main screen's link to the server. It puts the layout's web view and a channel object
 * into static fields of PrincipalActivity, loads the online page with the stored login values, and
 * attaches one handler per event name. The handlers and the invite listeners reach back to this
 * fragment for resources, its activity and toCountryCode. The statics are overwritten each time
 * the view is created, so the most recent view wins.
 */
package com.valbetec.valbetec;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PrincipalFragment extends Fragment {
	
	/**
	 * Maps a stored country name to a lowercase two-letter code; for example, "Brasil" gives "br"
	 * and "EUA" gives "us". Names match exactly, case included, so "brasil" or an unlisted name
	 * such as "Japan" comes back unchanged. A null argument throws on the first equals call.
	 */
	public String toCountryCode(String pais) {
        String toReturn = pais;

        if (pais.equals("Uruguay")) toReturn = "uy";
        else if (pais.equals("Singapore")) toReturn = "sg";
        else if (pais.equals("Ireland")) toReturn = "ie";
        else if (pais.equals("United Arab Emirates")) toReturn = "ae";
        else if (pais.equals("Switzerland")) toReturn = "ch";
        else if (pais.equals("South Korea")) toReturn = "kr";
        else if (pais.equals("Serbia")) toReturn = "rs";
        else if (pais.equals("Romania")) toReturn = "ro";
        else if (pais.equals("Norway")) toReturn = "no";
        else if (pais.equals("Netherlands")) toReturn = "nl";
        else if (pais.equals("Luxembourg")) toReturn = "lu";
        else if (pais.equals("Greece")) toReturn = "gr";
        else if (pais.equals("Ecuador")) toReturn = "ec";
        else if (pais.equals("Denmark")) toReturn = "dk";
        else if (pais.equals("EUA")) toReturn = "us";
        else if (pais.equals("UK")) toReturn = "gb";
        else if (pais.equals("Brasil")) toReturn = "br";
        else if (pais.equals("Italia")) toReturn = "it";
        else if (pais.equals("Alemanha")) toReturn = "de";
        else if (pais.equals("Israel")) toReturn = "il";
        else if (pais.equals("Sweden")) toReturn = "se";
        else if (pais.equals("Argentina")) toReturn = "ar";
		else if (pais.equals("Austria")) toReturn = "at";
		else if(pais.equals("Slovakia")) toReturn = "sk";
		else if(pais.equals("Canada")) toReturn = "ca";
		else if(pais.equals("Russian Federation")) toReturn ="ru";
		else if(pais.equals("Ukraine")) toReturn = "ua";
		else if(pais.equals("Bulgaria")) toReturn = "bg";
		else if(pais.equals("India")) toReturn = "in";
		else if(pais.equals("Chile")) toReturn = "cl";
		else if(pais.equals("Turkey")) toReturn = "tr";
		else if(pais.equals("Australia")) toReturn = "au";
		else if(pais.equals("France")) toReturn = "fr";
		else if(pais.equals("China")) toReturn = "cn";
		else if(pais.equals("South Africa")) toReturn = "za";
		else if(pais.equals("Belgium")) toReturn = "be";
		else if(pais.equals("Espanha")) toReturn = "es";
		else if(pais.equals("Colombia")) toReturn = "co";
		else if(pais.equals("Pakistan")) toReturn = "pk";
		else if(pais.equals("Portugal")) toReturn = "pt";
		else if(pais.equals("Poland")) toReturn = "pl";
		else if(pais.equals("Czech Republic")) toReturn = "cz";
		else toReturn = pais;

        return toReturn;
    }
	
	public PrincipalFragment() {
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
	
		View rootView = inflater.inflate(R.layout.fragment_principal,
				container, false);
		
    	// Kept statically so the invite listeners can later pass this same web view to the
    	// channel.
    	PrincipalActivity.webView = (WebView)rootView.findViewById(R.id.jockeyPrincipal);
    	SharedPreferences loginData = getActivity().getSharedPreferences(getString(R.string.preference_login), Context.MODE_PRIVATE);
    	loginData.getBoolean("salvo", false);
 
    	String nome = loginData.getString("usuario", "");
    	String pais = (loginData.getString("pais", ""));
    	String id = (loginData.getString("id", ""));
    	
    	// The channel is set up and bound to the web view before the page loads and before any
    	// handler is attached, since every step that follows goes through it.
    	PrincipalActivity.serverChannel = com.c.k.b();
    	PrincipalActivity.serverChannel.a(PrincipalActivity.webView);
    	PrincipalActivity.serverChannel.a(new WebViewClient());
    	
    	// The URL path is built from the stored values, each encoded as one segment. For example,
    	// id "7", nome "Ana Souza" and pais "Brasil" give url_online + "/7/Ana%20Souza/Brasil". Empty
    	// preferences give empty segments such as "//". Here pais is sent as stored, not through
    	// toCountryCode.
    	PrincipalActivity.webView.loadUrl(getString(R.string.url_online) + "/" + Uri.encode(id) + "/" + Uri.encode(nome) + "/" + Uri.encode(pais));
    	
    	// Each event name is passed to the channel once on its own and then once with a new
    	// handler, and each pair keeps that order. Every handler keeps this fragment so it can
    	// reach the fragment's activity and resources.
    	PrincipalActivity.serverChannel.a("usuario_logou");
    	PrincipalActivity.serverChannel.a("usuario_logou", new UsuarioLogouHandler(this));
    	
    	PrincipalActivity.serverChannel.a("server_caiu");
    	PrincipalActivity.serverChannel.a("server_caiu", new ServerDownHandler(this));
    	
    	PrincipalActivity.serverChannel.a("querPintar");
    	// The invite handler needs this fragment because its dialog is built on getActivity(), and
    	// its listeners read resources and toCountryCode through it.
    	PrincipalActivity.serverChannel.a("querPintar", new PaintInviteHandler(this));
    	
    	PrincipalActivity.serverChannel.a("tem_notificacao");
    	PrincipalActivity.serverChannel.a("tem_notificacao", new NotificationHandler(this));
    	
    	PrincipalActivity.serverChannel.a("usuariosOnline");
    	PrincipalActivity.serverChannel.a("usuariosOnline", new OnlineUsersHandler(this));
    	
    	return rootView;
    }
}
