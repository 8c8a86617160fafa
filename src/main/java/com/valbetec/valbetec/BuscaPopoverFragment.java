/*
 * Inflates the search popover, configures the shared image loader for result thumbnails, finds the
 * two result lists and attaches a SearchQueryListener that holds this fragment to the search view.
 */
package com.valbetec.valbetec;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.valbetec.valbetec.data.BuscaUsuario;

/**
 * Search popover: a submitted query fills the users list and the paintings list.
 */
public class BuscaPopoverFragment extends Fragment {
	protected String query;
	protected BuscaUsuario[] userResults;
	protected ListView userList;
	protected ListView paintingList;
	protected DisplayImageOptions imageOptions;
	protected ImageLoaderConfiguration loaderConfig;
	protected ImageLoader imageLoader;

	/**
	 * Fragments need a public no-argument constructor so the framework can recreate them.
	 */
	public BuscaPopoverFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_busca_popover, container, false);
		// resetViewBeforeLoading clears a recycled row's old image while the new one loads; images
		// are cached both in memory and on disk.
		this.imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_launcher).showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error).resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).build();
		// LIFO runs the latest requests first, so rows just scrolled into view load before ones
		// scrolled past; only one cached size per URI is kept in memory.
		this.loaderConfig = new ImageLoaderConfiguration.Builder(getActivity()).threadPoolSize(3).denyCacheImageMultipleSizesInMemory().tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();
		// ImageLoader is a process-wide singleton; once it is initialized, further init calls keep
		// the first configuration.
		ImageLoader.getInstance().init(this.loaderConfig);
		this.imageLoader = ImageLoader.getInstance();
		this.userList = (ListView) view.findViewById(R.id.listaUsuariosPopover);
		this.paintingList = (ListView) view.findViewById(R.id.listaPinturasPopover);
		((SearchView) view.findViewById(R.id.buscaPopover)).setOnQueryTextListener(new SearchQueryListener(this));
		return view;
	}
}
