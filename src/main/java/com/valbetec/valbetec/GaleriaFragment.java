/*
 * Sets up the gallery screen: it configures the shared image loader, styles the title and finds
 * the grid and progress bar. It then starts GaleriaLoadTask, which later fills the grid and swaps
 * the progress bar for it.
 */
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class GaleriaFragment extends Fragment {

	protected GridView grid;
	protected ProgressBar progressBar;

	protected DisplayImageOptions displayOptions;
	protected ImageLoaderConfiguration imageLoaderConfig;
	protected ImageLoader imageLoader;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_galeria, container, false);

		// Cells show ic_launcher while loading, ic_empty for an empty URI and ic_error on failure.
		// Resetting the view first keeps a recycled cell from showing its previous picture.
		this.displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_error)
				.resetViewBeforeLoading(true)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();

		// Three loader threads serve the newest request first, so cells just scrolled into view
		// load before older ones. Only one decoded size per URI is kept in memory.
		this.imageLoaderConfig = new ImageLoaderConfiguration.Builder(getActivity())
				.threadPoolSize(3)
				.denyCacheImageMultipleSizesInMemory()
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs()
				.build();
		
		// ImageLoader is a process-wide singleton, and once it is initialized, later init calls do
		// not replace its configuration, so a recreated fragment keeps the first one.
		ImageLoader.getInstance().init(imageLoaderConfig);
		
		Typeface typeface = Typeface.createFromAsset(this.getActivity().getAssets(), "fonts/Opificio.ttf");
		TextView tituloTextView = (TextView) view.findViewById(R.id.tituloGaleria);
		tituloTextView.setTypeface(typeface);
		
		this.imageLoader = ImageLoader.getInstance();

		this.grid = (GridView) view.findViewById(R.id.galeriaGridView);
		
		this.progressBar = (ProgressBar) view.findViewById(R.id.progressGaleria);

		// Started last, so displayOptions and imageLoader are ready when GaleriaAdapter binds
		// cells.
		new GaleriaLoadTask(this).execute(new Void[0]);

		return view;
	}
}
