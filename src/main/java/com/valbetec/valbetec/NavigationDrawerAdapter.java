/*
 * Feeds the navigation drawer list. Row 0 is a header with the logged-in user's name and photo,
 * read from the login preferences that LoginTask saves. Every later row shows the label and icon
 * of a NavigationDrawerItem. The header photo goes through the fragment's imageLoader with
 * NavigationDrawerFadeInImageListener.
 */
package com.valbetec.valbetec;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.valbetec.valbetec.data.NavigationDrawerItem;

import java.util.ArrayList;

public class NavigationDrawerAdapter extends BaseAdapter {

	final NavigationDrawerFragment fragment;
	protected ImageLoadingListener displayListener = new NavigationDrawerFadeInImageListener();
	protected ArrayList items;
	protected Activity activity;

	public NavigationDrawerAdapter(final NavigationDrawerFragment fragment,
			final ArrayList items, final Activity activity) {
		this.fragment = fragment;
		this.items = items;
		this.activity = activity;
	}

	@Override
	public int getCount() {

		return items.size();
	}

	@Override
	public Object getItem(int i) {

		// Returns the position itself rather than the list element, so callers get an Integer.
		return i;
	}

	@Override
	public long getItemId(int i) {

		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {

		String fotoUsuarioUrl = fragment.getString(R.string.url_foto_usuario);
		View v;
		NavigationDrawerViewHolder holder;

		// a primeira posicao eh o cabecalho com o usuario logado
		if (i == 0) {

			// Each call inflates a new row and does not reuse the view argument; the header uses
			// its own layout, menu_list_usuario.
			v = fragment.getActivity().getLayoutInflater()
					.inflate(R.layout.menu_list_usuario, viewGroup, false);
			holder = new NavigationDrawerViewHolder(this);

			// referenciar views
			holder.label = (TextView) v.findViewById(R.id.usuarioMenuTextView);
			holder.icon = (ImageView) v.findViewById(R.id.usuarioMenuImageView);

			// pegar item do array
			NavigationDrawerItem item = (NavigationDrawerItem) items.get(i);

			// Reads the same preference file and keys that LoginTask writes on a successful login,
			// with empty-string defaults when a key is absent.
			SharedPreferences prefs = activity.getSharedPreferences(
					fragment.getString(R.string.preference_login),
					Context.MODE_PRIVATE);

			Boolean logado = prefs.getBoolean("salvo", false);

			String nome_usuario_logado = prefs.getString("usuario", "");
			String pais_usuario_logado = prefs.getString("pais", "");
			String id_usuario_logado = prefs.getString("id", "");

			// adicionar valores a view
			holder.label.setText(nome_usuario_logado);
			// The photo URL is the url_foto_usuario string followed by the saved id, so an id of
			// 42 loads that base plus "42".
			fragment.imageLoader.displayImage(fotoUsuarioUrl
					+ id_usuario_logado, holder.icon, fragment.imageOptions,
					displayListener);

		} else {
			// Rows from position 1 on take their text and drawable straight from the
			// NavigationDrawerItem at the same index.
			v = fragment.getActivity().getLayoutInflater()
					.inflate(R.layout.menu_list_item, viewGroup, false);
			holder = new NavigationDrawerViewHolder(this);

			// referenciar views
			holder.label = (TextView) v
					.findViewById(R.id.texto_menu_item);
			holder.icon = (ImageView) v.findViewById(R.id.icone_menu_item);

			// pegar item do array
			NavigationDrawerItem item = (NavigationDrawerItem) items.get(i);

			// adicionar valores a view
			holder.label.setText(item.label);
			// icon holds a drawable resource id, not a URL.
			holder.icon.setImageResource(item.icon);

		}

		return v;
	}

}
