package android.support.v4.a;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;

/**
 * Stand-in for the support library's action-bar drawer toggle (a small working replacement): it
 * is told when the drawer opens (a) or closes (b), and the action bar's home button opens or
 * closes the drawer.
 */
public class a {
	private final Activity activity;
	private final DrawerLayout drawerLayout;
	private final int drawerImage;

	public a(Activity activity, DrawerLayout drawerLayout, int drawerImage, int openDescription, int closeDescription) {
		this.activity = activity;
		this.drawerLayout = drawerLayout;
		this.drawerImage = drawerImage;
	}

	/** The drawer has opened. */
	public void a(View drawerView) {
	}

	/** The drawer has closed. */
	public void b(View drawerView) {
	}

	/** Shows the drawer image as the home indicator. */
	public void a() {
		activity.getActionBar().setHomeAsUpIndicator(drawerImage);
	}

	public void a(Configuration configuration) {
		a();
	}

	/** Opens or closes the drawer when item is the home button. */
	public boolean a(MenuItem item) {
		if (item.getItemId() != android.R.id.home) {
			return false;
		}
		View drawer = drawerLayout.getChildAt(drawerLayout.getChildCount() - 1);
		if (drawerLayout.j(drawer)) {
			drawerLayout.i(drawer);
		} else {
			drawerLayout.h(drawer);
		}
		return true;
	}
}
