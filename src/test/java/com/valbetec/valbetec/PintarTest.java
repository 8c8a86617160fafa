/*
 * Tests the painting screen, whose WebView is driven by named page events fed in through event and
 * whose outgoing script calls are read with sent. open builds the activity with a fixed URL, a
 * parameter string and an optional REMOVE_BOTAO extra: null gives the normal painter and "remove"
 * a live viewer. notice fires an event, checks the message of the resulting dialog, and returns
 * that dialog so the test can press one of its buttons. Back, up and the cancel event each ask for
 * confirmation first, and confirming sends the fecha trigger before the activity finishes.
 */
package com.valbetec.valbetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The painting screen and its page events. */
public class PintarTest extends AppTestBase {

	private PintarActivity activity;
	private PintarFragment fragment;
	private WebView page;

	private void open(String removeBotao) {
		Intent intent = new Intent().putExtra("TIPO", "dupla").putExtra("URL", "http://localhost:18089/pintador")
				.putExtra("PARAMETROS", "id1=1&id2=2&tipo=0&tempo=5&dupla=nao&device=2&pais1=br&pais2=pt").putExtra("REMOVE_BOTAO", removeBotao);
		activity = Robolectric.buildActivity(PintarActivity.class, intent).setup().get();
		fragment = (PintarFragment) activity.getFragmentManager().findFragmentById(R.id.container);
		// webView is a static field of PintarActivity, so it is read after setup to get the view
		// of this instance.
		page = PintarActivity.webView;
	}

	private Menu menu() {
		// Each call inflates the options menu into a fresh RoboMenu, so the presence of the save
		// item reflects the REMOVE_BOTAO extra of the latest open.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		return menu;
	}

	private AlertDialog notice(String type, String message) {
		// Each notice event carries an empty JSON object as its data.
		event(page, type, "{}");
		assertEquals(message, latestMessage());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void loadsPostedPageAndNoticesOnlyCloseTheirDialog() {
		open(null);
		assertTrue(fragment.loadingDialog.isShowing());
		assertEquals("Carregando...", shadowOf(fragment.loadingDialog).getMessage().toString());
		// No URL is recorded as loaded because the page is posted with the parameter string.
		// onPageFinished is invoked by hand to close the loading dialog.
		assertNull(shadowOf(page).getLastLoadedUrl());
		shadowOf(page).getWebViewClient().onPageFinished(page, "http://localhost:18089/pintador");
		assertFalse(fragment.loadingDialog.isShowing());

		// esconde_hud hides the progress bar and shows the WebView.
		event(page, "esconde_hud", "{}");
		assertEquals(View.GONE, fragment.progressBar.getVisibility());
		assertEquals(View.VISIBLE, page.getVisibility());

		String[][] notices = { { "pintura_fim", "O usuário finalizou a pintura." },
				{ "parceiro_encera", "Seu parceiro saiu da pintura e você não pode mais continuar pintado, por favor salve sua pintura." },
				{ "tempo_acabou", "Tempo da pintura acabou, salve sua pintura.." },
				{ "derruba_conexao", "Conexão com servidor perdida, você não pode mais continuar pintado, por favor salve sua pintura." } };
		// Confirming each of these four notices closes only its own dialog, and the activity keeps
		// running.
		for (String[] n : notices) {
			AlertDialog dialog = notice(n[0], n[1]);
			click(dialog, AlertDialog.BUTTON_POSITIVE);
			assertFalse(dialog.isShowing());
			assertFalse(activity.isFinishing());
		}
	}

	@Test
	public void saveSendsSalvarAndSuccessCloses() {
		open(null);
		assertNotNull(menu().findItem(R.id.action_salvar));
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_salvar));
		// Save sends one salvar trigger to the page, guarded by a check for window.Jockey.
		assertEquals("if (window.Jockey) Jockey.trigger(\"salvar\", {\"salvar\":\"salvar\"});", sent(page));

		notice("salvando", "Salvando, aguarde...");
		// salvo_sucesso sends fecha, dismisses the saving dialog opened by the salvando notice,
		// shows a toast and finishes the activity.
		event(page, "salvo_sucesso", "{}");
		assertTrue(sent(page).contains("Jockey.trigger(\"fecha\""));
		assertFalse(fragment.savingDialog.isShowing());
		assertEquals("Salvo com sucesso!", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void refusedInvitationEndsPainting() {
		open(null);
		// Unlike the four notices in the first test, confirming a refused invitation finishes the
		// activity.
		click(notice("pintura_recusa", "Seu parceiro recusou o convite."), AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void cancelAsksFirstAndSimCloses() {
		open(null);
		// The negative button keeps the painter open, so the same question can be raised again and
		// confirmed.
		click(notice("cancelar_pintura", "Você tem certeza que deseja sair sem salvar a pintura?"), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		click(notice("cancelar_pintura", "Você tem certeza que deseja sair sem salvar a pintura?"), AlertDialog.BUTTON_POSITIVE);
		assertTrue(sent(page).contains("Jockey.trigger(\"fecha\""));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backAndUpAskFirst() {
		open(null);
		// Back and up both raise the same exit question, and declining either one leaves the
		// activity running.
		activity.onBackPressed();
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertEquals("Você tem certeza que deseja sair sem salvar a pintura?", latestMessage());
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(sent(page).contains("Jockey.trigger(\"fecha\""));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void liveViewerHasNoSaveItemAndLeavesWithoutAsking() {
		// A live viewer has no save item and leaves on back without a question. The latest message
		// is still the loading dialog's, so no exit dialog was shown.
		open("remove");
		assertNull(menu().findItem(R.id.action_salvar));
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertEquals("Carregando...", latestMessage());

		// Up in viewer mode also leaves without asking, and it still sends fecha before finishing.
		open("remove");
		activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertTrue(sent(page).contains("Jockey.trigger(\"fecha\""));
		assertTrue(activity.isFinishing());
		assertEquals("Carregando...", latestMessage());
	}
}
