/*
 * Tests the search and notifications popovers opened from the home action bar, and the separate
 * notifications screen. startHomeWithClosedDrawer marks the navigation drawer as learned before
 * starting home as user 1. tap routes a menu item to home and returns whatever fragment sits in
 * the given container. Tapping the search item toggles its popover open and closed, which
 * home.popoverOpen tracks. search opens the popover, submits a query, and waits for both the users
 * and paintings adapters.
 */
package com.valbetec.valbetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;


/** Search and notifications popovers from home's action bar, and the notifications screen. */
public class PopoverTest extends AppTestBase {

	private PrincipalActivity home;

	private void startHomeWithClosedDrawer() {
		// commit writes synchronously, so the flag is in place before startHome creates the
		// activity.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("navigation_drawer_learned", true).commit();
		home = startHome("1", "Ana Souza", "Brasil");
	}

	private <T> T tap(int action, int fragmentId) {
		home.onOptionsItemSelected(new RoboMenuItem(action));
		// The cast is unchecked: a wrong fragment type fails only when the caller assigns the
		// result, and callers that close a popover ignore it.
		return (T) home.getFragmentManager().findFragmentById(fragmentId);
	}

	private static String row(ListView list, int position, int id) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	private BuscaPopoverFragment search(String query) throws Exception {
		BuscaPopoverFragment busca = tap(R.id.action_busca, R.id.buscaPopoverFragment);
		((SearchView) busca.getView().findViewById(R.id.buscaPopover)).setQuery(query, true);
		// Users and paintings are filled separately, so both adapters must exist before any count
		// is read.
		waitFor(() -> busca.userList.getAdapter() != null && busca.paintingList.getAdapter() != null);
		return busca;
	}

	@Test
	public void searchListsUsersAndPaintingsAndOpensAGallery() throws Exception {
		startHomeWithClosedDrawer();
		BuscaPopoverFragment busca = search("a");
		assertTrue(home.popoverOpen);
		// Query "a" lists three users and two paintings. Each user row shows that user's painting
		// count, in the plural for the first row and the singular for the second.
		assertEquals(3, busca.userList.getAdapter().getCount());
		assertEquals("Ana Souza com 2 pinturas", row(busca.userList, 0, R.id.texto_busca_popover_lista));
		assertEquals("Bruno Lima com 1 pintura ", row(busca.userList, 1, R.id.texto_busca_popover_lista));
		assertEquals(2, busca.paintingList.getAdapter().getCount());
		assertEquals("Mar Azul de Ana Souza", row(busca.paintingList, 0, R.id.texto_busca_popover_lista));
		waitForImage((ImageView) busca.userList.getAdapter().getView(1, null, busca.userList).findViewById(R.id.imagem_busca_popover_lista));

		// Clicking user row 1 opens that user's gallery with ID 2 and the user's name as NOME.
		busca.userList.performItemClick(busca.userList.getAdapter().getView(1, null, busca.userList), 1, 1);
		Intent gallery = shadowOf(home).getNextStartedActivity();
		assertEquals(GaleriaUsuarioActivity.class.getName(), gallery.getComponent().getClassName());
		assertEquals("2", gallery.getStringExtra("ID"));
		assertEquals("Bruno Lima", gallery.getStringExtra("NOME"));

		// A second tap on the search item closes the popover and removes its layout from home, and
		// a later search opens it again.
		tap(R.id.action_busca, R.id.buscaPopoverFragment);
		assertFalse(home.popoverOpen);
		assertNull(home.findViewById(R.id.popoverLayout));
		BuscaPopoverFragment again = search("zzz");
		assertTrue(home.popoverOpen);
		// A query with no match still installs both adapters, each empty.
		assertEquals(0, again.userList.getAdapter().getCount());
		assertEquals(0, again.paintingList.getAdapter().getCount());
	}

	@Test
	public void answerWithoutPaintingsKeepsPaintingList() throws Exception {
		startHomeWithClosedDrawer();
		BuscaPopoverFragment busca = search("Mar");
		assertEquals(1, busca.paintingList.getAdapter().getCount());
		// The next reply carries a users array and no paintings key, so the painting list from the
		// previous search must stay as it was.
		answerAll(200, "{\"usuarios\":[{\"message\":\"Zeca\",\"detail\":\"0\",\"level\":9}]}");
		((SearchView) busca.getView().findViewById(R.id.buscaPopover)).setQuery("Zeca", true);
		// Level 9 appears only in the fake reply, so checking it shows that the user results come
		// from the new answer and not the earlier search.
		waitFor(() -> busca.userList.getAdapter().getCount() == 1 && busca.userResults[0].level == 9);
		assertEquals("Zeca com 0 pinturas", row(busca.userList, 0, R.id.texto_busca_popover_lista));
		assertEquals("Mar Azul de Ana Souza", row(busca.paintingList, 0, R.id.texto_busca_popover_lista));
	}

	@Test
	public void notificationsListTheThreeKindsAndOpenAGallery() throws Exception {
		startHomeWithClosedDrawer();
		// Opening and closing search first means the notifications popover is reached with
		// popoverOpen back to false.
		tap(R.id.action_busca, R.id.buscaPopoverFragment);
		tap(R.id.action_busca, R.id.buscaPopoverFragment);
		NotificacaoPopoverFragment popover = tap(R.id.action_notificacao, R.id.notificacaoPopoverFragment);
		waitFor(() -> popover.notificationList.getVisibility() == View.VISIBLE);
		ListView list = popover.notificationList;
		// The four rows cover two comments, a like and a follow, each with its own sentence form.
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("Bruno Lima comentou sua pintura Mar Azul", row(list, 0, R.id.nome_usuario_popover_lista));
		assertEquals("Carla Dias comentou sua pintura Mar Azul", row(list, 1, R.id.nome_usuario_popover_lista));
		assertEquals("Bruno Lima curtiu sua pintura Mar Azul", row(list, 2, R.id.nome_usuario_popover_lista));
		assertEquals("Bruno Lima começou a te seguir", row(list, 3, R.id.nome_usuario_popover_lista));

		// Row 1 is a comment by user 3, so the click opens user 3's gallery.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		Intent gallery = shadowOf(home).getNextStartedActivity();
		assertEquals(GaleriaUsuarioActivity.class.getName(), gallery.getComponent().getClassName());
		assertEquals("3", gallery.getStringExtra("ID"));
	}

	@Test
	public void notificationsScreenShowsItsFragmentAndMenu() {
		NotificacoesActivity activity = Robolectric.buildActivity(NotificacoesActivity.class, new Intent()).setup().get();
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof NotificacoesFragment);
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertNotNull(menu.findItem(R.id.action_settings));
		// The notifications activity handles the settings item itself and returns true.
		assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings)));
	}
}
