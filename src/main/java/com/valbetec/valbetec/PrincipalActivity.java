/*
 * Hosts the main screen: a navigation drawer, a PrincipalFragment, action-bar popovers for search
 * and notifications, and chains of dialogs that lead to painting alone or with a partner.
 * Connection state lives in static fields (connected, serverChannel, webView, context,
 * currentDialog, partner), which are shared by the static goPintar and the instance handlers.
 * goPintar opens the painting menu and keeps it in currentDialog. The step handlers (goAoVivo,
 * goTempo, goEscolherParceiro, goConvidarAleatorio, goPintarSolo) dismiss that dialog before
 * showing the next step, so each expects a dialog to be showing there. Painting starts
 * PintarActivity with a query string built from the stored login preferences, the chosen partner
 * and countryCode.
 */
package com.valbetec.valbetec;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.a.a.a.a;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.valbetec.valbetec.data.UsuarioOnline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class PrincipalActivity extends Activity implements OnDrawerItemSelectedListener {
	
	/**
	 * Drawer fragment found in onCreate; onCreateOptionsMenu asks it whether the drawer is open
	 * before adding menu items.
	 */
	private NavigationDrawerFragment navegacao;
	/**
	 * Intent for the duo painting screen, built and started in goConvidarAleatorio; goPintarSolo
	 * uses a local of the same name instead.
	 */
	public Intent pintar;
	protected static WebView webView;
	
	/**
	 * Set to the newest PrincipalActivity in onCreate, so the static goPintar can build dialogs
	 * and load fonts without an instance.
	 */
	public static Context context;
	protected static com.c.f serverChannel; //Canal e Eventos do Servidor
	/**
	 * Read by goPintar and onResume to decide whether to send "conecta"; set to false on logout,
	 * on solo painting and in onDestroy.
	 */
	public static boolean connected = false; //Confirmação de Conexão
	public static ProgressDialog connectingDialog; //Conexão em Andamento
	/**
	 * Values are maps read with the keys "id", "nome" and "pais". Every value needs a non-null
	 * "id", because it is compared with the stored login id.
	 */
	protected static Map onlineUsers; //Listagem de Usuários Ativos
	public static Map dataMap;
	/**
	 * Each step handler dismisses this before replacing it, so it must be non-null whenever they
	 * run.
	 */
	public static Dialog currentDialog; //Diálogo Atual
	
	/**
	 * Set by goConvidarAleatorio to the randomly chosen user; host holds that user's id and token
	 * holds the country name.
	 */
	public static UsuarioOnline partner;
	/** The inviter's map of the last "querPintar" event, answered by the invitation dialog. */
	public static Map inviter;

	/**
	 * Sent as the tempo parameter of a duo invite; the goTempo list preselects index 0 to match
	 * this default.
	 */
	protected int tempoPintura = 1; //Padrão Inicial de 1 Minuto
	protected ListView listView; //Lista do Diálogo Atual
	protected DisplayImageOptions displayOptions; //Opções de Exibição do Processador de Imagens
	protected ImageLoaderConfiguration loaderConfig; //Configuração do Processador de Imagens
	protected ImageLoader imageLoader; //Instância do Processador de Imagens
	public static TextView titleView;
	protected boolean popoverOpen = false; //Status do Popover (layout) de Busca e Notificações
	protected a popover; //Instância do Popover (layout) de Busca e Notificações
	protected ProgressBar progressBar; //Processamento de Alguma Ação
	
	/**
	 * Order matters here. context is set before anything can call goPintar, and the drawer is
	 * wired before the menu checks it. The image loader singleton is initialised before
	 * imageLoader takes its instance. The first popover uses fragment_ajuda and is replaced when a
	 * search or notification item is tapped.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PrincipalActivity.context = this;
		
		setContentView(R.layout.activity_principal);
		navegacao = (NavigationDrawerFragment)getFragmentManager().findFragmentById(R.id.navigation_drawer);
		navegacao.setUp(R.id.navigation_drawer,	(DrawerLayout)findViewById(R.id.drawer_layout));

		//Opções de Exibição e Configuração do Processador de Imagens
		this.displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.ic_launcher)
			.showImageForEmptyUri(R.drawable.ic_empty)
			.showImageOnFail(R.drawable.ic_error)
			.resetViewBeforeLoading(true)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.build();
		this.loaderConfig = new ImageLoaderConfiguration.Builder(this).threadPoolSize(3).denyCacheImageMultipleSizesInMemory().tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();
		ImageLoader.getInstance().init(this.loaderConfig);
		this.imageLoader = ImageLoader.getInstance();
		this.popover = new a(this, R.layout.fragment_ajuda);
		
		// After a recreation the FragmentManager restores PrincipalFragment by itself, so adding
		// it only on a fresh start avoids a second copy.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction().add(R.id.container, new PrincipalFragment()).commit();
		}
	}
	
	/**
	 * Being static, this reaches state only through static fields: context, plus serverChannel and
	 * webView when offline. Offline it sends "conecta" with a map holding the same key, then shows
	 * a non-cancelable progress dialog whose Cancelar button uses DialogDismissListener. Online it
	 * shows the Pintar menu and keeps it in currentDialog for the next step.
	 */
	public static void goPintar(View v) {
		
		if (!PrincipalActivity.connected) {
			Map args = new HashMap();
			args.put("conecta", "conecta");
			
			PrincipalActivity.serverChannel.a("conecta", PrincipalActivity.webView, args);
			
			connectingDialog = new ProgressDialog(PrincipalActivity.context);
			connectingDialog.setMessage("Conectando ao servidor...");
			connectingDialog.setCancelable(false);
			connectingDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancelar", new DialogDismissListener());
			connectingDialog.show();
		}
		else {
			AlertDialog.Builder builder = new AlertDialog.Builder(PrincipalActivity.context);
			View layout = View.inflate(PrincipalActivity.context, R.layout.dialog_pintar, null);
			
			Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Opificio.ttf");
			TextView header = (TextView)layout.findViewById(R.id.tituloDialogPintar);
			header.setTypeface(font);
			
			builder.setTitle("Pintar").setView(layout).setCancelable(false).setNegativeButton("Fechar", new DialogDismissListener());
			currentDialog = builder.create();
			currentDialog.show();
		}
	}
	
	/**
	 * Maps a stored country name to a two-letter lowercase code, e.g. "Brasil" -> "br", "EUA" ->
	 * "us". Matching is exact and case-sensitive. Names are a mix of English and Portuguese. An
	 * unknown name, including "", comes back unchanged. pais must not be null.
	 */
	public String countryCode(String pais) {
		
		if (pais.equals("Uruguay")) pais = "uy";
		else if (pais.equals("Singapore")) pais = "sg";
		else if (pais.equals("Ireland")) pais = "ie";
		else if (pais.equals("United Arab Emirates")) pais = "ae";
		else if (pais.equals("Switzerland")) pais = "ch";
		else if (pais.equals("South Korea")) pais = "kr";
		else if (pais.equals("Serbia")) pais = "rs";
		else if (pais.equals("Romania")) pais = "ro";
		else if (pais.equals("Norway")) pais = "no";
		else if (pais.equals("Netherlands")) pais = "nl";
		else if (pais.equals("Luxembourg")) pais = "lu";
		else if (pais.equals("Greece")) pais = "gr";
		else if (pais.equals("Ecuador")) pais = "ec";
		else if (pais.equals("Denmark")) pais = "dk";
		else if (pais.equals("EUA")) pais = "us";
		else if (pais.equals("UK")) pais = "gb";
		else if (pais.equals("Brasil")) pais = "br";
		else if (pais.equals("Italia")) pais = "it";
		else if (pais.equals("Alemanha")) pais = "de";
		else if (pais.equals("Israel")) pais = "il";
		else if (pais.equals("Sweden")) pais = "se";
		else if (pais.equals("Argentina")) pais = "ar";
		else if (pais.equals("Austria")) pais = "at";
		else if (pais.equals("Slovakia")) pais = "sk";
		else if (pais.equals("Canada")) pais = "ca";
		else if (pais.equals("Russian Federation")) pais = "ru";
		else if (pais.equals("Ukraine")) pais = "ua";
		else if (pais.equals("Bulgaria")) pais = "bg";
		else if (pais.equals("India")) pais = "in";
		else if (pais.equals("Chile")) pais = "cl";
		else if (pais.equals("Turkey")) pais = "tr";
		else if (pais.equals("Australia")) pais = "au";
		else if (pais.equals("France")) pais = "fr";
		else if (pais.equals("China")) pais = "cn";
		else if (pais.equals("South Africa")) pais = "za";
		else if (pais.equals("Belgium")) pais = "be";
		else if (pais.equals("Espanha")) pais = "es";
		else if (pais.equals("Colombia")) pais = "co";
		else if (pais.equals("Pakistan")) pais = "pk";
		else if (pais.equals("Portugal")) pais = "pt";
		else if (pais.equals("Poland")) pais = "pl";
		else if (pais.equals("Czech Republic")) pais = "cz";
		
		return pais;
	}
	
	/**
	 * The transition is set after super, so the back animation applies to this finishing activity.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.back_slide_transition_out, R.anim.back_slide_transition_in);
	}

	/**
	 * Each return to this screen sends "conecta" again while connected is false. This is how the
	 * disconnect done in goPintarSolo is undone once PintarActivity closes. serverChannel must
	 * already be set by the first onResume.
	 */
	@Override
	public void onResume() {
		super.onResume();
		Log.v("Resumo activity", "sim");
		if (!PrincipalActivity.connected) {
			Map args = new HashMap();
			args.put("conecta", "conecta");
			
			PrincipalActivity.serverChannel.a("conecta", PrincipalActivity.webView, args);
		}								 
	}
	
	/**
	 * Called from onCreateOptionsMenu each time the menu is inflated, so title and subtitle are
	 * reset only while the drawer is closed.
	 */
	public void setupActionBar() {
		ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setTitle(getString(R.string.app_title));
		actionBar.setSubtitle("Principal");
	}
	
	/**
	 * Position 1 opens the profile, 2 opens a mail chooser prefilled with subject, text and
	 * recipient, and 3 logs out. Any other position, including 0, does nothing.
	 */
	@Override
	public void onDrawerItemSelected(int position) {
		Intent intentSite;
		switch (position) {
		case 1:
			intentSite = new Intent(PrincipalActivity.this, PerfilActivity.class);
			startActivity(intentSite);
			overridePendingTransition(R.anim.slide_transition_out, R.anim.slide_transition_in);
			break;
		case 2:
			
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.putExtra(Intent.EXTRA_SUBJECT, "Contato");
			intent.putExtra(Intent.EXTRA_TEXT, "Digite sua dúvida ou sugestão aqui.");
			intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "contato@suporte.example"});
			
			startActivity(Intent.createChooser(intent, "Send Mail"));
			break;
		case 3:
			// Logout sends "fecha" and clears connected, then resets the saved login keys to false
			// and empty strings. commit writes synchronously, so the cleared values are stored
			// before finish runs.
			Map args = new HashMap();
			args.put("fecha", "fecha");
			
			serverChannel.a("fecha", webView, args);
			PrincipalActivity.connected = false;
			
			SharedPreferences loginInfo = PrincipalActivity.this.getSharedPreferences(getString(R.string.preference_login), Context.MODE_PRIVATE);
			Editor loginEditor = loginInfo.edit();
			loginEditor.putBoolean("salvo", false);
			loginEditor.putString("usuario", "");
			loginEditor.putString("pais", "");
			loginEditor.putString("ativo", "");
			loginEditor.putString("id", "");
			loginEditor.commit();
			
			finish();
			overridePendingTransition(R.anim.back_slide_transition_out, R.anim.back_slide_transition_in);
			break;
		}
	}

	public void goAjuda(View v) {
		Intent intentSite;
		intentSite = new Intent(PrincipalActivity.this, AjudaActivity.class);
		startActivity(intentSite);
		overridePendingTransition(R.anim.slide_transition_out, R.anim.slide_transition_in);
	}
	
	/**
	 * Replaces the menu with the live list dialog. progressBar and listView go into fields rather
	 * than locals before LiveListTask starts, and the task receives this activity.
	 */
	public void goAoVivo(View v) {
		currentDialog.dismiss();
		AlertDialog.Builder builder = new AlertDialog.Builder(PrincipalActivity.this);
		LayoutInflater inflater = PrincipalActivity.this.getLayoutInflater();
		View layout = inflater.inflate(R.layout.dialog_aovivo, null);
		
		Typeface font = Typeface.createFromAsset(PrincipalActivity.this.getAssets(), "fonts/Opificio.ttf");
		TextView header = (TextView)layout.findViewById(R.id.tituloDialogAoVivo);
		header.setTypeface(font);
		
		progressBar = (ProgressBar)layout.findViewById(R.id.progressDialogAoVivo);
		listView = (ListView)layout.findViewById(R.id.listaDialogAoVivo);
		
		builder.setTitle("Pintaras Ao Vivo")
		.setView(layout)
		.setCancelable(false)
		.setNegativeButton("Fechar", new PrincipalPromptDismissListener(this));
		currentDialog = builder.create();
		currentDialog.show();
		
		LiveListTask s = new LiveListTask(this);
		s.execute();
	}
	
	public void goBlog(View v) {
		Intent intentSite;
		intentSite = new Intent(PrincipalActivity.this, BlogActivity.class);
		startActivity(intentSite);
		overridePendingTransition(R.anim.slide_transition_out, R.anim.slide_transition_in);
	}
	
	/**
	 * Picks a random online user other than the logged-in one, starts PintarActivity in duo mode
	 * and schedules InvitePartnerRunnable 2 seconds later.
	 */
	public void goConvidarAleatorio(View v) {
		ArrayList lista = new ArrayList();
		for (Map.Entry<String, Map> entry: (Set<Map.Entry<String, Map>>) onlineUsers.entrySet()) {
			Map userMap = (Map)entry.getValue();
			
			UsuarioOnline usuario = new UsuarioOnline();
			
			SharedPreferences loginInfo = PrincipalActivity.this.getSharedPreferences(getString(R.string.preference_login), Context.MODE_PRIVATE);
			
			String idInimigo = (String)userMap.get("id");
			String idNativo = loginInfo.getString("id", "");
			
			// Entries whose id equals the stored login id are skipped, so the player never picks
			// itself.
			if (idInimigo.equals(idNativo)) {
				continue;
			}
			else {
				// host carries the id and token the country name; countryCode later converts token
				// into pais2.
				usuario.host = (String)userMap.get("id");
				usuario.user = (String)userMap.get("nome");
				usuario.token = (String)userMap.get("pais");
				
				lista.add(usuario);
			}
		}
		
		// With no other online user there is nobody to invite, and the menu stays open.
		if (lista.isEmpty()) {
			Toast.makeText(this, "Não há outros usuários online.", Toast.LENGTH_SHORT).show();
			return;
		}
		
		Random rand = new Random();
		// nextInt(n) returns 0 to n-1, so with three other users the index is 0, 1 or 2. The empty
		// check above keeps n above zero, which nextInt requires.
		int indexRandomico = rand.nextInt(lista.size());
		
		partner = (UsuarioOnline)lista.get(indexRandomico);
		
		Log.v("Randomico", String.valueOf(indexRandomico));
		
		SharedPreferences loginInfo = PrincipalActivity.this.getSharedPreferences(getString(R.string.preference_login), Context.MODE_PRIVATE);
        
        boolean salvo = loginInfo.getBoolean("salvo", false);
		
		currentDialog.dismiss();
		
		pintar = new Intent(PrincipalActivity.this, PintarActivity.class);
		
		int deviceNum = 2;
		// Only the size bits of screenLayout are kept. XLARGE screens give device 1; every other
		// size, including an undefined one, keeps 2.
		int mDrawerType = (PrincipalActivity.this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
		
		if (mDrawerType == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			deviceNum = 2;
		}
		else if (mDrawerType == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			deviceNum = 1;
		}
		else if (mDrawerType == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			deviceNum = 2;
		}
		else if (mDrawerType == Configuration.SCREENLAYOUT_SIZE_SMALL) {
			deviceNum = 2;
		}
		
		// new Handler() binds to the calling thread's looper, here the UI thread handling the
		// click. startActivity below is called before the 2000 ms delay can elapse.
		Handler handler = new Handler();
		
		InvitePartnerRunnable inviteRunnable = new InvitePartnerRunnable(PrincipalActivity.this);
		
		handler.postDelayed(inviteRunnable, 2000);
		
		pintar.putExtra("TIPO", "dupla");
		pintar.putExtra("URL", getString(R.string.url_pintador));
		// With login id 7 and pais "Brasil", partner id 12 and pais "EUA", tempoPintura 1 and a
		// normal screen, this gives
		// id1=7&id2=12&tipo=0&tempo=1&dupla=nao&device=2&pais1=br&pais2=us.
		pintar.putExtra("PARAMETROS", "id1=" + loginInfo.getString("id", "") + "&id2=" + partner.host + "&tipo=0&tempo=" + tempoPintura + "&dupla=nao&device=" + String.valueOf(deviceNum) + "&pais1=" + countryCode(loginInfo.getString("pais", "")) + "&pais2=" + countryCode(partner.token));
		
		startActivity(pintar);
		overridePendingTransition(R.anim.slide_transition_out, R.anim.slide_transition_in);
	}
	
	/**
	 * Shows the partner picker, listing every other online user. PartnerItemClickListener and
	 * PartnerListAdapter each receive this activity, and Fechar goes to
	 * PrincipalDialogDismissListener.
	 */
	public void goEscolherParceiro(View v) {
		currentDialog.dismiss();
		AlertDialog.Builder builder = new AlertDialog.Builder(PrincipalActivity.this);
		LayoutInflater inflater = PrincipalActivity.this.getLayoutInflater();
		View layout = inflater.inflate(R.layout.dialog_selecionar_parceiro, null);
		
		Typeface font = Typeface.createFromAsset(PrincipalActivity.this.getAssets(), "fonts/Opificio.ttf");
		TextView header = (TextView)layout.findViewById(R.id.tituloDialogParceiro);
		header.setTypeface(font);
		
		listView = (ListView)layout.findViewById(R.id.listaDialogParceiro);
		listView.setOnItemClickListener(new PartnerItemClickListener(this));
		listView.setAdapter(new PartnerListAdapter(this, listPartners()));
		
		builder.setTitle("Escolher Parceiro")
		.setView(layout)
		.setCancelable(false)
		.setNegativeButton("Fechar", new PrincipalDialogDismissListener(this));
		currentDialog = builder.create();
		currentDialog.show();
	}
	
	/**
	 * Uses the same filtering as goConvidarAleatorio: it drops the logged-in user and maps id,
	 * nome and pais to host, user and token. Both ids are logged for each entry, and the list is
	 * empty when nobody else is online.
	 */
	private ArrayList listPartners() {
		currentDialog.dismiss();

		ArrayList lista = new ArrayList();
		for (Map.Entry<String, Map> entry: (Set<Map.Entry<String, Map>>) onlineUsers.entrySet()) {
			Map userMap = (Map)entry.getValue();
			
			UsuarioOnline usuario = new UsuarioOnline();
			
			SharedPreferences loginInfo = PrincipalActivity.this.getSharedPreferences(getString(R.string.preference_login), Context.MODE_PRIVATE);
			
			String idInimigo = (String)userMap.get("id");
			String idNativo = loginInfo.getString("id", "");
			Log.v("id1", idInimigo);
			Log.v("id2", idNativo);
			if (idInimigo.equals(idNativo)) {
				continue;
			}
			else {
				usuario.host = (String)userMap.get("id");
				usuario.user = (String)userMap.get("nome");
				usuario.token = (String)userMap.get("pais");
				
				lista.add(usuario);
			}
		}
		return lista;
	}
	
	public void goGaleria(View v) {
		Intent intentSite;
		intentSite = new Intent(PrincipalActivity.this, GaleriaActivity.class);
		startActivity(intentSite);
		overridePendingTransition(R.anim.slide_transition_out, R.anim.slide_transition_in);
	}
	
	/**
	 * Sends "fecha" and clears connected before solo painting starts; the next onResume
	 * reconnects.
	 */
	public void goPintarSolo(View v) {
		Map args = new HashMap();
		args.put("fecha", "fecha");
		
		serverChannel.a("fecha", webView, args);
		PrincipalActivity.connected = false;
		
		currentDialog.dismiss();

		SharedPreferences loginInfo = PrincipalActivity.this.getSharedPreferences(getString(R.string.preference_login), Context.MODE_PRIVATE);
		
		Intent pintar = new Intent(PrincipalActivity.this, PintarActivity.class);
		
		int deviceNum = 0;
		int mDrawerType = (PrincipalActivity.this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
		
		if (mDrawerType == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			deviceNum = 2;
		}
		else if (mDrawerType == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			deviceNum = 2;
		}
		else if (mDrawerType == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			deviceNum = 2;
		}
		else if (mDrawerType == Configuration.SCREENLAYOUT_SIZE_SMALL) {
			deviceNum = 1;
		}

		pintar.putExtra("URL", getString(R.string.url_pintador));
		// With login id 7 and pais "Brasil" this gives
		// id1=7&id2=0&tipo=0&tempo=30&dupla=sim&device=3&pais1=br&pais2=vazio. Unlike the duo
		// intent, no TIPO extra is set here.
		pintar.putExtra("PARAMETROS", "id1=" + loginInfo.getString("id", "") + "&id2=0&tipo=0&tempo=30&dupla=sim&device=" + String.valueOf(3) + "&pais1=" + countryCode(loginInfo.getString("pais", "")) + "&pais2=vazio");
		
		Log.v("PARAMETROS", "id1=" + loginInfo.getString("id", "") + "&id2=0&tipo=0&tempo=30&dupla=sim&device=" + String.valueOf(3) + "&pais1=" + countryCode(loginInfo.getString("pais", "")) + "&pais2=vazio");
		
		startActivity(pintar);
		overridePendingTransition(R.anim.slide_transition_out, R.anim.slide_transition_in);
	}
	
	public void goSobre(View v) {
		Intent intentSite;
		intentSite = new Intent(PrincipalActivity.this, SobreActivity.class);
		startActivity(intentSite);
		overridePendingTransition(R.anim.slide_transition_out, R.anim.slide_transition_in);
	}
	
	/**
	 * Shows the painting-time picker: nine single-choice entries from 1 to 30 minutes, with the
	 * first one checked. Taps go to TimeOptionClickListener and Fechar goes to
	 * PrincipalAlertDismissListener.
	 */
	public void goTempo(View v) {
		currentDialog.dismiss();
		final AlertDialog.Builder builder = new AlertDialog.Builder(PrincipalActivity.this);
		LayoutInflater inflater = PrincipalActivity.this.getLayoutInflater();
		View layout = inflater.inflate(R.layout.dialog_tempo, null);
		
		Typeface font = Typeface.createFromAsset(PrincipalActivity.this.getAssets(), "fonts/Opificio.ttf");
		
		TextView header = (TextView)layout.findViewById(R.id.tituloDialogTempo);
		header.setTypeface(font);
		TextView football = (TextView)layout.findViewById(R.id.tempoDialogTempo);
		football.setTypeface(font);
		TextView observation = (TextView)layout.findViewById(R.id.obsDialogTempo);
		observation.setTypeface(font);
		
		listView = (ListView)layout.findViewById(R.id.listaDialogTempo);
		String[] tempos = new String[] { "1 minuto", "3 minutos", "5 minutos", "7 minutos", "10 minutos", "15 minutos", "18 minutos", "25 minutos", "30 minutos" };
	    ArrayAdapter<String> list = new ArrayAdapter<String>(PrincipalActivity.this, android.R.layout.simple_list_item_single_choice, android.R.id.text1, tempos);
	    
		listView.setAdapter(list);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setItemChecked(0, true);
		listView.setOnItemClickListener(new TimeOptionClickListener(this));
		
		builder.setTitle("Tempo de Pintura")
		.setView(layout)
		.setCancelable(false)
		.setNegativeButton("Fechar", new PrincipalAlertDismissListener(this));
		currentDialog = builder.create();
		currentDialog.show();
	}
	
	/**
	 * With the drawer open, no items are added and the action bar is left as it is; the superclass
	 * result is returned instead.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (!navegacao.isDrawerOpen()) {
			getMenuInflater().inflate(R.menu.principal, menu);
			setupActionBar();
			return true;
		}
		return super.onCreateOptionsMenu(menu);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
		// While no popover is open, any popoverLayout left in rootLayout is removed first. A fresh
		// popover is then sized to 70% of the display and anchored to the tapped item; a 1080x1920
		// display gives 756x1344. While one is open, the tap calls popover.a(true) on the existing
		// instance.
		case R.id.action_busca:
			if (!popoverOpen) {
				RelativeLayout root = (RelativeLayout)findViewById(R.id.rootLayout);
				LinearLayout ghostView = (LinearLayout)root.findViewById(R.id.popoverLayout);
				
				if (ghostView != null) {
					root.removeView(ghostView);
				}
				
				Display display = this.getWindowManager().getDefaultDisplay();
				Point size = new Point();
				display.getSize(size);
				int width = (int)(size.x * 0.7);
				int height = (int)(size.y * 0.7);

				View actionBar = findViewById(R.id.action_busca);
				
				popover = new a(this, R.layout.popover_busca);
				popover.setContentSizeForViewInPopover(new Point(width, height));
				popover.setDelegate(new BuscaPopoverDelegate(this));
				popover.a(root, a.a(actionBar), 1, true);
			}
			else {
				popover.a(true);
			}
			return true;
		// Same steps as search, using the notification layout and NotificacaoPopoverDelegate.
		case R.id.action_notificacao:
			if (!popoverOpen) {
				RelativeLayout root = (RelativeLayout)findViewById(R.id.rootLayout);
				LinearLayout ghostView = (LinearLayout)root.findViewById(R.id.popoverLayout);
				
				if (ghostView != null) {
					root.removeView(ghostView);
				}
				
				Display display = this.getWindowManager().getDefaultDisplay();
				Point size = new Point();
				display.getSize(size);
				int width = (int)(size.x * 0.7);
				int height = (int)(size.y * 0.7);

				View actionBar = findViewById(R.id.action_notificacao);
				
				popover = new a(this, R.layout.popover_notificacao);
				popover.setContentSizeForViewInPopover(new Point(width, height));
				popover.setDelegate(new NotificacaoPopoverDelegate(this));
				popover.a(root, a.a(actionBar), 1, true);
			}
			else {
				popover.a(true);
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Sends "fecha" and clears connected, then calls serverChannel.a once for each of six event
	 * names before the superclass teardown. serverChannel must be set by this point.
	 */
	@Override
	protected void onDestroy() {

		Map args = new HashMap();
		args.put("fecha", "fecha");
		
		serverChannel.a("fecha", webView, args);
		PrincipalActivity.connected = false;
		

		serverChannel.a("usuario_logou");
		serverChannel.a("pintura_recusa");
		serverChannel.a("server_caiu");
		serverChannel.a("querPintar");
		serverChannel.a("tem_notificacao");
		serverChannel.a("usuariosOnline");
		
		super.onDestroy();
	}

}
