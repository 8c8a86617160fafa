/*
 * Shows the latest paintings in a grid. Creating the view builds the image-loading options, sets
 * up the shared ImageLoader and gives three headings the Opificio font. It then starts
 * UltimasFotosTask, which fills the grid and hides the progress bar once data arrives. The adapter
 * reads imageLoader and imageOptions from this fragment, so both must be set before the task
 * finishes.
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

public class QuemFazParteFragment extends Fragment {
	
	protected ProgressBar progressBar;

	protected ImageLoaderConfiguration imageLoaderConfig;
	protected DisplayImageOptions imageOptions;
	protected ImageLoader imageLoader;
	
	protected GridView grid;
	
	public QuemFazParteFragment() {
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
	
		View rootView = inflater.inflate(R.layout.fragment_quem_faz_parte,
				container, false);
		
		// Shows the launcher icon while an image loads and separate drawables for an empty URI and
		// for a failure. It clears the view before each load and caches images both in memory and
		// on disk.
		imageOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.ic_launcher)
			.showImageForEmptyUri(R.drawable.ic_empty)
			.showImageOnFail(R.drawable.ic_error)
			.resetViewBeforeLoading(true)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.build();
		
		// The configuration is applied to ImageLoader.getInstance() before imageLoader reads from it. Both steps run
		// again on every onCreateView.
		imageLoaderConfig = new ImageLoaderConfiguration.Builder(getActivity())
			.threadPoolSize(3)
			.denyCacheImageMultipleSizesInMemory()
			.tasksProcessingOrder(QueueProcessingType.LIFO)
			.writeDebugLogs()
			.build();
		
		ImageLoader.getInstance().init(imageLoaderConfig);
		
		imageLoader = ImageLoader.getInstance();
		
		final Typeface opif = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Opificio.ttf");
		
		((TextView)rootView.findViewById(R.id.text03TextView)).setTypeface(opif);
		((TextView)rootView.findViewById(R.id.tituloQuemFazPartesTextView)).setTypeface(opif);
		((TextView)rootView.findViewById(R.id.quemFazParteTextView)).setTypeface(opif);
		
		// The grid and progress bar are kept in fields because UltimasFotosTask sets the adapter
		// and swaps their visibility after loading.
		grid = ((GridView)rootView.findViewById(R.id.quemFazParteGridView));
		
		progressBar = ((ProgressBar)rootView.findViewById(R.id.progressQuemFazParte));
		
		// Started last, after every field the task and the adapter read has been set.
		new UltimasFotosTask(this).execute();
		
		return rootView;
		
	}
	
}
