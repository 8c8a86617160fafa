/*
 * Builds the profile screen. It inflates the layout, configures the shared image loader, binds the
 * field views and the save button, then starts loading the photo, the signature and the user's
 * data. The profile shown belongs to the ID extra of PerfilActivity's intent, or to the stored
 * login id when that extra is absent; UserDataTask repeats the same choice, so the text matches
 * the images.
 */
package com.valbetec.valbetec;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class PerfilFragment extends Fragment {
	/**
	 * One listener instance serves both images; the fade-once record it checks is static, so it
	 * survives fragment recreation.
	 */
	protected ImageLoadingListener	imageListener	= new PerfilFadeInImageListener();
	protected DisplayImageOptions displayOptions;
	protected ImageLoaderConfiguration	loaderConfiguration;
	protected ImageLoader imageLoader;
	/**
	 * Hidden by UserDataTask when the ID extra is present.
	 */
	protected Button     saveButton;
	protected ImageView	        photoView;
	protected ImageView	        signatureView;
	/**
	 * These text fields and genderGroup are filled from the server's JSON by UserDataTask and
	 * disabled when the ID extra is present.
	 */
	protected TextView	        nameView;
	protected TextView	        nicknameView;
	protected TextView	        birthView;
	protected RadioGroup		genderGroup;
	protected TextView          emailView;
	protected TextView	        countryView;
	protected TextView	        addressView;
	protected TextView	        numberView;
	protected TextView	        complementView;
	protected TextView	        neighborhoodView;
	protected TextView	        stateView;
	protected TextView	        cityView;
	protected TextView	        zipView;
	protected TextView	        companyView;
	protected TextView	        professionView;
	protected TextView	        educationView;
	protected TextView	        cpfView;
	protected TextView	        rgView;
	protected TextView	        issuerView;
	protected TextView	        voterTitleView;
	protected TextView	        licenseView;

	public PerfilFragment() {
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		View rootView = inflater.inflate( R.layout.fragment_perfil, container, false );

		// While loading, the view shows ic_launcher; an empty URI shows ic_empty and a failed load
		// shows ic_error. resetViewBeforeLoading clears the view first, and results are cached in
		// memory and on disk.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_launcher).showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error).resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).build();

		// Three loader threads, newest request first (LIFO), and only one decoded size per image
		// kept in memory.
		loaderConfiguration = new ImageLoaderConfiguration.Builder( getActivity() ).threadPoolSize( 3 ).denyCacheImageMultipleSizesInMemory().tasksProcessingOrder( QueueProcessingType.LIFO ).writeDebugLogs().build();

		// init works on the process-wide singleton: if it was already initialized, the library
		// keeps the earlier configuration and logs a warning.
		ImageLoader.getInstance().init( loaderConfiguration );

		imageLoader = ImageLoader.getInstance();

		saveButton = (Button)rootView.findViewById( R.id.btnSalvarPerfil );
		// Each click starts a new SaveProfileTask for this fragment.
		saveButton.setOnClickListener( new ProfileSaveClickListener( this ) );

		SharedPreferences preferences = getActivity().getSharedPreferences( getString( R.string.preference_login ), Context.MODE_PRIVATE );

		boolean remember = preferences.getBoolean( "salvo", false );
		String user = preferences.getString( "usuario", "" );
		String country = preferences.getString( "pais", "" );
		String id;

		// A non-null ID extra selects that user. Otherwise the logged-in id from preferences is
		// used, which is empty when none was saved.
		if( PerfilActivity.intent.getStringExtra("ID") == null ) {
			id = preferences.getString( "id", "" );
		}
		else {
			id = PerfilActivity.intent.getStringExtra( "ID" );
		}

		photoView = (ImageView)rootView.findViewById( R.id.fotoUsuarioPerfil );
		signatureView = (ImageView)rootView.findViewById( R.id.assinaturaUsuarioPerfil );
		nameView = (TextView)rootView.findViewById( R.id.nomeUsuarioPerfil );
		nicknameView = (TextView)rootView.findViewById( R.id.apelidoUsuarioPerfil );
		birthView = (TextView)rootView.findViewById( R.id.nascimentoUsuarioPerfil );
		genderGroup = (RadioGroup)rootView.findViewById( R.id.sexoUsuarioPerfil );
		countryView = (TextView)rootView.findViewById( R.id.paisUsuarioPerfil );
		emailView = (TextView)rootView.findViewById( R.id.emailUsuarioPerfil );
		addressView = (TextView)rootView.findViewById( R.id.enderecoUsuarioPerfil );
		numberView = (TextView)rootView.findViewById( R.id.numeroUsuarioPerfil );
		complementView = (TextView)rootView.findViewById( R.id.complementoUsuarioPerfil );
		neighborhoodView = (TextView)rootView.findViewById( R.id.bairroUsuarioPerfil );
		stateView = (TextView)rootView.findViewById( R.id.estadoUsuarioPerfil );
		cityView = (TextView)rootView.findViewById( R.id.cidadeUsuarioPerfil );
		zipView = (TextView)rootView.findViewById( R.id.cepUsuarioPerfil );
		companyView = (TextView)rootView.findViewById( R.id.empresaUsuarioPerfil );
		professionView = (TextView)rootView.findViewById( R.id.profissaoUsuarioPerfil );
		educationView = (TextView)rootView.findViewById( R.id.escolaridadeUsuarioPerfil );
		cpfView = (TextView)rootView.findViewById( R.id.cpfUsuarioPerfil );
		rgView = (TextView)rootView.findViewById( R.id.rgUsuarioPerfil );
		issuerView = (TextView)rootView.findViewById( R.id.emissorUsuarioPerfil );
		voterTitleView = (TextView)rootView.findViewById( R.id.tituloEleitoralUsuarioPerfil );
		licenseView = (TextView)rootView.findViewById( R.id.habilitacaoUsuarioPerfil );

		// Image URLs are the resource base plus the id, so id 42 gives url_foto_usuario's text
		// followed by 42. With an empty id, only the base is requested.
		PerfilFragment.this.imageLoader.displayImage( getString(R.string.url_foto_usuario) + id, photoView, displayOptions, imageListener );
		PerfilFragment.this.imageLoader.displayImage( getString( R.string.url_assinatura ) + id, signatureView, displayOptions, imageListener );

		// Started only after every view field is bound, because its onPostExecute sets text on
		// them.
		UserDataTask dataTask = new UserDataTask( PerfilFragment.this );
		dataTask.execute();

		return rootView;
	}
}
