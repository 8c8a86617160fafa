/*
 * Keeps the name, id, time and photo views of one notification row so NotificacaoAdapter can
 * refill a recycled row without new lookups.
 */
package com.valbetec.valbetec;

import android.widget.ImageView;
import android.widget.TextView;

public class NotificacaoViewHolder {

	final NotificacaoAdapter owner;
	public TextView nomeUsuario;
	public TextView idUsuario;
	public TextView tempo;
	public ImageView foto;

	protected NotificacaoViewHolder(final NotificacaoAdapter owner) {

		this.owner = owner;
	}

}
