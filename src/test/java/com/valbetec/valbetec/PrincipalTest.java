/*
 * Drives the home activity under Robolectric by feeding connection events and menu calls, then
 * checks the URLs, intent extras, toasts and sent messages that result. Every test starts from a
 * fresh home activity. The static connection flag and connecting dialog on PrincipalActivity are
 * reset first, because statics outlive any single activity. Events go in through the shared
 * PrincipalActivity.webView, and what the activity sends out is read back from that same view, so
 * the checks on conecta, fecha and invitations all look at that traffic. Most menu tests call
 * connect first so the painting menu opens without the connecting step, then pick an entry and
 * read the next started activity.
 */
package com.valbetec.valbetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Home and live connection, the painting menu and invitations, and logout's "fecha". */
public class PrincipalTest extends AppTestBase {

	/**
	 * Two online users keyed by id. User 1 matches the logged-in user that startHome sets up,
	 * which leaves user 2 as the only possible partner, so a random pick from this set is fixed.
	 */
	static final String ONLINE = "{\"1\":{\"id\":\"1\",\"nome\":\"Ana Souza\",\"pais\":\"Brasil\"},"
			+ "\"2\":{\"id\":\"2\",\"nome\":\"Bruno Lima\",\"pais\":\"Portugal\"}}";

	private PrincipalActivity home;

	@Before
	public void startDisconnected() {
		// Reset because an earlier test can leave connected true or a dialog from a finished
		// activity in these statics.
		PrincipalActivity.connected = false;
		PrincipalActivity.connectingDialog = null;
		home = startHome("1", "Ana Souza", "Brasil");
	}

	/**
	 * The login event comes before the online list. The tests then expect connected to be true and
	 * onlineUsers to hold every listed user, the caller included (2 entries for ONLINE).
	 */
	private void connect(String online) {
		event(PrincipalActivity.webView, "usuario_logou", "{}");
		event(PrincipalActivity.webView, "usuariosOnline", online);
	}

	/**
	 * Advances the paused main looper's clock so posts that fall due within millis run; the
	 * invitation tests use it to step through their delays in two stages.
	 */
	private static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void homeLoadsOnlinePageAndHandlesConnectionEvents() {
		// The home page URL carries the id, percent-encoded name and country given to startHome,
		// and a conecta request is expected already at start.
		assertEquals("http://localhost:18089/online/1/Ana%20Souza/Brasil", shadowOf(PrincipalActivity.webView).getLastLoadedUrl());
		assertTrue(sent(PrincipalActivity.webView).contains("\"conecta\""));

		connect(ONLINE);
		assertTrue(PrincipalActivity.connected);
		assertEquals(2, PrincipalActivity.onlineUsers.size());
		// A notification event must leave the connection as it is; only server_caiu is expected to
		// clear the flag.
		event(PrincipalActivity.webView, "tem_notificacao", "{}");
		event(PrincipalActivity.webView, "server_caiu", "{}");
		assertFalse(PrincipalActivity.connected);
	}

	@Test
	public void paintWhileDisconnectedConnectsThenOpensMenu() {
		// goPintar is static and takes a null View. While disconnected it is expected to show the
		// connecting dialog and request conecta instead of opening the menu.
		PrincipalActivity.goPintar(null);
		// Kept in a local so the check after connecting looks at this exact dialog, whatever the
		// field holds later.
		ProgressDialog connecting = PrincipalActivity.connectingDialog;
		assertEquals("Conectando ao servidor...", latestMessage());
		assertTrue(sent(PrincipalActivity.webView).contains("Jockey.trigger(\"conecta\""));

		// Completing the connection is expected to close that dialog and open the painting menu by
		// itself, without a second goPintar call.
		connect(ONLINE);
		assertFalse(connecting.isShowing());
		assertTrue(PrincipalActivity.currentDialog.isShowing());
		assertTrue(PrincipalActivity.currentDialog.findViewById(R.id.tituloDialogPintar) != null);

		PrincipalActivity.currentDialog.dismiss();
		// Once connected, goPintar should open the menu directly.
		PrincipalActivity.goPintar(null);
		assertTrue(PrincipalActivity.currentDialog.isShowing());
	}

	@Test
	public void soloPaintingClosesChannelAndOpensPainter() {
		connect(ONLINE);
		PrincipalActivity.goPintar(null);
		// No time was chosen, yet tempo=30 is expected here. id2=0 and pais2=vazio stand in place
		// of a partner, and pais1=br comes from the user's Brasil through the country mapping
		// checked in countryCodeMapsKnownNamesExactly.
		home.goPintarSolo(null);
		assertTrue(sent(PrincipalActivity.webView).contains("Jockey.trigger(\"fecha\""));
		assertFalse(PrincipalActivity.connected);
		Intent pintar = shadowOf(home).getNextStartedActivity();
		assertEquals(PintarActivity.class.getName(), pintar.getComponent().getClassName());
		assertEquals("http://localhost:18089/pintador", pintar.getStringExtra("URL"));
		assertEquals("id1=1&id2=0&tipo=0&tempo=30&dupla=sim&device=3&pais1=br&pais2=vazio", pintar.getStringExtra("PARAMETROS"));
	}

