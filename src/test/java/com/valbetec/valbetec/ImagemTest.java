/*
 * Tests the painting page as logged-in user 3 viewing painting 101 by user 1: image display, the
 * title and author lines, like toggling, the comments dialog and the repaint launch. open stores
 * the login, builds the activity with the Intent extras, and waits until the like area has a
 * listener and the comment status shows two. That marks both the like load and the comment load as
 * finished. The comment list, comment field and status text are static fields of ImagemActivity,
 * which the tests read directly.
 */
package com.valbetec.valbetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

/** Painting page, like, comments and repaint. */
public class ImagemTest extends AppTestBase {

	/**
	 * Both fields are set by open, which each test calls before touching them.
	 */
	private ImagemActivity activity;
	private ImagemFragment page;

	private void open() throws Exception {
		saveLogin("3", "Carla Dias", "EUA");
		Intent intent = new Intent().putExtra("ID", "101").putExtra("ALBUM", "Paisagens").putExtra("TITULO", "Mar Azul")
				.putExtra("AUTOR", "por Ana Souza").putExtra("ID_AUTOR", "1");
		activity = Robolectric.buildActivity(ImagemActivity.class, intent).setup().get();
		page = (ImagemFragment) activity.getFragmentManager().findFragmentById(R.id.container);
		// Waiting on both the like listener and the two-comment status keeps later assertions from
		// racing either request.
		waitFor(() -> page.likeLayout.hasOnClickListeners() && ImagemActivity.statusText.getText().toString().equals("2 Comentário(s)"));
	}

	private static String row(ListView list, int position, int id) {
		// A null convertView makes the adapter inflate a fresh row for the given position.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void showsPaintingAndAuthorOpensGallery() throws Exception {
		open();
		waitForImage(page.imagemView);
		// Exactly one recorded display of 101.jpg means the image was shown once for the page.
		assertEquals(1, Collections.frequency(FadeInImageListener.shownImages, "http://localhost:18089/imagem/101.jpg"));
		// The title line wraps the TITULO extra in typographic quotes and appends the ALBUM extra.
		assertEquals("\u201CMar Azul\u201D do album Paisagens", page.tituloView.getText().toString());
		assertEquals("por Ana Souza", page.autorView.getText().toString());
		assertEquals("1", page.likeTexto.getText().toString());
		// An alpha of 0.5 with a count of 1 is the not-liked state. The next test checks that
		// liking moves these to 1 and 2.
		assertEquals(0.5f, page.likeLayout.getAlpha(), 0f);

		// The author line opens the gallery of user 1, the ID_AUTOR passed by open.
		page.autorView.performClick();
		Intent gallery = shadowOf(activity).getNextStartedActivity();
		assertEquals(GaleriaUsuarioActivity.class.getName(), gallery.getComponent().getClassName());
		assertEquals("1", gallery.getStringExtra("ID"));
	}

	@Test
	public void likeThenUnlikeChangesCountAndOpacity() throws Exception {
		open();
		page.likeLayout.performClick();
		waitFor(() -> page.likeTexto.getText().toString().equals("2"));
		assertEquals(1f, page.likeLayout.getAlpha(), 0f);
		page.likeLayout.performClick();
		waitFor(() -> page.likeTexto.getText().toString().equals("1"));
		assertEquals(0.5f, page.likeLayout.getAlpha(), 0f);
	}

	@Test
	public void likesAnswerThatIsNoListLeavesLikesUnchanged() throws Exception {
		open();
		// After open has finished, every reply becomes an empty array and CurtidasTask is run by
		// hand. Once the main looper drains, the count of 1 set by open must be unchanged.
		answerAll(200, "[]");
		new CurtidasTask(page).execute();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1", page.likeTexto.getText().toString());
	}

	@Test
	public void commentIsPostedListedAndCounted() throws Exception {
		open();
		activity.goComentar(null);
		// The dialog is captured before the wait so its negative button can close it at the end.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		waitFor(() -> ImagemActivity.commentList.getVisibility() == View.VISIBLE);
		// The two existing comments are listed before posting, and the new comment is appended at
		// position 2.
		assertEquals(2, ImagemActivity.commentList.getAdapter().getCount());
		assertEquals("Bruno Lima falou:", row(ImagemActivity.commentList, 0, R.id.nome_usuario_comentario_lista));
		assertEquals("Que cores lindas!", row(ImagemActivity.commentList, 0, R.id.texto_comentario_lista));
		waitForImage((ImageView) ImagemActivity.commentList.getAdapter().getView(0, null, ImagemActivity.commentList).findViewById(R.id.foto_usuario_comentario_lista));

		// The text mixes Latin, Cyrillic and emoji, so it checks that non-ASCII comment text comes
		// back unchanged.
		ImagemActivity.commentText.setText("Lindo demais! Красиво ❤");
		activity.goComentarImagem(null);
		waitFor(() -> ImagemActivity.commentList.getAdapter().getCount() == 3 && ImagemActivity.commentList.getVisibility() == View.VISIBLE);
		assertEquals("Lindo demais! Красиво ❤", row(ImagemActivity.commentList, 2, R.id.texto_comentario_lista));
		assertEquals("Carla Dias falou:", row(ImagemActivity.commentList, 2, R.id.nome_usuario_comentario_lista));
		// Posting clears the comment field.
		assertEquals("", ImagemActivity.commentText.getText().toString());

		// Closing the dialog brings the page's status text to the new total of three.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(() -> ImagemActivity.statusText.getText().toString().equals("3 Comentário(s)"));
	}

	@Test
	public void repaintOpensPainterOnThisPainting() throws Exception {
		open();
		// Repaint starts the painter with the fixed painter URL and a parameter string. Its id1 is
		// the logged-in user 3 and its id_pintura is painting 101, the one being viewed.
		activity.doRepintar(null);
		Intent pintar = shadowOf(activity).getNextStartedActivity();
		assertEquals(PintarActivity.class.getName(), pintar.getComponent().getClassName());
		assertEquals("http://localhost:18089/pintador", pintar.getStringExtra("URL"));
		assertEquals("id1=3&id2=0&tipo=0&tempo=30&dupla=sim&device=2&pais1=us&pais2=vazio&id_pintura=101", pintar.getStringExtra("PARAMETROS"));
	}
}
