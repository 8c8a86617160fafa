/*
 * Binds a list of Pintura records to gallery grid cells and reuses cells through a
 * GaleriaViewHolder kept in each view's tag. Each cell shows the record's timestamp as its id, tag
 * as the album and kind as the user id. Title and author ("por " plus body) use the Opificio font.
 * The picture loads through the owning GaleriaFragment's image loader and display options.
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

public class GaleriaAdapter extends BaseAdapter {

	final GaleriaFragment fragment;
	/**
	 * Raw list indexed directly by position in getView; its size is the cell count.
	 */
	protected ArrayList images;
	
	protected ImageLoadingListener loadingListener;
	
	public GaleriaAdapter(GaleriaFragment fragment, ArrayList images) {
		super();
		this.loadingListener = new GaleriaFadeInImageListener();
		this.fragment = fragment;
		this.images = images;
	}	

	@Override
	public int getCount() {
		return this.images.size();
	}  

	@Override
	public Object getItem(int position){
		// Returns the position rather than the record.
		return position;
	}  

	@Override
	public long getItemId(int position){
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final String basicBaseUrl = this.fragment.getString(R.string.url_imagem);
		GaleriaViewHolder holder;
		if(convertView == null) {
			convertView = this.fragment.getActivity()
					.getLayoutInflater().inflate(R.layout.item_galeria_grid, parent, false);
			holder = new GaleriaViewHolder(this);
			holder.idText = (TextView) convertView.findViewById(R.id.idItemGaleria);
			holder.titleText = (TextView) convertView.findViewById(R.id.tituloItemGaleria);
			holder.authorText = (TextView) convertView.findViewById(R.id.autorItemGaleria);
			holder.image = (ImageView) convertView.findViewById(R.id.imagemItemGaleria);
			holder.albumText = (TextView) convertView.findViewById(R.id.albumItemGaleria);
			holder.userIdText = (TextView) convertView.findViewById(R.id.idUsuarioGaleria);
			convertView.setTag(holder);
		}
		else {
			holder = (GaleriaViewHolder) convertView.getTag();
		}
		// images must contain only Pintura objects, as GaleriaLoadTask.parseImages builds it.
		Pintura record = (Pintura)this.images.get(position);
		
		holder.idText.setText(String.valueOf(record.timestamp));
		holder.albumText.setText(record.tag);
		
		Typeface typeface = Typeface.createFromAsset(this.fragment.getActivity().getAssets(), "fonts/Opificio.ttf");
		holder.titleText.setText(record.title);
		holder.titleText.setTypeface(typeface);
		
		holder.userIdText.setText(record.kind);
		
		holder.authorText.setText("por " + record.body);
		holder.authorText.setTypeface(typeface);
			
		// The picture URL is the url_imagem prefix plus the timestamp and ".jpg". A timestamp of
		// 42 gives the prefix followed by "42.jpg", the same pattern ImagemFragment uses with the
		// painting id.
		String realBaseUrl = basicBaseUrl + record.timestamp + ".jpg";
		this.fragment.imageLoader.displayImage(realBaseUrl, holder.image, this.fragment.displayOptions, this.loadingListener);
		
		return convertView;
	}
}
