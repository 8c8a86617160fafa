package com.valbetec.valbetec;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;

import com.d.a.b.d_2;
import com.d.a.b.f_2;
import com.d.a.b.g_2;
import com.valbetec.valbetec.data.IndexedText;

/**
 * Search popover: a submitted query fills the users list and the paintings list.
 */
public class BuscaPopoverFragment extends Fragment {
	protected String query;
	protected IndexedText[] userResults;
	protected ListView userList;
	protected ListView paintingList;
	protected d_2 imageOptions;
	protected com.d.a.b.h loaderConfig;
	protected g_2 imageLoader;

	public BuscaPopoverFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_busca_popover, container, false);
		this.imageOptions = new f_2().a(R.drawable.ic_launcher).b(R.drawable.ic_empty).c(R.drawable.ic_error).a(true).b(true).c(true).a();
		this.loaderConfig = new com.d.a.b.j(getActivity()).a(3).a().a(com.d.a.b.a.h.LIFO).b().c();
		g_2.a().a(this.loaderConfig);
		this.imageLoader = g_2.a();
		this.userList = (ListView) view.findViewById(R.id.listaUsuariosPopover);
		this.paintingList = (ListView) view.findViewById(R.id.listaPinturasPopover);
		((SearchView) view.findViewById(R.id.buscaPopover)).setOnQueryTextListener(new SearchQueryListener(this));
		return view;
	}
}
