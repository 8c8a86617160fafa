/*
 * Inflates the about screen and gives its title and first text block the Opificio typeface, loaded
 * from the app's assets. It keeps no state and starts no work.
 */
package com.valbetec.valbetec;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SobreFragment extends Fragment {
	
	public SobreFragment() {
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
	
		View rootView = inflater.inflate(R.layout.fragment_sobre,
				container, false);
		
		// A new typeface is built from the asset on each onCreateView.
		final Typeface opif = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Opificio.ttf");
		
		((TextView)rootView.findViewById(R.id.tituloSobre)).setTypeface(opif);
		((TextView)rootView.findViewById(R.id.texto01Sobre)).setTypeface(opif);
		
		return rootView;
		
	}
	
	

}
