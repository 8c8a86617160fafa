package com.valbetec.valbetec;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class PintarActivity extends Activity {

	/**
	 * These are static and shared by all instances. webView and pintarClient are never assigned in
	 * this class, so they must be set before back, Up, save or destroy use them.
	 */
	protected static Intent intent;
	protected static WebView webView;
	protected static com.c.f pintarClient;
	
	/**
	 * When REMOVE_BOTAO equals "remove", "fecha" is sent through pintarClient with the web view
	 * and the activity finishes without asking.
	 */
	public void onBackPressed() {
		String stringExtra = intent.getStringExtra("REMOVE_BOTAO");
		if (stringExtra != null) {
			if (stringExtra.equals("remove")) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("fecha", "fecha");
				this.pintarClient.a("fecha", this.webView, map);
				Log.v("Remove Botao2", stringExtra);
				finish();
				overridePendingTransition(R.anim.back_slide_transition_out, R.anim.back_slide_transition_in);
				return;
			}
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);	    
		builder.setTitle("Atenção").setMessage("Você tem certeza que deseja sair sem salvar a pintura?").setCancelable(false).setPositiveButton("Sim", new PintarBackConfirmListener(this)).setNegativeButton("Não", new PintarBackCancelListener(this));	    
		builder.create().show();
	}
	
	protected void onCreate(Bundle bundle)
	  {
	    super.onCreate(bundle);
	    setContentView(R.layout.activity_pintar);
	    this.intent = getIntent();
	    ActionBar localActionBar = getActionBar();
	    localActionBar.setDisplayHomeAsUpEnabled(true);
	    localActionBar.setHomeButtonEnabled(true);
	    localActionBar.setSubtitle("Pintar");
	    if (bundle == null) {
	      getFragmentManager().beginTransaction().add(R.id.container, new PintarFragment()).commit();
	    }
	  }
	  
	  /**
	   * Any non-null REMOVE_BOTAO hides the save item, not only "remove".
	   */
	  public boolean onCreateOptionsMenu(Menu paramMenu)
	  {
	    getMenuInflater().inflate(R.menu.pintar, paramMenu);
	    String str = this.intent.getStringExtra("REMOVE_BOTAO");
	    if (str != null) {
	      paramMenu.removeItem(R.id.action_salvar);
	    }
	    return true;
	  }
	  
	  /**
	   * Sends "fecha" first, then passes each listed name to pintarClient before super.onDestroy.
	   */
	  protected void onDestroy()
	  {
	    HashMap localHashMap = new HashMap();
	    localHashMap.put("fecha", "fecha");
	    this.pintarClient.a("fecha", this.webView, localHashMap);
	    
	    Log.v("conectando", "por sair");
	    this.pintarClient.a("pintura_fim");
	    this.pintarClient.a("esconde_hud");
	    this.pintarClient.a("pintura_recusa");
	    this.pintarClient.a("parceiro_encera");
	    this.pintarClient.a("salvo_sucesso");
	    this.pintarClient.a("tempo_acabou");
	    this.pintarClient.a("cancelar_pintura");
	    this.pintarClient.a("derruba_conexao");
	    super.onDestroy();
	  }
	  
	  public boolean onOptionsItemSelected(MenuItem paramMenuItem)
	  {
	    int i = paramMenuItem.getItemId();
	    boolean bool = true;
		  switch (paramMenuItem.getItemId())
		  {
		  case android.R.id.home:
		  {
			String str1 = intent.getStringExtra("REMOVE_BOTAO");
			if (str1 != null) {
				if (str1.equals("remove")) {
					HashMap localHashMap = new HashMap();
					localHashMap.put("fecha", "fecha");
					this.pintarClient.a("fecha", this.webView, localHashMap);
					Log.v("Remove Botao1", str1);
					finish();
					overridePendingTransition(R.anim.back_slide_transition_out, R.anim.back_slide_transition_in);
					break;
				}
			}
			AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);	    
			// Up uses PintarHomeConfirmListener and PintarHomeCancelListener, while back uses
			// PintarBackConfirmListener and PintarBackCancelListener; keep both paths consistent.
			localBuilder.setTitle("Atenção").setMessage("Você tem certeza que deseja sair sem salvar a pintura?").setCancelable(false).setPositiveButton("Sim", new PintarHomeConfirmListener(this)).setNegativeButton("Não", new PintarHomeCancelListener(this));	    
			localBuilder.create().show();	      
		  }
		  break;
		  // Reachable only when REMOVE_BOTAO is absent, because the item is removed otherwise. The
		  // click is consumed (returns true).
		  case R.id.action_salvar:
			  
		    HashMap localHashMap = new HashMap<String, Object>();
		    localHashMap.put("salvar", "salvar");
		    this.pintarClient.a("salvar", this.webView, localHashMap);
		    
		      break;
		      default:
		    	  bool = super.onOptionsItemSelected(paramMenuItem);
		  }
		  return bool;
	  }
}
