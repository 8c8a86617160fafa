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
		
		  // Add the fragment only on first creation; afterwards the framework restores it.
		  if (savedInstanceState == null)
		  {
		    getFragmentManager().beginTransaction().add(R.id.container, new NotificacoesFragment()).commit();
		  }
	}
  
	public boolean onCreateOptionsMenu(Menu paramMenu)
	{
		getMenuInflater().inflate(R.menu.notificacoes, paramMenu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem paramMenuItem)
	{
		boolean bool = true;
		// action_settings is consumed without any action. Every other item falls through to the
		// default handling.
		if (paramMenuItem.getItemId() != R.id.action_settings) {
			bool = super.onOptionsItemSelected(paramMenuItem);
		}
		return bool;
	}
}
