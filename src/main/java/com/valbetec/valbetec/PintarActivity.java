/*
 * Painting screen that hosts PintarFragment in a web view setup and decides how the user may leave
 * it. The REMOVE_BOTAO intent extra controls both exits: with "remove", Back and Up send "fecha"
 * through pintarClient and finish at once; otherwise they ask for confirmation through the
 * Pintar*Listener classes. The save item sends "salvar" the same way. onDestroy sends "fecha"
 * again and then passes eight further names to pintarClient.a, so a quick exit sends "fecha"
 * twice.
 */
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
	 * All three fields are static, so there is one copy for the process; onCreate overwrites
	 * intent each time the activity is created.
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
	    // Assigned through this, but it sets the static field shared with any other instance.
	    this.intent = getIntent();
	    ActionBar actionBar = getActionBar();
	    actionBar.setDisplayHomeAsUpEnabled(true);
	    actionBar.setHomeButtonEnabled(true);
	    actionBar.setSubtitle("Pintar");
	    if (bundle == null) {
	      getFragmentManager().beginTransaction().add(R.id.container, new PintarFragment()).commit();
	    }
	  }
	  
	  public boolean onCreateOptionsMenu(Menu menu)
	  {
	    getMenuInflater().inflate(R.menu.pintar, menu);
	    // Any non-null REMOVE_BOTAO hides the save item, while Back and Up skip the confirmation
	    // only for "remove"; with REMOVE_BOTAO="x" the save item is hidden but leaving still asks.
	    String removeBotao = this.intent.getStringExtra("REMOVE_BOTAO");
	    if (removeBotao != null) {
	      menu.removeItem(R.id.action_salvar);
	    }
	    return true;
	  }
	  
	  protected void onDestroy()
	  {
	    // Uses the same "fecha" map as the quick-exit paths, so after one of those "fecha" is sent
	    // a second time here.
	    HashMap args = new HashMap();
	    args.put("fecha", "fecha");
	    this.pintarClient.a("fecha", this.webView, args);
	    
	    Log.v("conectando", "por sair");
	    // Each of these eight names is passed on its own, in this order, before super.onDestroy.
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
	  
	  public boolean onOptionsItemSelected(MenuItem item)
	  {
	    // Starts as true, so the home and save cases count as handled; only the default case asks
	    // the superclass.
	    boolean handled = true;
		  switch (item.getItemId())
		  {
		  case android.R.id.home:
		  {
			String removeBotao = intent.getStringExtra("REMOVE_BOTAO");
			if (removeBotao != null) {
				if (removeBotao.equals("remove")) {
					HashMap args = new HashMap();
					args.put("fecha", "fecha");
					this.pintarClient.a("fecha", this.webView, args);
					Log.v("Remove Botao1", removeBotao);
					finish();
					overridePendingTransition(R.anim.back_slide_transition_out, R.anim.back_slide_transition_in);
					// This break leaves the switch, not just the if, so the confirmation dialog
					// below is skipped and handled stays true.
					break;
				}
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);	    
			// Up uses PintarHomeConfirmListener and PintarHomeCancelListener, while back uses
			// PintarBackConfirmListener and PintarBackCancelListener; keep both paths consistent.
			builder.setTitle("Atenção").setMessage("Você tem certeza que deseja sair sem salvar a pintura?").setCancelable(false).setPositiveButton("Sim", new PintarHomeConfirmListener(this)).setNegativeButton("Não", new PintarHomeCancelListener(this));	    
			builder.create().show();	      
		  }
		  break;
		  case R.id.action_salvar:
			  
		    // Sends "salvar" with the static webView; the activity stays open.
		    HashMap args = new HashMap<String, Object>();
		    args.put("salvar", "salvar");
		    this.pintarClient.a("salvar", this.webView, args);
		    
		      break;
		      default:
		    	  handled = super.onOptionsItemSelected(item);
		  }
		  return handled;
	  }
}
