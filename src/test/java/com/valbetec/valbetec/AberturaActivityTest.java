/*
 * Starts AberturaActivity under Robolectric with no saved login, then checks its three tab titles,
 * the fragment of the first tab, and that goLogin starts LoginActivity.
 */
package com.valbetec.valbetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AberturaActivityTest extends AppTestBase {

	@Test
	public void showsThreeTabsAndOpensLogin() throws Exception {
		// No login is saved, so onCreate starts nothing, and the next started activity comes from
		// goLogin.
		AberturaActivity activity = Robolectric.setupActivity(AberturaActivity.class);
		ActionBar bar = activity.getActionBar();
		assertEquals(3, bar.getTabCount());
		assertEquals("Conheça o projeto", bar.getTabAt(0).getText());
		assertEquals("Experimente", bar.getTabAt(1).getText());
		assertEquals("Quem faz parte", bar.getTabAt(2).getText());
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof AboutFragment);

		// goLogin does not read its view, so null is enough.
		activity.goLogin(null);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
	}
}
