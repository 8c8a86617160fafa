/*
 * Keeps the four views of one comment row so ComentariosAdapter can rebind a recycled row without
 * searching its view tree again.
 */
package com.valbetec.valbetec;

import android.widget.ImageView;
import android.widget.TextView;

public class ComentarioViewHolder {

    public TextView nomeView;
    public TextView tempoView;
    public ImageView fotoView;
    public TextView textoView;

    protected ComentarioViewHolder(ComentariosAdapter comentariosAdapter) {
        this.adapter = comentariosAdapter;
    }

    final ComentariosAdapter adapter;

}
