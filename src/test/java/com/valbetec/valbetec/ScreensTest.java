/*
 * Exercises screens outside the painting flow: the opening activity's tabs, skipping it with a
 * saved login, the navigation drawer's rows and its first-run behaviour, and the help, blog and
 * about screens. Each test builds activities through Robolectric and reads results from started
 * intents, shared preferences and view state. The drawer tests depend on a flag kept in default
 * shared preferences across activity instances within one test. They use slideEnds so the slide
 * animation has finished before the drawer's open state is checked.
 */
package com.valbetec.valbetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.io.InputStream;
import java.time.Duration;
import java.util.Scanner;

/** The opening tabs, start with a saved login, the drawer and the simple screens. */
public class ScreensTest extends AppTestBase {

	@Test
	public void openingTabsShowProjectTextAndBundledPainter() throws Exception {
		AberturaActivity abertura = Robolectric.setupActivity(AberturaActivity.class);
		TextView title = (TextView) abertura.findViewById(R.id.tituloConhecaTextView);
		assertEquals("Conheça o projeto", title.getText().toString());
		// The title's typeface should report the bundled asset font file as its family.
		assertEquals("fonts/Opificio.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());

		// Selecting tab 1 creates the painter's web view later, so the view is awaited rather than
		// looked up at once.
		abertura.getActionBar().selectTab(abertura.getActionBar().getTabAt(1));
		waitFor(() -> abertura.findViewById(R.id.pintadorWebView) != null);
		WebView painter = (WebView) abertura.findViewById(R.id.pintadorWebView);
		assertEquals("file:///android_asset/pintador/index.html", shadowOf(painter).getLastLoadedUrl());
		// Reads the bundled page itself. The \A delimiter makes Scanner return the whole stream as
		// one token, which must contain a canvas tag.
		try (InputStream page = abertura.getAssets().open("pintador/index.html")) {
			assertTrue(new Scanner(page).useDelimiter("\\A").next().contains("<canvas"));
		}
	}

	@Test
	public void savedLoginGoesStraightHomeUntilLogout() {
		saveLogin("1", "Ana Souza", "Brasil");
		AberturaActivity abertura = Robolectric.setupActivity(AberturaActivity.class);
		// With a saved login, the opening activity is expected to forward to home at once.
		assertEquals(PrincipalActivity.class.getName(), shadowOf(abertura).getNextStartedActivity().getComponent().getClassName());

		PrincipalActivity home = Robolectric.setupActivity(PrincipalActivity.class);
		// Logout clears the saved login, so the next opening activity stays on screen and starts
		// nothing.
		home.onDrawerItemSelected(3);
		AberturaActivity after = Robolectric.setupActivity(AberturaActivity.class);
		assertNull(shadowOf(after).getNextStartedActivity());
	}

	@Test
	public void drawerShowsUserAndEachPositionDoesItsJob() throws Exception {
		PrincipalActivity home = startHome("1", "Ana Souza", "Brasil");
		ListView drawer = (ListView) home.getFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
		// Row 0 is a header with the user's name and picture; clicking it must start nothing.
		View header = drawer.getAdapter().getView(0, null, drawer);
		assertEquals("Ana Souza", ((TextView) header.findViewById(R.id.usuarioMenuTextView)).getText().toString());
		waitForImage((ImageView) header.findViewById(R.id.usuarioMenuImageView));

		drawer.performItemClick(header, 0, 0);
		assertNull(shadowOf(home).getNextStartedActivity());
		// Rows 1 to 3 are the profile screen, a contact chooser whose wrapped intent carries the
		// Contato subject, and logout.
		drawer.performItemClick(drawer.getAdapter().getView(1, null, drawer), 1, 1);
		assertEquals(PerfilActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		drawer.performItemClick(drawer.getAdapter().getView(2, null, drawer), 2, 2);
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Contato", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_SUBJECT));
		drawer.performItemClick(drawer.getAdapter().getView(3, null, drawer), 3, 3);
		// 0 is Context.MODE_PRIVATE, the same file the logout test reads by name.
		assertFalse(home.getSharedPreferences("login", 0).getBoolean("salvo", true));
		assertTrue(home.isFinishing());
	}

	private static NavigationDrawerFragment drawerOf(PrincipalActivity home) {
		return (NavigationDrawerFragment) home.getFragmentManager().findFragmentById(R.id.navigation_drawer);
	}

	@Test
	public void drawerIsOpenOnFirstRunUntilOpenedOnce() {
		// A fresh home shows the drawer open while navigation_drawer_learned is unset.
		NavigationDrawerFragment drawer = drawerOf(startHome("1", "Ana Souza", "Brasil"));
		assertTrue(drawer.isDrawerOpen());
		drawer.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		slideEnds(drawer);
		assertFalse(drawer.isDrawerOpen());
		// Closing the drawer alone does not count as learning: another new home still starts with
		// it open.
		assertTrue(drawerOf(startHome("1", "Ana Souza", "Brasil")).isDrawerOpen());

		// The same drawer toggled again now opens, and opening it is expected to store the learned
		// flag, so the next home starts closed.
		drawer.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		slideEnds(drawer);
		assertTrue(drawer.isDrawerOpen());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("navigation_drawer_learned", false));
		assertFalse(drawerOf(startHome("1", "Ana Souza", "Brasil")).isDrawerOpen());
	}

	/** Lets the drawer's slide run to its end: time passes and the screen draws its frames. */
	private static void slideEnds(NavigationDrawerFragment drawer) {
		View screen = drawer.getActivity().getWindow().getDecorView();
		// The bitmap matches the decor view's size so each draw covers the whole screen.
		Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
		// Three rounds of 500 ms give 1.5 s of looper time in all, with a draw pass after each
		// step.
		for (int frame = 0; frame < 3; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			screen.draw(canvas);
		}
	}

	/** Opens the screen that go starts from home, and checks that Up and back both leave it with the back slide. */
	private static <T extends Activity> T open(PrincipalActivity home, Runnable go, Class<T> type) {
		go.run();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// A separate instance is built for Up and for back, since each check finishes the activity
		// it uses.
		T up = Robolectric.buildActivity(type, intent).setup().get();
		up.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertTrue(up.isFinishing());
		assertEquals(R.anim.back_slide_transition_out, shadowOf(up).getPendingTransitionEnterAnimationResourceId());
		T back = Robolectric.buildActivity(type, intent).setup().get();
		back.onBackPressed();
		// The main looper is drained after onBackPressed so any work it posted has run before
		// isFinishing is checked.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(back.isFinishing());
		assertEquals(R.anim.back_slide_transition_in, shadowOf(back).getPendingTransitionExitAnimationResourceId());
		// Returns the instance used for the back check so callers can inspect it further, for
		// example the fragment in its container.
		return back;
	}

	@Test
	public void helpBlogAndAboutOpenFromHome() {
		PrincipalActivity home = startHome("1", "Ana Souza", "Brasil");
		// Help and about are checked only for the type of fragment placed in the container.
		assertTrue(open(home, () -> home.goAjuda(null), AjudaActivity.class).getFragmentManager().findFragmentById(R.id.container) instanceof AjudaFragment);
		assertTrue(open(home, () -> home.goSobre(null), SobreActivity.class).getFragmentManager().findFragmentById(R.id.container) instanceof SobreFragment);

		BlogActivity blog = open(home, () -> home.goBlog(null), BlogActivity.class);
		WebView page = (WebView) blog.findViewById(R.id.blogWebView);
		ProgressBar progress = (ProgressBar) blog.findViewById(R.id.progressBarBlog);
		// The blog page is expected to carry the user's id as id_usuario.
		assertEquals("https://www.artblog.example/ac/blog_tablet?id_usuario=1", shadowOf(page).getLastLoadedUrl());
		// Progress is driven through the WebChromeClient the activity registered: at 60 the bar
		// shows, and at 100 it hides and the page becomes visible.
		shadowOf(page).getWebChromeClient().onProgressChanged(page, 60);
		assertEquals(View.VISIBLE, progress.getVisibility());
		shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
		assertEquals(View.GONE, progress.getVisibility());
		assertEquals(View.VISIBLE, page.getVisibility());
	}
}
