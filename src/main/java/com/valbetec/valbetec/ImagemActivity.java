/*
 * Shows one painting inside an ImagemFragment and starts the follow-up actions for it: repainting
 * it in PintarActivity, opening a comment dialog and posting a comment. The repaint action builds
 * a query string from the login preferences ("id" and "pais"), the static paintingId and the
 * screen size class, and getCountryCode turns the stored country name into a two-letter code. The
 * comment dialog stores its views in static fields before LoadComentariosListTask starts, and the
 * posting action hands this activity to PostComentarioTask. When the intent carries ABERTURA=true,
 * all three button handlers do nothing.
 */
package com.valbetec.valbetec;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class ImagemActivity extends Activity
{
	protected ImageLoaderConfiguration loaderConfig;
	protected ImageLoader imageLoader;
	protected DisplayImageOptions imageOptions;
	
	/**
	 * Static, so other classes can reach these without a reference to this activity; each onCreate
	 * replaces intent, and each goComentar call replaces progressBar, commentList and commentText
	 * with the views of the newest dialog.
	 */
	protected static Intent intent;
	protected static String paintingId;
	protected static String userId;
	protected static ProgressBar progressBar;
	protected static ListView commentList;
	protected static TextView statusText;
	protected static TextView commentText;
	/**
	 * Read from the "ABERTURA" extra in onCreate, false when absent; while true, doRepintar,
	 * goComentar and goComentarImagem return without doing anything.
	 */
	public boolean fromOpening;
	
	/**
	 * Maps a country name to a lowercase two-letter code by exact, case-sensitive comparison; the
	 * accepted names mix English and Portuguese, so "EUA" gives "us" and "Alemanha" gives "de",
	 * while "Germany" matches nothing. A null argument throws NullPointerException at the first
	 * equals call.
	 */
	public String getCountryCode(String country)
	  {
	    if (country.equals("Uruguay")) {
	      country = "uy";
	    } else if (country.equals("Singapore")) {
	      country = "sg";
	    } else if (country.equals("Ireland")) {
	      country = "ie";
	    } else if (country.equals("United Arab Emirates")) {
	      country = "ae";
	    } else if (country.equals("Switzerland")) {
	      country = "ch";
	    } else if (country.equals("South Korea")) {
	      country = "kr";
	    } else if (country.equals("Serbia")) {
	      country = "rs";
	    } else if (country.equals("Romania")) {
	      country = "ro";
	    } else if (country.equals("Norway")) {
	      country = "no";
	    } else if (country.equals("Netherlands")) {
	      country = "nl";
	    } else if (country.equals("Luxembourg")) {
	      country = "lu";
	    } else if (country.equals("Greece")) {
	      country = "gr";
	    } else if (country.equals("Ecuador")) {
	      country = "ec";
	    } else if (country.equals("Denmark")) {
	      country = "dk";
	    } else if (country.equals("EUA")) {
	      country = "us";
	    } else if (country.equals("UK")) {
	      country = "gb";
	    } else if (country.equals("Brasil")) {
	      country = "br";
	    } else if (country.equals("Italia")) {
	      country = "it";
	    } else if (country.equals("Alemanha")) {
	      country = "de";
	    } else if (country.equals("Israel")) {
	      country = "il";
	    } else if (country.equals("Sweden")) {
	      country = "se";
	    } else if (country.equals("Argentina")) {
	      country = "ar";
	    } else if (country.equals("Austria")) {
	      country = "at";
	    } else if (country.equals("Slovakia")) {
	      country = "sk";
	    } else if (country.equals("Canada")) {
	      country = "ca";
	    } else if (country.equals("Russian Federation")) {
	      country = "ru";
	    } else if (country.equals("Ukraine")) {
	      country = "ua";
	    } else if (country.equals("Bulgaria")) {
	      country = "bg";
	    } else if (country.equals("India")) {
	      country = "in";
	    } else if (country.equals("Chile")) {
	      country = "cl";
	    } else if (country.equals("Turkey")) {
	      country = "tr";
	    } else if (country.equals("Australia")) {
	      country = "au";
	    } else if (country.equals("France")) {
	      country = "fr";
	    } else if (country.equals("China")) {
	      country = "cn";
	    } else if (country.equals("South Africa")) {
	      country = "za";
	    } else if (country.equals("Belgium")) {
	      country = "be";
	    } else if (country.equals("Espanha")) {
	      country = "es";
	    } else if (country.equals("Colombia")) {
	      country = "co";
	    } else if (country.equals("Pakistan")) {
	      country = "pk";
	    } else if (country.equals("Portugal")) {
	      country = "pt";
	    } else if (country.equals("Poland")) {
	      country = "pl";
	    } else if (country.equals("Czech Republic")) {
	      country = "cz";
	    }
	    // A name that matched no branch comes back unchanged, so "Japan" is returned as "Japan"
	    // and ends up as-is in the pais1 parameter.
	    return country;
	  }
	
	/**
	 * Starts PintarActivity with URL set to R.string.url_pintador and PARAMETROS set to the query
	 * string; both branches build the same string and differ only in the device value.
	 */
	public void doRepintar(View button)
	{
		if (!this.fromOpening)
		{
			Intent intent;
			// device=1 only for extra-large screens, 2 otherwise
			if (((0xF & getResources().getConfiguration().screenLayout) != 3) && 
					((0xF & getResources().getConfiguration().screenLayout) != 2) && 
					((0xF & getResources().getConfiguration().screenLayout) != 1) && 
					((0xF & getResources().getConfiguration().screenLayout) == 4)) 
			{
			    // The size bits (screenLayout & 0xF) are 1 to 4 for small, normal, large and
			    // extra-large, so this branch runs only when they equal 4.
			    intent = new Intent(this, PintarActivity.class);
			    int id = 1;
			    SharedPreferences pref = getSharedPreferences(getString(R.string.preference_login), Context.MODE_PRIVATE);
			    intent.putExtra("URL", getString(R.string.url_pintador));
			    // With stored id "7", pais "Brasil" and paintingId "12" this yields
			    // id1=7&id2=0&tipo=0&tempo=30&dupla=sim&device=1&pais1=br&pais2=vazio&id_pintura=12;
			    // no value is URL-encoded.
			    intent.putExtra("PARAMETROS", "id1=" + pref.getString("id", "") + "&id2=0&tipo=0&tempo=30&dupla=sim&device=" + String.valueOf(id) + "&pais1=" + getCountryCode(pref.getString("pais", "")) + "&pais2=vazio&id_pintura=" + paintingId);
				    
			    startActivity(intent);
			    overridePendingTransition(R.anim.slide_transition_out, R.anim.slide_transition_in);
			}
			else 
			{
				// Small, normal, large or undefined screens land here and send device=2.
				intent = new Intent(this, PintarActivity.class);
				int id = 2;
				    SharedPreferences pref = getSharedPreferences(getString(R.string.preference_login), Context.MODE_PRIVATE);
				    intent.putExtra("URL", getString(R.string.url_pintador));
				    intent.putExtra("PARAMETROS", "id1=" + pref.getString("id", "") + "&id2=0&tipo=0&tempo=30&dupla=sim&device=" + String.valueOf(id) + "&pais1=" + getCountryCode(pref.getString("pais", "")) + "&pais2=vazio&id_pintura=" + paintingId);
					    
					    startActivity(intent);
					    overridePendingTransition(R.anim.slide_transition_out, R.anim.slide_transition_in);
			
		}
	}
	}

	/**
	 * The dialog cannot be dismissed by back or by touching outside; the only exit is the "Fechar"
	 * button, handled by ReloadComentariosListener.
	 */
	public void goComentar(View button)
	{
		if (!this.fromOpening)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			View view = super.getLayoutInflater().inflate(R.layout.dialog_comentario, null);
			
			// These static fields are assigned before LoadComentariosListTask is started, so they
			// already point at this dialog's views when the task runs.
			progressBar = (ProgressBar)view.findViewById(R.id.progressoDialogComentario);
			commentList = (ListView)view.findViewById(R.id.listaDialogComentario);
			commentText = (TextView)view.findViewById(R.id.comantarioDialogImagem);
			
			builder.setTitle("Comentarios").setView(view).setCancelable(false).setNegativeButton("Fechar", new ReloadComentariosListener(this));
			
			builder.create().show();
			// The dialog is shown first and the task is started afterwards on an empty Void array.
			new LoadComentariosListTask(this).execute(new Void[0]);
		}
	}
  
	/**
	 * Hands this activity to PostComentarioTask; the text to post is in the static commentText,
	 * which is assigned only by goComentar.
	 */
	public void goComentarImagem(View button)
	{
		if (!this.fromOpening)
		{
			new PostComentarioTask(this).execute(new Void[0]);
		}
	}
	
	public void onBackPressed()
	{
		super.onBackPressed();
		overridePendingTransition(R.anim.back_slide_transition_out, R.anim.back_slide_transition_in);
	}
	
	/**
	 * Sets up the image loader, the action bar and the opening flag, then adds ImagemFragment.
	 */
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		
		setContentView(R.layout.activity_imagem);
		
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_launcher).showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error).resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).build();
		loaderConfig = new ImageLoaderConfiguration.Builder(this).threadPoolSize(3).denyCacheImageMultipleSizesInMemory().tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();
			
			// ImageLoader is a process-wide singleton, so this configuration (three threads, LIFO
			// queue, one cached size per image) is shared by every getInstance caller.
			ImageLoader.getInstance().init(this.loaderConfig);
			this.imageLoader = ImageLoader.getInstance();
			
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setSubtitle("Pintura");
		// Kept in the static intent field, replacing whatever intent an earlier instance stored.
		intent = getIntent();
		this.fromOpening = intent.getBooleanExtra("ABERTURA", false);
		
		// Added only on a fresh start; after recreation the FragmentManager restores the earlier
		// fragment, and adding another would stack a second one in R.id.container.
		if (bundle == null)
			getFragmentManager().beginTransaction().add(R.id.container, new ImagemFragment()).commit();  
	}
	
	
	  /**
	   * The Up button finishes with the same back-slide animation as onBackPressed; any other item
	   * goes to the default handling.
	   */
	  public boolean onOptionsItemSelected(MenuItem item)
	  {
	    boolean handled;
	    switch (item.getItemId())
	    {
	      case android.R.id.home:
	    	  finish();
	    	  overridePendingTransition(R.anim.back_slide_transition_out, R.anim.back_slide_transition_in);
	    	  handled = true;
	      break;  
	      default: 
	    	  handled = super.onOptionsItemSelected(item);
	    }
	    return handled;
	  }
}
