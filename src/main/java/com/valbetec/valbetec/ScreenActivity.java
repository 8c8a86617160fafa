package com.valbetec.valbetec;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.MenuItem;

/**
 * A screen that shows one fragment under a subtitle, with an up button that behaves like back.
 */
abstract class ScreenActivity extends Activity {

	protected abstract String subtitle();

	protected abstract Fragment createFragment();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sobre);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setSubtitle(subtitle());

		// Skipped on recreation so the restored fragment is not added twice.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction().add(R.id.container, createFragment()).commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			overridePendingTransition(R.anim.back_slide_transition_out, R.anim.back_slide_transition_in);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.back_slide_transition_out, R.anim.back_slide_transition_in);
	}
}
