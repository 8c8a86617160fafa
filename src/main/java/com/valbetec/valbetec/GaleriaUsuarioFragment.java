/*
 * Shows a user's gallery: a photo and name header, a paintings tab, an albums tab, and a dialog
 * for viewing or editing one album. onCreateView sets up the image loader, the tabs and the follow
 * button, then starts three background tasks that fill the views it stored in fields. The
 * gallery's owner is the "ID" extra of the static GaleriaUsuarioActivity.intent, or the logged-in
 * "id" preference when that extra is absent; when the two match, it is the user's own gallery.
 * showAlbumDialog keeps albumId and the dialog's three text views in fields, and SaveAlbumTask
 * reads them once the save button is pressed.
 */
package com.valbetec.valbetec;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class GaleriaUsuarioFragment extends Fragment {
	/**
	 * Spinners that stay visible until the task for each grid succeeds; the tasks then hide them
	 * and show the grids.
	 */
	protected ProgressBar paintingsProgress;
	protected ProgressBar albumsProgress;
	/**
	 * Grids filled by LoadPaintingsTask and LoadAlbumsTask.
	 */
	protected GridView paintingsGrid;
	protected GridView albumsGrid;
	protected DisplayImageOptions imageOptions;
	protected ImageLoaderConfiguration loaderConfig;
	protected ImageLoader imageLoader;
	/**
	 * Views of the most recently opened album dialog; SaveAlbumTask reads the form from these, and
	 * each new dialog replaces them.
	 */
	protected TextView descriptionView;
	protected TextView tagsView;
	protected TextView titleView;
	/**
	 * Id of the album in the dialog, "0" for a new one; SaveAlbumTask sends it as "id" only when
	 * it is not "0".
	 */
	protected String albumId;
	protected TextView userNameView;
	protected Button followersButton;
	protected Button followButton;
	protected ImageLoadingListener fadeInListener = new FadeInDisplayListener();

	/**
	 * Opens the album dialog for the given id and texts. Texts are filled in only for an existing
	 * album. For another user's gallery the fields are disabled and only the close button is
	 * added, so only the owner can save.
	 */
	public void showAlbumDialog(String id, String titulo, String descricao,
			String tags) {
		this.albumId = id;
		String usuario;
		String me;

		String id_usuario = GaleriaUsuarioActivity.intent
				.getStringExtra("ID");

		// Same owner rule as AlbumItemClickListener: the ID extra, or the logged-in id when the
		// extra is absent.
		SharedPreferences myPrefs = getActivity().getSharedPreferences(
				getString(R.string.preference_login), Context.MODE_PRIVATE);

		if (id_usuario != null) {
			usuario = id_usuario;
		} else {
			usuario = myPrefs.getString("id", "");
		}
		me = myPrefs.getString("id", "");

		AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
		View dialog_view = getActivity().getLayoutInflater().inflate(
				R.layout.dialog_album, null);
		this.titleView = (TextView) dialog_view
				.findViewById(R.id.tituloDialogAlbum);
		this.tagsView = (TextView) dialog_view
				.findViewById(R.id.tagsDialogAlbum);
		this.descriptionView = (TextView) dialog_view
				.findViewById(R.id.descricaoDialogAlbum);
		// album id "0" stands for a new, still empty album
		if (!id.equals("0")) {
			titleView.setText(titulo);
			tagsView.setText(tags);
			descriptionView.setText(descricao);
		}
		// only the owner of the gallery may edit and save
		if (!me.equals(usuario)) {
			titleView.setEnabled(false);
			tagsView.setEnabled(false);
			descriptionView.setEnabled(false);
		}
		// Not cancelable, so back presses and outside taps do not close it; only its buttons do.
		dialog.setTitle("Album").setView(dialog_view).setCancelable(false)
				.setNegativeButton("Fechar", new CloseDialogListener(this));
		if (me.equals(usuario)) {
			dialog.setPositiveButton("Salvar", new SaveAlbumListener(this));
		}
		AlertDialog alert = dialog.create();
		alert.show();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view;
		view = inflater.inflate(R.layout.fragment_galeria_usuario, container,
				false);

		// Placeholders for loading, an empty URI and a failed load; images are cached both in
		// memory and on disk.
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error).resetViewBeforeLoading(true)
				.cacheInMemory(true).cacheOnDisk(true).build();

		// Three loader threads, newest request first, and one cached size per image in memory.
		loaderConfig = new ImageLoaderConfiguration.Builder(getActivity()).threadPoolSize(3).denyCacheImageMultipleSizesInMemory()
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();

		// The shared loader must be configured before the displayImage calls below.
		ImageLoader.getInstance().init(loaderConfig);
		Typeface myTypeface = Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/Opificio.ttf");

		TextView tituloGaleria = (TextView) view
				.findViewById(R.id.tituloGaleria);

		tituloGaleria.setTypeface(myTypeface);

		imageLoader = ImageLoader.getInstance();
		paintingsGrid = (GridView) view.findViewById(R.id.galeriaGridView);
		paintingsProgress = (ProgressBar) view
				.findViewById(R.id.progressGaleria);
		albumsGrid = (GridView) view.findViewById(R.id.galeriaGridView1);
		albumsProgress = (ProgressBar) view.findViewById(R.id.progressGaleria1);

		SharedPreferences myPrefs = getActivity().getSharedPreferences(
				getString(R.string.preference_login), Context.MODE_PRIVATE);

		myPrefs.getBoolean("salvo", false);
		myPrefs.getString("usuario", "");
		myPrefs.getString("pais", "");
		String id = myPrefs.getString("id", "");

		String id_usuario = GaleriaUsuarioActivity.intent
				.getStringExtra("ID");
		GaleriaUsuarioActivity.intent.getStringExtra("NOME");

		// The photo URL is the user-photo base URL with a user id appended: the ID extra for
		// another user's gallery, otherwise the logged-in id.
		if (id_usuario != null) {
			ImageView imageUser = (ImageView) view
					.findViewById(R.id.fotoUsuarioGaleria);

			imageLoader.displayImage(
					getString(R.string.url_foto_usuario) + id_usuario,
					imageUser, imageOptions, this.fadeInListener);

			Log.i("FOTO", getString(R.string.url_foto_usuario) + id_usuario);
		} else {
			ImageView imageUser = (ImageView) view
					.findViewById(R.id.fotoUsuarioGaleria);

			imageLoader.displayImage(getString(R.string.url_foto_usuario)
					+ id, imageUser, imageOptions,
					this.fadeInListener);

			Log.i("FOTO", getString(R.string.url_foto_usuario) + id);
		}
		this.userNameView = (TextView) view
				.findViewById(R.id.nomeUsuarioGaleria);
		this.followersButton = (Button) view
				.findViewById(R.id.seguidoresGaleriaUsuario);
		this.followButton = (Button) view.findViewById(R.id.seguirGaleriaUsuario);
		String my_id = "";
		String extra_id = GaleriaUsuarioActivity.intent.getStringExtra("ID");
		String his_id = extra_id != null ? extra_id : myPrefs.getString("id",
				"");
		SharedPreferences prefs = getActivity().getSharedPreferences(
				getString(R.string.preference_login), Context.MODE_PRIVATE);
		my_id = prefs.getString("id", "");

		// Hides the follow button on the user's own gallery; for example, with no ID extra, his_id
		// falls back to the logged-in id, matches my_id, and the button is hidden.
		if (his_id.equals(my_id)) {
			this.followButton.setVisibility(Button.GONE);
		}
		followButton.setOnClickListener(new FollowClickListener(this));

		TabHost host = (TabHost) view.findViewById(R.id.tabHostGaleriaUsuario);

		// The TabHost is set up with a LocalActivityManager that has first received dispatchCreate
		// with this fragment's saved state.
		LocalActivityManager mLocalActivityManager = new LocalActivityManager(
				getActivity(), false);

		mLocalActivityManager.dispatchCreate(savedInstanceState);

		host.setup(mLocalActivityManager);

		// Each tab shows a view already in the layout, tab1 or tab2, under the given indicator
		// text.
		TabHost.TabSpec spec = host.newTabSpec("Pinturas");

		spec.setContent(R.id.tab1);

		spec.setIndicator("Pinturas");

		host.addTab(spec);

		spec = host.newTabSpec("Álbuns");

		spec.setContent(R.id.tab2);

		spec.setIndicator("Álbuns");

		host.addTab(spec);

		// The info task is kept in a static field of GaleriaUsuarioActivity; the other two are not
		// stored. Each task updates only its own views.
		GaleriaUsuarioActivity.usuarioInfoTask = new UsuarioInfoTask(this);
		GaleriaUsuarioActivity.usuarioInfoTask.execute();
		new LoadPaintingsTask(this).execute();
		new LoadAlbumsTask(this).execute();

		return view;
	}
}
