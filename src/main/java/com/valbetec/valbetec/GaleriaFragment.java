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

public class GaleriaFragment extends Fragment {

	protected GridView grid;
	protected ProgressBar progressBar;

	protected d_2 displayOptions;
	protected com.d.a.b.h imageLoaderConfig;
	protected g_2 imageLoader;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_galeria, container, false);

		this.displayOptions = new f_2()
				.a(R.drawable.ic_launcher)
				.b(R.drawable.ic_empty)
				.c(R.drawable.ic_error)
				.a(true)
				.b(true)
				.c(true)
				.a();

		// The configuration is passed before imageLoader is read below. It is applied again every
		// time this view is created.
		this.imageLoaderConfig = new com.d.a.b.j(getActivity())
				.a(3)
				.a()
				.a(com.d.a.b.a.h.LIFO)
				.b()
				.c();
		
		g_2.a().a(imageLoaderConfig);
		
		Typeface typeface = Typeface.createFromAsset(this.getActivity().getAssets(), "fonts/Opificio.ttf");
		TextView tituloTextView = (TextView) view.findViewById(R.id.tituloGaleria);
		tituloTextView.setTypeface(typeface);
		
		this.imageLoader = g_2.a();

		// grid and progressBar must be assigned before the task starts, because its onPostExecute
		// uses both of them.
		this.grid = (GridView) view.findViewById(R.id.galeriaGridView);
		
		this.progressBar = (ProgressBar) view.findViewById(R.id.progressGaleria);

		// Started last, so displayOptions and imageLoader are ready when GaleriaAdapter2 binds
		// cells.
		new GaleriaLoadTask(this).execute(new Void[0]);

		return view;
	}
}
