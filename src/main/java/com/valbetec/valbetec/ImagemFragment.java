/*
 * Shows one painting with its title, album and author, and starts loading its comments and likes.
 * onCreateView reads every value from the static ImagemActivity.intent. It publishes paintingId,
 * userId and statusText as statics of ImagemActivity, which the comment tasks later read. It then
 * sets up the shared image loader and binds the views. Tapping the author name goes through
 * AutorClickListener.
 */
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImagemFragment extends Fragment{
	
	protected ImageView imagemView;
	protected TextView tituloView;
	protected TextView autorView;
	protected TextView likeTexto;
	protected RelativeLayout likeLayout;
	protected DisplayImageOptions displayOptions;
	protected ImageLoaderConfiguration loaderConfig;
	protected ImageLoader imageLoader;
    /**
     * A FadeInImageListener, so the main image fades in only on the first load of its URI in the
     * process.
     */
    protected ImageLoadingListener imageListener = new FadeInImageListener();
	/**
	 * When true, tapping the author name does nothing. The value comes from the ABERTURA extra and
	 * is false when that extra is absent; it is set before the click listener is attached.
	 */
	public Boolean aberturaFlag;

    public ImagemFragment(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_imagem, container,
                false);

        // Stored statically because LoadComentariosCountTask, LoadComentariosListTask and
        // PostComentarioTask build their requests from it.
        ImagemActivity.paintingId = ImagemActivity.intent.getStringExtra("ID");
        String titulo = ImagemActivity.intent.getStringExtra("TITULO");
        String album = ImagemActivity.intent.getStringExtra("ALBUM");
        String autor = ImagemActivity.intent.getStringExtra("AUTOR");
        String idAutor = ImagemActivity.intent.getStringExtra("ID_AUTOR");

        this.aberturaFlag = ImagemActivity.intent.getBooleanExtra("ABERTURA", false);

        // lê do sharedpreferences o id do usuário
        SharedPreferences shared_pref = getActivity().getSharedPreferences(getString(R.string.preference_login), Context.MODE_PRIVATE);
        // Stored in ImagemActivity.userId so posted comments carry the logged-in id. It is
        // empty when no login is stored.
        ImagemActivity.userId = shared_pref.getString("id", "");

        // Shows placeholder drawables while loading, for an empty URI and on failure. It clears
        // the view before each load and caches results both in memory and on disk.
        this.displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_launcher)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_error)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        // Three loader threads, newest requests served first, at most one cached size per image in
        // memory, and debug logging on.
        this.loaderConfig = new ImageLoaderConfiguration.Builder(getActivity()).threadPoolSize(3).denyCacheImageMultipleSizesInMemory().tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();

        // ImageLoader is a process-wide singleton; the imageLoader field set next is that same
        // instance.
        ImageLoader.getInstance().init(this.loaderConfig);

        this.imageLoader = ImageLoader.getInstance();

        this.imagemView = (ImageView)rootView.findViewById(R.id.imagemImageView);
        this.tituloView = (TextView)rootView.findViewById(R.id.tituloImagemTextView);
        this.autorView = (TextView)rootView.findViewById(R.id.autorImagemTextView);
        // statusText is the view where LoadComentariosCountTask writes the comment count.
        ImagemActivity.statusText = (TextView) rootView.findViewById(R.id.comentariosImagemTextView);
        this.likeTexto = (TextView) rootView.findViewById(R.id.likeTexto);
        this.likeLayout = (RelativeLayout) rootView.findViewById(R.id.likeLayout);

        autorView.setOnClickListener(new AutorClickListener(this));

        Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Opificio.ttf");

        String imageUrlPrefix = this.getString(R.string.url_imagem);

        this.imageLoader.displayImage(imageUrlPrefix + ImagemActivity.paintingId + ".jpg", this.imagemView, this.displayOptions, imageListener);

        // A title Noite in album Azul becomes “Noite” do album Azul; a missing extra appears as
        // the word null.
        String temp =  "\u201C"+titulo+"\u201D do album "+album;

        SpannableString tt = new SpannableString(temp);

        this.tituloView.setText(tt);

        this.autorView.setText(autor);

        // Started last, after paintingId, userId and statusText have been set.
        new BuscarComentariosTask(this).execute();
        new CurtidasTask(this).execute();

        return rootView;
    }
}
