/*
 * Drives the home screen's third action-bar tab and the gallery screen under Robolectric against
 * the local test backend. Each test checks that a grid shows four paintings and that tapping its
 * first cell starts the painting page with the expected Intent extras. tapFirst serves both paths:
 * it waits for the grid and the first cell's image, clicks that cell, and returns the Intent
 * Robolectric recorded. Another test makes every reply an HTML error page and checks that both
 * grids stay in their loading state. The painting page opened from the tab is then checked to
 * ignore repaint, comment and author taps.
 */
package com.valbetec.valbetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

/** The "Quem faz parte" tab and the gallery, both opening the painting page. */
public class GaleriaTest extends AppTestBase {

	/** Waits for the grid's four paintings and their images, then taps the first (newest) one. */
	static Intent tapFirst(Activity activity, GridView grid, int imageId) throws Exception {
		// The wait needs the grid visible, an adapter count of exactly four, and at least one
		// laid-out child. getChildAt(0) returns null before layout, so the child-count condition
		// must hold before the cell is read.
		waitFor(() -> grid.getVisibility() == View.VISIBLE && grid.getAdapter().getCount() == 4 && grid.getChildCount() > 0);
		View cell = grid.getChildAt(0);
		// Waiting for the first image before clicking lets callers count that URL in the
		// listener's record right after this helper returns.
		waitForImage((ImageView) cell.findViewById(imageId));
		// Position 0 and id 0 go to the grid's item click listener. Robolectric records the
		// started activity instead of launching it, and getNextStartedActivity takes it from that
		// record.
		grid.performItemClick(cell, 0, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImagemActivity.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void quemFazParteTabListsLatestAndOpensReadOnlyPainting() throws Exception {
		AberturaActivity abertura = Robolectric.setupActivity(AberturaActivity.class);
		// Tab index 2 is the third tab, and the fragment swap can happen after the call returns,
		// hence the wait on the container fragment's type.
		abertura.getActionBar().selectTab(abertura.getActionBar().getTabAt(2));
		waitFor(() -> abertura.getFragmentManager().findFragmentById(R.id.container) instanceof QuemFazParteFragment);
		QuemFazParteFragment tab = (QuemFazParteFragment) abertura.getFragmentManager().findFragmentById(R.id.container);
		Intent intent = tapFirst(abertura, tab.grid, R.id.imagemItemQuemFazParte);
		// A frequency of exactly 1 fails both when painting 104 was never displayed and when it
		// was displayed twice.
		assertEquals(1, Collections.frequency(QuemFazParteImageListener.displayedImageUris, "http://localhost:18089/imagem/104.jpg"));

		assertEquals("104", intent.getStringExtra("ID"));
		assertEquals("Pôr do Sol", intent.getStringExtra("TITULO"));
		assertEquals("por Carla Dias", intent.getStringExtra("AUTOR"));
		// ABERTURA is true only on this path; the gallery path below expects false. The page built
		// next is checked to be read-only.
		assertTrue(intent.getBooleanExtra("ABERTURA", false));

		ImagemActivity imagem = Robolectric.buildActivity(ImagemActivity.class, intent).setup().get();
		ImagemFragment page = (ImagemFragment) imagem.getFragmentManager().findFragmentById(R.id.container);
		waitForImage(page.imagemView);
		// Null is passed as the View because the handlers are called directly. With ABERTURA set,
		// none of the three actions may start an activity or show a dialog, and the like area gets
		// no listener.
		imagem.doRepintar(null);
		imagem.goComentar(null);
		page.autorView.performClick();
		assertNull(shadowOf(imagem).getNextStartedActivity());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(page.likeLayout.hasOnClickListeners());
		// The status text shows the zero-comment form.
		assertEquals("0 Comentário(s)", ((TextView) imagem.findViewById(R.id.comentariosImagemTextView)).getText().toString());
	}

	@Test
	public void answerThatIsNoArrayLeavesBothGridsLoading() throws Exception {
		// Every request is set to get status 500 with an HTML body before either screen is
		// created, so both grids' loads receive something that is not a JSON array.
		answerAll(500, "<html>Erro</html>");
		AberturaActivity abertura = Robolectric.setupActivity(AberturaActivity.class);
		abertura.getActionBar().selectTab(abertura.getActionBar().getTabAt(2));
		GaleriaActivity galeria = Robolectric.setupActivity(GaleriaActivity.class);
		// Idling the main looper runs the queued callbacks. After that, the grids must still be
		// GONE and their progress bars VISIBLE.
		shadowOf(Looper.getMainLooper()).idle();
		QuemFazParteFragment tab = (QuemFazParteFragment) abertura.getFragmentManager().findFragmentById(R.id.container);
		GaleriaFragment fragment = (GaleriaFragment) galeria.getFragmentManager().findFragmentById(R.id.container);
		// Each pair holds a grid and then its progress bar, so one loop checks both screens the
		// same way.
		for (View[] grid : new View[][] { { tab.grid, tab.progressBar }, { fragment.grid, fragment.progressBar } }) {
			assertEquals(View.GONE, grid[0].getVisibility());
			assertEquals(View.VISIBLE, grid[1].getVisibility());
		}
	}

	@Test
	public void galleryFromHomeOpensPaintingWithCellExtras() throws Exception {
		PrincipalActivity home = startHome("1", "Ana Souza", "Brasil");
		home.goGaleria(null);
		// The gallery is built from the Intent the home screen recorded, so it carries whatever
		// extras goGaleria put there.
		GaleriaActivity galeria = Robolectric.buildActivity(GaleriaActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		GaleriaFragment fragment = (GaleriaFragment) galeria.getFragmentManager().findFragmentById(R.id.container);
		Intent intent = tapFirst(galeria, fragment.grid, R.id.imagemItemGaleria);
		assertEquals(1, Collections.frequency(GaleriaFadeInImageListener.loadedImages, "http://localhost:18089/imagem/104.jpg"));

		assertEquals("104", intent.getStringExtra("ID"));
		// An empty ALBUM and a false ABERTURA separate this gallery tap from the home-tab tap;
		// ID_AUTOR 3 is the author of painting 104.
		assertEquals("", intent.getStringExtra("ALBUM"));
		assertEquals("Pôr do Sol", intent.getStringExtra("TITULO"));
		assertEquals("por Carla Dias", intent.getStringExtra("AUTOR"));
		assertEquals("3", intent.getStringExtra("ID_AUTOR"));
		assertFalse(intent.getBooleanExtra("ABERTURA", false));
	}
}
