/*
 * Builds the about screen by inflating its layout and giving three of its text views one custom
 * typeface loaded from the app's assets.
 */
package com.valbetec.valbetec;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AboutFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.fragment_conheca_projeto, container, false);
		
		// The font is read from assets again on every onCreateView call, and that one Typeface
		// object is then shared by all three text views below.
		Typeface typeface = Typeface.createFromAsset(this.getActivity().getAssets(), "fonts/Opificio.ttf");
		
		TextView titleTextView = (TextView) view.findViewById(R.id.text01TextView);
		titleTextView.setTypeface(typeface);
		
		TextView conhecaProjetoTextView = (TextView) view.findViewById(R.id.tituloConhecaTextView);
		conhecaProjetoTextView.setTypeface(typeface);
		
		TextView textTextView = (TextView) view.findViewById(R.id.conhecaTextView);
		textTextView.setTypeface(typeface);
		
		return view;
	}	
}
