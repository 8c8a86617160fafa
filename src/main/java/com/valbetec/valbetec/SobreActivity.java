package com.valbetec.valbetec;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

/**
 * Static "Sobre" screen with an up button that behaves like back.
 */
public class SobreActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sobre);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setSubtitle("Sobre");

		// Skipped on recreation so the restored SobreFragment is not added twice.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction().add(R.id.container, new SobreFragment()).commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
		case android.R.id.home:
			// Up finishes with the same reverse slide as onBackPressed.
			SobreActivity.this.finish();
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
