/*
 * Activity that hosts NotificacoesFragment and shows the notificacoes menu.
 */
package com.valbetec.valbetec;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

public class NotificacoesActivity extends Activity
{
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notificacoes);
		
		  // Added only on a fresh start, so recreation does not stack a second fragment.
		  if (savedInstanceState == null)
		  {
		    getFragmentManager().beginTransaction().add(R.id.container, new NotificacoesFragment()).commit();
		  }
	}
  
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.notificacoes, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean handled = true;
		// action_settings is consumed with no action by returning true; every other item goes to
		// the default handling.
		if (item.getItemId() != R.id.action_settings) {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}
}
