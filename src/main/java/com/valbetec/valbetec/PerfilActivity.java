/*
 * Profile screen that hosts PerfilFragment, keeps its launching intent in a static field and
 * leaves through Back or Up with the back-slide animation.
 */
package com.valbetec.valbetec;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

public class PerfilActivity extends Activity
{
	/**
	 * Replaced on every onCreate, so it holds the intent of the most recently created profile
	 * screen.
	 */
	protected  static Intent intent;
	
	public void onBackPressed()
	{
		super.onBackPressed();
		overridePendingTransition(R.anim.back_slide_transition_out, R.anim.back_slide_transition_in);
	}
	
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setContentView(R.layout.activity_perfil);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setSubtitle("Perfil");
		intent = getIntent();
	    // Added only on a fresh start; after recreation the restored fragment is reused.
	    if (bundle == null) 
	    	getFragmentManager().beginTransaction().add(R.id.container, new PerfilFragment()).commit(); 
	}
  
	  /**
	   * Returns true without inflating any menu, so the action bar gets no extra items while Up
	   * still reaches onOptionsItemSelected.
	   */
	  public boolean onCreateOptionsMenu(Menu menu)
	  {
	    return true;
	  }
	  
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
