/*
 * Builds the opening screen's action-bar tabs from TabsPagerAdapter and swaps the container's
 * fragment on each tab selection. goLogin serves as a layout click handler. A saved login flag in
 * the login preferences sends the user on to PrincipalActivity during onCreate.
 */
package com.valbetec.valbetec;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opening screen: the three tabs of TabsPagerAdapter in the action bar and a way into login. With a
 * saved login ("salvo") it goes straight on to PrincipalActivity.
 */
public class AberturaActivity extends Activity implements ActionBar.TabListener {

	/**
	 * One title per tab index, read by position in onCreate, so it needs at least as many entries
	 * as adapter.b() returns.
	 */
	private static final String[] TITULOS = { "Conheça o projeto", "Experimente", "Quem faz parte" };
	protected TabsPagerAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_abertura);

		adapter = new TabsPagerAdapter(getFragmentManager());
		ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		// Adding the first tab in tab mode selects it, so onTabSelected fills the container with
		// position 0's fragment before onCreate returns.
		for (int i = 0; i < adapter.b(); i++) {
			actionBar.addTab(actionBar.newTab().setText(TITULOS[i]).setTabListener(this));
		}

		// This activity is not finished, so backing out of PrincipalActivity returns here.
		if (getSharedPreferences(getString(R.string.preference_login), MODE_PRIVATE).getBoolean("salvo", false)) {
			startActivity(new Intent(this, PrincipalActivity.class));
		}
	}

	public void goLogin(View view) {
		startActivity(new Intent(this, LoginActivity.class));
		overridePendingTransition(R.anim.slide_transition_out, R.anim.slide_transition_in);
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		ft.replace(R.id.container, adapter.a(tab.getPosition()));
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}
}
