/*
 * Turns a comment array into list rows, one per element, and recycles rows through a
 * ComentarioViewHolder kept in each view's tag. Each row shows the author field followed by "
 * falou:", with the summary and url fields in the time and text views. It also shows a photo that
 * the owning ImagemActivity's image loader fetches from url_foto_usuario plus the title field.
 */
package com.valbetec.valbetec;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.valbetec.valbetec.data.Comentario;

public class ComentariosAdapter extends BaseAdapter {

    final ImagemActivity activity;
    protected Comentario[] comentarios;
    /**
     * One listener serves every row, and its record of faded images is static, so each photo URI
     * fades in only the first time it loads.
     */
    protected ImageLoadingListener imageListener = new FadeInImageListener();

    public ComentariosAdapter(ImagemActivity a, Comentario[] comentarios) {
        this.activity = a;
        this.comentarios = comentarios;
    }

    @Override
    public int getCount() {
        return this.comentarios.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the Comentario; callers that need the record must index
        // comentarios themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ComentarioViewHolder holder;

        String imageUrlPrefix = this.activity.getString(R.string.url_foto_usuario);

        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder stored as the tag that later calls read back.
        if(convertView == null) {
            convertView = this.activity.getLayoutInflater().inflate(R.layout.item_dialog_comentario_list, parent, false);
            holder = new ComentarioViewHolder(this);
            holder.nomeView = (TextView) convertView.findViewById(R.id.nome_usuario_comentario_lista);
            holder.tempoView = (TextView) convertView.findViewById(R.id.tempo_comentario_lista);
            holder.fotoView = (ImageView) convertView.findViewById(R.id.foto_usuario_comentario_lista);
            holder.textoView = (TextView) convertView.findViewById(R.id.texto_comentario_lista);
            convertView.setTag(holder);
        } else {
            holder = (ComentarioViewHolder) convertView.getTag();
        }

        Comentario item = this.comentarios[position];

        holder.nomeView.setText(item.author + " falou:");
        holder.tempoView.setText(item.summary);
        holder.textoView.setText(item.url);

        this.activity.imageLoader.displayImage(imageUrlPrefix + item.title, holder.fotoView, this.activity.imageOptions, imageListener);

        return convertView;
    }
}
