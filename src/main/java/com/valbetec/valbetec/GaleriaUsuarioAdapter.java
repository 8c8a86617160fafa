/*
 * Supplies the cells of a user's gallery grid. getView inflates item_galeria_grid only when no
 * recycled view is given, keeps the cell's child views in a GaleriaUsuarioViewHolder stored as the
 * view's tag, then fills them from the Pintura at that position. Images go through the fragment's
 * imageLoader and imageOptions, so those must be set before the grid draws.
 */
package com.valbetec.valbetec;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.valbetec.valbetec.data.Pintura;

import java.util.ArrayList;

/**
 * Grid adapter for a user's gallery. Every entry in items must be a Pintura, because getView
 * casts it without checking.
 */
public class GaleriaUsuarioAdapter extends BaseAdapter {

	final GaleriaUsuarioFragment fragment;
	/**
	 * The caller's list itself is stored, not a copy, so changes to it show once the adapter is
	 * notified.
	 */
	protected ArrayList items;
	protected ImageLoadingListener imageListener = new FadeInDisplayListener();
	
	
	public GaleriaUsuarioAdapter(GaleriaUsuarioFragment fragment, ArrayList items) {

		this.fragment = fragment;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the Pintura; read items to get the painting.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GaleriaUsuarioViewHolder holder;
		
		String imageUrlPrefix = fragment.getString(R.string.url_imagem);
		
		if(convertView == null) {
			convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.item_galeria_grid, parent, false);
			holder = new GaleriaUsuarioViewHolder(this);
			holder.idView = (TextView) convertView.findViewById(R.id.idItemGaleria);
			holder.tituloView = (TextView) convertView.findViewById(R.id.tituloItemGaleria);
			holder.autorView = (TextView) convertView.findViewById(R.id.autorItemGaleria);
			holder.imagemView = (ImageView) convertView.findViewById(R.id.imagemItemGaleria);
			holder.albumView = (TextView) convertView.findViewById(R.id.albumItemGaleria);
			holder.idUsuarioView = (TextView) convertView.findViewById(R.id.idUsuarioGaleria);
			// The tag lets a recycled view skip the findViewById calls.
			convertView.setTag(holder);
		} else {
			holder = (GaleriaUsuarioViewHolder) convertView.getTag();
		}
		
		Pintura item = (Pintura) this.items.get(position);
		// Painting id 42 shows "42", and the image url becomes the url_imagem prefix + "42.jpg".
		holder.idView.setText(String.valueOf(item.timestamp));
		holder.albumView.setText(item.tag);
		Typeface myTypeface = Typeface.createFromAsset(fragment.getActivity().getAssets(), "fonts/Opificio.ttf");
		holder.tituloView.setText(item.title);
		holder.tituloView.setTypeface(myTypeface);
		// The author id (kind) goes to idUsuarioView, while the author name (body) goes to
		// autorView after "por ".
		holder.idUsuarioView.setText(item.kind);
		holder.autorView.setText("por " + item.body);
		holder.autorView.setTypeface(myTypeface);
		fragment.imageLoader.displayImage(imageUrlPrefix + item.timestamp + ".jpg", holder.imagemView, fragment.imageOptions, imageListener);
				
		return convertView;
	}

}