	@Test
	public void timeListSetsEveryListedTime() {
		connect(ONLINE);
		PrincipalActivity.goPintar(null);
		home.goTempo(null);
		// The minute values the time list is expected to offer, in row order.
		int[] minutes = { 1, 3, 5, 7, 10, 15, 18, 25, 30 };
		ListView list = home.listView;
		assertEquals(minutes.length, list.getAdapter().getCount());
		// Walking from the last row down means every click moves tempoPintura to a new value, so a
		// click that did nothing could not pass by leaving an earlier value in place.
		for (int i = minutes.length - 1; i >= 0; i--) {
			list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
			assertEquals(minutes[i], home.tempoPintura);
		}
	}

	@Test
	public void chosenPartnerIsInvitedThenHomeChannelCloses() throws Exception {
		connect("{\"1\":{\"id\":\"1\",\"nome\":\"Ana Souza\",\"pais\":\"Brasil\"},\"2\":{\"id\":\"2\",\"nome\":\"Bruno Lima\",\"pais\":\"Portugal\"},"
				+ "\"3\":{\"id\":\"3\",\"nome\":\"Carla Dias\",\"pais\":\"EUA\"}}");
		PrincipalActivity.goPintar(null);
		home.goTempo(null);
		// Row 2 of the time list is 5 minutes, the tempo expected in the parameters and in the
		// invitation below.
		home.listView.performItemClick(home.listView.getAdapter().getView(2, null, home.listView), 2, 2);
		PrincipalActivity.goPintar(null);
		home.goEscolherParceiro(null);
		ListView list = home.listView;
		// Three online users minus the caller leave two rows, with user 2 first.
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Bruno Lima", ((TextView) row.findViewById(R.id.usuarioItemDialogParceiro)).getText().toString());
		waitForImage((ImageView) row.findViewById(R.id.bandeiraItemDialogParceiro));

		list.performItemClick(row, 0, 0);
		Intent pintar = shadowOf(home).getNextStartedActivity();
		assertEquals("dupla", pintar.getStringExtra("TIPO"));
		// id2=2 and pais2=pt follow the chosen row. tipo=0 is expected here, whereas accepting an
		// invitation in another test gives tipo=1.
		assertEquals("id1=1&id2=2&tipo=0&tempo=5&dupla=nao&device=2&pais1=br&pais2=pt", pintar.getStringExtra("PARAMETROS"));
		// After 2 seconds the whole sent text must equal this one invitation with tempo 5 and
		// partner 2, so no other message may have been sent by then.
		idleFor(2000);
		assertEquals("if (window.Jockey) Jockey.trigger(\"convidar_pintar\", {\"tempo\":\"5\",\"id_parceiro\":\"2\"});", sent(PrincipalActivity.webView));
		// 1.5 seconds later (3.5 s in all) the home channel should be closed with fecha and the
		// flag cleared.
		idleFor(1500);
		assertTrue(sent(PrincipalActivity.webView).contains("Jockey.trigger(\"fecha\""));
		assertFalse(PrincipalActivity.connected);
	}

