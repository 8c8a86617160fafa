package com.valbetec.valbetec;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.d.a.b.d_2;
import com.d.a.b.f_2;
import com.d.a.b.g_2;

public class QuemFazParteFragment extends Fragment {
	
	protected ProgressBar progressBar;

	protected com.d.a.b.h imageLoaderConfig;
	protected d_2 imageOptions;
	protected g_2 imageLoader;
	
	protected GridView grid;
	
	public QuemFazParteFragment() {
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
	
		View rootView = inflater.inflate(R.layout.fragment_quem_faz_parte,
				container, false);
		
		imageOptions = new f_2()
			.a(R.drawable.ic_launcher)
			.b(R.drawable.ic_empty)
			.c(R.drawable.ic_error)
			.a(true)
			.b(true)
			.c(true)
			.a();
		
		// The configuration is applied to g_2.a() before imageLoader reads from it. Both steps run
		// again on every onCreateView.
		imageLoaderConfig = new com.d.a.b.j(getActivity())
			.a(3)
			.a()
			.a(com.d.a.b.a.h.LIFO)
			.b()
			.c();
		
		g_2.a().a(imageLoaderConfig);
		
		imageLoader = g_2.a();
		
		final Typeface opif = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Opificio.ttf");
		
		((TextView)rootView.findViewById(R.id.text03TextView)).setTypeface(opif);
		((TextView)rootView.findViewById(R.id.tituloQuemFazPartesTextView)).setTypeface(opif);
		((TextView)rootView.findViewById(R.id.quemFazParteTextView)).setTypeface(opif);
		
		// grid and progressBar must be assigned before the task starts, because its onPostExecute
		// reads both fields.
		grid = ((GridView)rootView.findViewById(R.id.quemFazParteGridView));
		
		progressBar = ((ProgressBar)rootView.findViewById(R.id.progressQuemFazParte));
		
		// The grid stays as the layout leaves it until the task succeeds. On failure the progress
		// bar is never hidden.
		new UltimasFotosTask(this).execute();
		
		return rootView;
		
	}
	
}
