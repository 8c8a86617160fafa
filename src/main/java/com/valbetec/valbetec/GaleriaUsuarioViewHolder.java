/*
 * Holds one gallery grid cell's child views, found once in GaleriaUsuarioAdapter.getView and
 * reused through the view's tag.
 */
package com.valbetec.valbetec;

import android.widget.ImageView;
import android.widget.TextView;

public class GaleriaUsuarioViewHolder {

    public TextView idView;
    public TextView tituloView;
    public TextView autorView;
    public ImageView imagemView;
    public TextView albumView;
    public TextView idUsuarioView;

    protected GaleriaUsuarioViewHolder(GaleriaUsuarioAdapter galeriaAdapter) {
        this.adapter = galeriaAdapter;
    }

    final GaleriaUsuarioAdapter adapter;

}