	@Test
	public void randomPartnerWithNobodyElseOnlineKeepsMenu() {
		connect("{\"1\":{\"id\":\"1\",\"nome\":\"Ana Souza\",\"pais\":\"Brasil\"}}");
		PrincipalActivity.goPintar(null);
		home.goConvidarAleatorio(null);
		// With nobody else online, only a toast is expected: no painter starts and the menu stays
		// up for another choice.
		assertEquals("Não há outros usuários online.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());
		assertTrue(PrincipalActivity.currentDialog.isShowing());
	}

	@Test
	public void randomPartnerIsAnotherUserInvitedThenClosed() {
		connect(ONLINE);
		PrincipalActivity.goPintar(null);
		home.goConvidarAleatorio(null);
		// In ONLINE, user 2 is the only user other than the caller, so the random choice is
		// deterministic. tempo=1 is expected although no time was chosen.
		assertEquals("2", PrincipalActivity.partner.host);
		Intent pintar = shadowOf(home).getNextStartedActivity();
		assertEquals("id1=1&id2=2&tipo=0&tempo=1&dupla=nao&device=2&pais1=br&pais2=pt", pintar.getStringExtra("PARAMETROS"));
		idleFor(2000);
		assertTrue(sent(PrincipalActivity.webView).contains("Jockey.trigger(\"convidar_pintar\", {\"tempo\":\"1\",\"id_parceiro\":\"2\"})"));
		idleFor(1500);
		assertTrue(sent(PrincipalActivity.webView).contains("Jockey.trigger(\"fecha\""));
	}

	@Test
	public void liveListOpensViewerWithRowParameters() throws Exception {
		connect(ONLINE);
		PrincipalActivity.goPintar(null);
		home.goAoVivo(null);
		// The list is awaited because it only becomes visible some time after goAoVivo returns.
		waitFor(() -> home.listView.getVisibility() == View.VISIBLE);
		View row = home.listView.getAdapter().getView(0, null, home.listView);
		assertEquals("Bruno Lima e Carla Dias", ((TextView) row.findViewById(R.id.usuarioItemDialogAoVivo)).getText().toString());

		home.listView.performItemClick(row, 0, 0);
		Intent pintar = shadowOf(home).getNextStartedActivity();
		assertEquals("http://localhost:18089/node/ver", pintar.getStringExtra("URL"));
		// id1/id2 and pais1/pais2 come from the row's two painters, while id_usuario and the
		// encoded name belong to the viewer.
		assertEquals("id1=2&id2=3&id_usuario=1&nome=Ana%20Souza&device=2&pais1=pt&pais2=us", pintar.getStringExtra("PARAMETROS"));
		assertEquals("remove", pintar.getStringExtra("REMOVE_BOTAO"));
	}

	@Test
	public void invitationAcceptedOpensPainterAndDeclinedReplies() {
		// An invitation from user 2 with a 5-minute time, reused for both the accept and the
		// decline case.
		String invite = "{\"usuario\":\"2\",\"nome\":\"Bruno Lima\",\"tempo\":\"5\",\"pais\":\"Portugal\"}";
		event(PrincipalActivity.webView, "querPintar", invite);
		assertEquals("Olá, Bruno Lima deseja pintar com você!", latestMessage());
		// Accepting is expected to answer with pintura_aceita and open the painter with tipo=1 and
		// the invitation's tempo of 5.
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(sent(PrincipalActivity.webView).contains("Jockey.trigger(\"pintura_aceita\", {\"usuario\":\"2\""));
		Intent pintar = shadowOf(home).getNextStartedActivity();
		assertEquals("id1=1&id2=2&tipo=1&tempo=5&dupla=nao&device=2&pais1=br&pais2=pt", pintar.getStringExtra("PARAMETROS"));

		// The same invitation again, this time declined: recusa is sent and no activity may start.
		event(PrincipalActivity.webView, "querPintar", invite);
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(sent(PrincipalActivity.webView).contains("Jockey.trigger(\"recusa\", {\"usuario\":\"2\""));
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	@Config(qualifiers = "xlarge")
	public void extraLargeScreenSendsDeviceOne() {
		// Under the xlarge qualifier the pair painting expects device=1 instead of the 2 seen
		// elsewhere, while solo painting still sends device=3.
		connect(ONLINE);
		PrincipalActivity.goPintar(null);
		home.goConvidarAleatorio(null);
		assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra("PARAMETROS").contains("&device=1&"));
		PrincipalActivity.goPintar(null);
		home.goPintarSolo(null);
		assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra("PARAMETROS").contains("&device=3&"));
	}

	@Test
	public void countryCodeMapsKnownNamesExactly() {
		PrincipalFragment fragment = (PrincipalFragment) home.getFragmentManager().findFragmentById(R.id.container);
		// Only exact, case-sensitive names map: lowercase brasil and an unlisted Japan come back
		// unchanged, and so does an empty string.
		String[][] cases = { { "Brasil", "br" }, { "EUA", "us" }, { "Alemanha", "de" }, { "Czech Republic", "cz" }, { "brasil", "brasil" }, { "Japan", "Japan" }, { "", "" } };
		// The same table is checked against three separate mappers, on the activity, the fragment
		// and ImagemActivity, so all three must stay in step.
		for (String[] c : cases) {
			assertEquals(c[1], home.countryCode(c[0]));
			assertEquals(c[1], fragment.toCountryCode(c[0]));
			assertEquals(c[1], new ImagemActivity().getCountryCode(c[0]));
		}
	}

	@Test
	public void logoutSendsCloseAndClearsLogin() {
		// Drawer position 3 is logout. The defaults passed below (true and "x") differ from the
		// expected values, so these checks fail unless logout really wrote the keys.
		home.onDrawerItemSelected(3);
		assertTrue(sent(PrincipalActivity.webView).contains("Jockey.trigger(\"fecha\""));
		assertFalse(home.getSharedPreferences("login", Context.MODE_PRIVATE).getBoolean("salvo", true));
		assertEquals("", home.getSharedPreferences("login", Context.MODE_PRIVATE).getString("id", "x"));
		assertTrue(home.isFinishing());
	}
}
