/*
 * Feeds an array of search-result paintings to a list view. Each row shows a title built from the
 * painting's target and mode, plus an image that the fragment's image loader fetches. Rows are
 * recycled through a holder stored as the view's tag, and every row shares one fade-in listener.
 */
package com.valbetec.valbetec;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.valbetec.valbetec.data.BuscaPintura;

public class BuscaPinturaAdapter extends BaseAdapter {

	final BuscaPopoverFragment fragment;
	protected ImageLoadingListener imageListener;
	protected BuscaPintura[] paintings;
	
	public BuscaPinturaAdapter(BuscaPopoverFragment fragment, BuscaPintura[] paintings) {
	
		this.imageListener = new BuscaImageListener();
		this.fragment = fragment;
		this.paintings = paintings;
		
	}

	@Override
	public int getCount() {
		
		return paintings.length;
		
	}

	@Override
	public Object getItem(int position) {
		
		// Returns the position itself, not the painting; code that needs the painting reads
		// paintings[position].
		return position;
		
	}

	@Override
	public long getItemId(int position) {
		
		return position;
		
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		final String baseUrl = fragment.getString(R.string.url_imagem);
		
		BuscaPinturaHolder holder;
		
		View view = convertView;
		
		// A fresh row is inflated and its two child views are looked up once, then cached in the
		// tag; recycled rows skip the lookups.
		if (convertView == null) {
			
			view = fragment.getActivity().getLayoutInflater().inflate(R.layout.item_popover_busca_list, parent, false);
			holder = new BuscaPinturaHolder(this); 
			holder.titleView = (TextView)view.findViewById(R.id.texto_busca_popover_lista);
			holder.imageView = (ImageView)view.findViewById(R.id.imagem_busca_popover_lista);
			view.setTag(holder);
			
		} else {
			
			holder = (BuscaPinturaHolder)view.getTag();
			
		}
		
		BuscaPintura painting = (BuscaPintura)this.paintings[position];
		
		// For example, target "Sol" and mode "aquarela" give the title "Sol de aquarela".
		holder.titleView.setText(painting.target + " de " + painting.mode);
		
		// The URL is url_imagem followed by source and ".jpg", so source "42" gives url_imagem +
		// "42.jpg". The loader is called on every bind, so a recycled row switches to the new
		// painting's image.
		fragment.imageLoader.displayImage(baseUrl + painting.source + ".jpg", holder.imageView, fragment.imageOptions, imageListener);
		
		return view;
		
	}

}
