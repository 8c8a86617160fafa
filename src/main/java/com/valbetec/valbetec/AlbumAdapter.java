/*
 * Feeds the albums grid of GaleriaUsuarioFragment from a list built by LoadAlbumsTask. It inflates
 * grid cells and recycles them through a GridItemHolder stored as each view's tag. Each cell shows
 * an album's fields as text, and AlbumItemClickListener later reads those same text views back to
 * open the album dialog, so the view ids and what is written into them must stay in step. No image
 * is loaded from the network here: the icon is one of two drawables, picked by comparing the path
 * with the placeholder labels that LoadAlbumsTask inserts.
 */
package com.valbetec.valbetec;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.valbetec.valbetec.data.Album;

import java.util.ArrayList;

/**
 * Grid adapter over Album entries. Mapping: size goes to the id view, owner to the album
 * view, path to the title, name to the user id view, and label to the hidden author view.
 */
public class AlbumAdapter extends BaseAdapter {

	/**
	 * Fragment whose activity supplies the layout inflater, the font asset and the login
	 * preferences.
	 */
	final GaleriaUsuarioFragment fragment;

	/**
	 * List of Album objects passed in by the caller; getCount reads its size directly.
	 */
	protected ArrayList items;

	protected ImageLoadingListener fadeInListener = new FadeInDisplayListener();

	public AlbumAdapter(GaleriaUsuarioFragment f, ArrayList l) {
		this.fragment = f;
		this.items = l;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position itself, not the Album; getItemId also uses the position as the row
		// id.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		fragment.getString(R.string.url_imagem);
		GridItemHolder holder = null;
		// With no recycled cell, a new one is inflated and its child views are looked up once into
		// the holder tag; a recycled cell reuses that holder.
		if (view == null) {
			view = fragment.getActivity().getLayoutInflater()
					.inflate(R.layout.item_galeria_grid, parent, false);
			holder = new GridItemHolder(this);
			holder.idView = (TextView) view.findViewById(R.id.idItemGaleria);
			holder.titleView = (TextView) view
					.findViewById(R.id.tituloItemGaleria);
			holder.authorView = (TextView) view
					.findViewById(R.id.autorItemGaleria);
			holder.imageView = (ImageView) view
					.findViewById(R.id.imagemItemGaleria);
			holder.albumView = (TextView) view
					.findViewById(R.id.albumItemGaleria);
			holder.userIdView = (TextView) view
					.findViewById(R.id.idUsuarioGaleria);
			view.setTag(holder);
		} else {
			holder = (GridItemHolder) view.getTag();
		}

		// Items must be Album. The cast fails for any other type.
		Album item = (Album) this.items.get(position);
		// The size becomes the cell's id text, which AlbumItemClickListener passes on as the album
		// id; for a placeholder, size 0 gives "0", the id showAlbumDialog treats as a new album.
		holder.idView.setText(String.valueOf(item.size));
		holder.albumView.setText(item.owner);

		// The font is loaded from assets again on every bind.
		Typeface myTypeface = Typeface.createFromAsset(fragment.getActivity()
				.getAssets(), "fonts/Opificio.ttf");

		holder.titleView.setText(item.path);
		holder.titleView.setTypeface(myTypeface);

		holder.userIdView.setText(item.name);
		holder.authorView.setText(item.label);
		holder.authorView.setTypeface(myTypeface);
		// The label is still written to the hidden view, so it stays in the cell as data only.
		holder.authorView.setVisibility(View.GONE);

		String id_usuario = GaleriaUsuarioActivity.intent
				.getStringExtra("ID");

		SharedPreferences myPrefs = fragment.getActivity()
				.getSharedPreferences(
						fragment.getString(R.string.preference_login),
						Context.MODE_PRIVATE);
		// With no ID extra, the gallery is the logged-in user's own, taken from the "id"
		// preference with "" as the default.
		if (id_usuario == null) {
			id_usuario = myPrefs.getString("id", "");
		}

		String me = myPrefs.getString("id", "");
		// placeholder entries get the blank album icon
		if (item.path.equals("+ Novo Album")
				|| item.path.equals("Não Há albuns para esse usuário.")) {
			holder.imageView.setImageResource(R.drawable.album_branco);
		} else {
			holder.imageView.setImageResource(R.drawable.album);
		}
		return view;
	}
}
