package com.valbetec.valbetec;

import android.app.Fragment;

/**
 * The logged-in user's blog, opened from home.
 */
public class BlogActivity extends ScreenActivity {

	@Override
	protected String subtitle() {
		return "Blog";
	}

	@Override
	protected Fragment createFragment() {
		return new BlogFragment();
	}
}
