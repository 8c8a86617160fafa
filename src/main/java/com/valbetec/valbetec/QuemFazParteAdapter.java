/*
 * Binds a list of Pintura objects to the grid. Each cell shows the item's timestamp, tag, title
 * and "por " plus body, and an image fetched by the fragment's image loader.
 * QuemFazParteItemClickListener later reads the id, album, title and author texts set here back
 * from the tapped cell to build its intent. Changing what these views show therefore changes what
 * the next screen receives.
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

public class QuemFazParteAdapter extends BaseAdapter {

	final QuemFazParteFragment fragment;
	protected ImageLoadingListener imageListener;
	protected ArrayList items;
	
	public QuemFazParteAdapter(QuemFazParteFragment fragment, ArrayList pinturas) {
	
		this.imageListener = new QuemFazParteImageListener();
		this.fragment = fragment;
		this.items = pinturas;
		
	}

	@Override
	public int getCount() {
		
		return items.size();
		
	}

	@Override
	public Object getItem(int position) {
		
		// Returns the position itself; the Pintura is read from items by index.
		return position;
		
	}

	@Override
	public long getItemId(int position) {
		
		return position;
		
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		final String baseUrl = fragment.getString(R.string.url_imagem);
		
		QuemFazParteHolder holder;
		
		View view = convertView;
		
		// A fresh cell is inflated and its five child views are looked up once and cached in the
		// tag; recycled cells reuse them.
		if (convertView == null) {
			
			view = fragment.getActivity().getLayoutInflater().inflate(R.layout.item_quem_faz_parte_grid, parent, false);
			holder = new QuemFazParteHolder(this); 
			holder.idView = (TextView)view.findViewById(R.id.idItemQuemFazParte);
			holder.titleView = (TextView)view.findViewById(R.id.tituloItemQuemFazParte);
			holder.authorView = (TextView)view.findViewById(R.id.autorItemQuemFazParte);
			holder.imageView = (ImageView)view.findViewById(R.id.imagemItemQuemFazParte);
			holder.albumView = (TextView)view.findViewById(R.id.albumItemQuemFazParte);
			view.setTag(holder);
			
		} else {
			
			holder = (QuemFazParteHolder)view.getTag();
			
		}
		
		Pintura item = (Pintura)items.get(position);
		
		// The timestamp is used here as the id text, which the click listener sends as ID, and
		// below as the image file name.
		holder.idView.setText(String.valueOf(item.timestamp));
		holder.albumView.setText(item.tag);
		
		// The font is loaded from assets on every bind, recycled cells included.
		final Typeface opif = Typeface.createFromAsset(fragment.getActivity().getAssets(), "fonts/Opificio.ttf");
		
		holder.titleView.setText(item.title);
		holder.titleView.setTypeface(opif);
		// The "por " prefix becomes part of the text that the click listener sends as AUTOR.
		holder.authorView.setText("por " + item.body);
		holder.authorView.setTypeface(opif);
		
		// For example, timestamp 1400 gives url_imagem + "1400.jpg".
		fragment.imageLoader.displayImage(baseUrl + item.timestamp + ".jpg", holder.imageView, fragment.imageOptions, imageListener);
		
		return view;
		
	}

}
