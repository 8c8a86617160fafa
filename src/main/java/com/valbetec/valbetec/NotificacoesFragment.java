/*
 * Fragment that only inflates the fragment_notificacoes layout and returns it, attaching no
 * listeners and loading no data.
 */
package com.valbetec.valbetec;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class NotificacoesFragment extends Fragment {
	public NotificacoesFragment() {
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		View rootView = inflater.inflate( R.layout.fragment_notificacoes, container, false );
			
		return rootView;
	}
}
