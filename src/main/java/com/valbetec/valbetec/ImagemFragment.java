package com.valbetec.valbetec;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.d.a.b.d_2;
import com.d.a.b.f.a;
import com.d.a.b.f_2;
import com.d.a.b.g_2;

/**
 * Shows one painting with its title, author, comment count and likes. All of its data comes from
 * ImagemActivity.intent.
 */
public class ImagemFragment extends Fragment{
	
	protected ImageView imagemView;
	protected TextView tituloView;
	protected TextView autorView;
	protected TextView likeTexto;
	protected RelativeLayout likeLayout;
	protected d_2 displayOptions;
	protected com.d.a.b.h loaderConfig;
	protected g_2 imageLoader;
    protected a imageListener = new FadeInImageListener();
	public Boolean aberturaFlag;

    public ImagemFragment(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_imagem, container,
                false);

        // Sets the shared static paintingId here, before any task below starts. The comment tasks
        // read this field.
        ImagemActivity.paintingId = ImagemActivity.intent.getStringExtra("ID");
        String titulo = ImagemActivity.intent.getStringExtra("TITULO");
        String album = ImagemActivity.intent.getStringExtra("ALBUM");
        String autor = ImagemActivity.intent.getStringExtra("AUTOR");
        String idAutor = ImagemActivity.intent.getStringExtra("ID_AUTOR");

        // ABERTURA defaults to false. When it is true, tapping the author does nothing.
        this.aberturaFlag = ImagemActivity.intent.getBooleanExtra("ABERTURA", false);

        // lê do sharedpreferences o id do usuário
        SharedPreferences shared_pref = getActivity().getSharedPreferences(getString(R.string.preference_login), Context.MODE_PRIVATE);
        // Stored in ImagemActivity.extraText so posted comments carry the logged-in id. It is
        // empty when no login is stored.
        ImagemActivity.extraText = shared_pref.getString("id", "");

        this.displayOptions = new f_2()
                .a(R.drawable.ic_launcher)
                .b(R.drawable.ic_empty)
                .c(R.drawable.ic_error)
                .a(true)
                .b(true)
                .c(true)
                .a();

        this.loaderConfig = new com.d.a.b.j(getActivity()).a(3).a().a(com.d.a.b.a.h.LIFO).b().c();

        g_2.a().a(this.loaderConfig);

        this.imageLoader = g_2.a();

        this.imagemView = (ImageView)rootView.findViewById(R.id.imagemImageView);
        this.tituloView = (TextView)rootView.findViewById(R.id.tituloImagemTextView);
        this.autorView = (TextView)rootView.findViewById(R.id.autorImagemTextView);
        // statusText is static, so the comment-count task writes into this fragment's view.
        ImagemActivity.statusText = (TextView) rootView.findViewById(R.id.comentariosImagemTextView);
        this.likeTexto = (TextView) rootView.findViewById(R.id.likeTexto);
        this.likeLayout = (RelativeLayout) rootView.findViewById(R.id.likeLayout);

        autorView.setOnClickListener(new AutorClickListener(this));

        Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Opificio.ttf");

        String imageUrlPrefix = this.getString(R.string.url_imagem);

        // The painting's URL is prefix + paintingId + ".jpg", the same form used by the gallery
        // grid.
        this.imageLoader.a(imageUrlPrefix + ImagemActivity.paintingId + ".jpg", this.imagemView, this.displayOptions, imageListener);

        // For example, titulo "Mar" and album "Azul" give “Mar” do album Azul. A missing extra
        // appears as "null".
        String temp =  "\u201C"+titulo+"\u201D do album "+album;

        SpannableString tt = new SpannableString(temp);

        this.tituloView.setText(tt);

        this.autorView.setText(autor);

        // Started last, after paintingId, extraText and statusText have been set.
        new BuscarComentariosTask(this).execute();
        new CurtidasTask(this).execute();

        return rootView;
    }
}
