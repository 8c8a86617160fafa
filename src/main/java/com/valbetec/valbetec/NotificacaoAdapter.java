/*
 * Fills the notification popover list with one row per Notificacao, reusing recycled rows through
 * a NotificacaoViewHolder stored as the view tag. Each row gets a sentence built from the sender
 * name, an action code and the painting name. It also shows the sender id and the time text, and
 * the fragment's imageLoader fetches the sender photo.
 */
package com.valbetec.valbetec;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.valbetec.valbetec.data.Notificacao;

import java.util.ArrayList;

public class NotificacaoAdapter extends BaseAdapter {

	final NotificacaoPopoverFragment fragment;
	protected ImageLoadingListener displayListener = new NotificacaoFadeInImageListener();
	protected ArrayList items;

	public NotificacaoAdapter(final NotificacaoPopoverFragment fragment,
			final ArrayList items) {
		this.fragment = fragment;
		this.items = items;
	}

	@Override
	public int getCount() {

		return items.size();
	}

	@Override
	public Object getItem(int position) {

		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		String fotoUsuarioUrl = fragment.getString(R.string.url_foto_usuario);

		View v;
		NotificacaoViewHolder holder;

		// reaproveitar a view quando possivel
		if (convertView == null) {

			v = fragment
					.getActivity()
					.getLayoutInflater()
					.inflate(R.layout.item_popover_notificacao_list, parent,
							false);
			holder = new NotificacaoViewHolder(this);

			// referenciar views
			holder.nomeUsuario = (TextView) v
					.findViewById(R.id.nome_usuario_popover_lista);
			holder.tempo = (TextView) v
					.findViewById(R.id.tempo_popover_lista);
			holder.idUsuario = (TextView) v
					.findViewById(R.id.id_usuario_popover_lista);
			holder.foto = (ImageView) v
					.findViewById(R.id.foto_usuario_popover_lista);
			// The tag lets a recycled row skip the findViewById lookups.
			v.setTag(holder);
		} else {
			v = convertView;
			holder = (NotificacaoViewHolder) convertView.getTag();
		}

		// pegar objeto do array
		Notificacao item = (Notificacao) items.get(position);

		String acao = null;

		// third must be numeric text or parseInt throws; the codes 0, 1 and 2 pick the verb.
		switch (Integer.parseInt(item.third)) {

		case 0:
			acao = "comentou";
			break;
		case 1:
			acao = "curtiu";
			break;
		case 2:
			acao = "começou a te seguir";
			break;
		}

		// Follow notices (code 2) name no painting. For other codes, third "1", fourth "A" and
		// fifth "B" give "A curtiu sua pintura B".
		if (Integer.parseInt(item.third) == 2) {
			holder.nomeUsuario.setText(item.fourth + " " + acao);
		} else {
			// adicionar valores a view
			holder.nomeUsuario.setText(item.fourth + " " + acao
					+ " sua pintura " + item.fifth);
		}

		holder.idUsuario.setText(item.first);
		holder.tempo.setText(item.second);

		// first is both shown as the id and appended to url_foto_usuario to fetch the sender
		// photo.
		fragment.imageLoader.displayImage(fotoUsuarioUrl + item.first,
				holder.foto, fragment.imageOptions, displayListener);

		return v;
	}

}
