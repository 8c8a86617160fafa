/*
 * Inflates the help layout and gives its title and body text views the Opificio font from the
 * app's assets.
 */
package com.valbetec.valbetec;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A fragment showing the Ajuda screen.
 */
public class AjudaFragment extends Fragment {
	public AjudaFragment() {
	
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_ajuda, container, false);
		
		// getActivity() supplies the assets, so this needs an attached activity; the typeface is
		// loaded again on every view creation.
		Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Opificio.ttf");
		
		TextView header = (TextView)rootView.findViewById(R.id.titulo01Ajuda);
		header.setTypeface(font);
		TextView description = (TextView)rootView.findViewById(R.id.texto01Ajuda);
		description.setTypeface(font);

		return rootView;
	}
}
