/*
 * Feeds a popover list with one row per BuscaUsuario, each showing a line of text and a remote
 * image. getView reuses recycled rows through BuscaPopoverHolder. Image loading goes through the
 * fragment's imageLoader and imageOptions, so the fragment must have set both before the list
 * draws.
 */
package com.valbetec.valbetec;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.valbetec.valbetec.data.BuscaUsuario;

@SuppressWarnings("rawtypes")
public class BuscaPopoverAdapter extends BaseAdapter {

	final BuscaPopoverFragment fragment;
	protected BuscaUsuario[] items;

	protected ImageLoadingListener imageLoadingListener = new BuscaImageListener();

	@SuppressWarnings("unchecked")
	public BuscaPopoverAdapter(BuscaPopoverFragment fragment, BuscaUsuario[] items) {
		super();
		this.fragment = fragment;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null items array makes this throw, and an empty one gives an empty list.
		return items.length;
	}

	/**
	 * Returns the position itself, not the BuscaUsuario at that position.
	 */
	@Override
	public Object getItem(int position){
		return position;
	}

	@Override
	public long getItemId(int position){
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final String baseUrl = this.fragment.getString(R.string.url_foto_usuario);

		// holder pattern
		BuscaPopoverHolder holder;
		if(convertView == null) {
			convertView = this.fragment.getActivity()
					.getLayoutInflater().inflate(R.layout.item_popover_busca_list, parent, false);
			holder = new BuscaPopoverHolder(this);
			holder.text = (TextView) convertView.findViewById(R.id.texto_busca_popover_lista);
			holder.image = (ImageView) convertView.findViewById(R.id.imagem_busca_popover_lista);
			convertView.setTag(holder);
		} else {
			holder = (BuscaPopoverHolder) convertView.getTag();
		}

		BuscaUsuario tuple = this.items[position];
		// detail must parse as an int or getView throws. For example, detail "1" gives "message
		// com 1 pintura ", and detail "3" gives "message com 3 pinturas".
		holder.text.setText(tuple.message + " com " + tuple.detail + (Integer.parseInt(tuple.detail) == 1 ? " pintura " : " pinturas"));

		// level is appended to the base URL with nothing in between, so any slash or query key has
		// to be part of the url_foto_usuario string itself.
		String imageUrl = baseUrl + tuple.level;
		this.fragment.imageLoader.displayImage(imageUrl, holder.image, this.fragment.imageOptions, this.imageLoadingListener);

		return convertView;
	}
}
