/*
 * Exercises the user gallery screen for a visitor and for the logged-in owner: the profile header,
 * follow toggling, the paintings grid, and the albums grid with its create-and-edit dialog. open
 * builds the activity with or without a target user id, waits for the header and both grid
 * adapters, then switches to the albums tab and waits for its cells. tapAlbum returns the dialog a
 * cell click opened. save confirms that dialog, dismisses the success dialog, and waits for the
 * albums adapter to be replaced before checking its count. The owner test ends by stopping the
 * backend to reach the save-failure dialog.
 */
package com.valbetec.valbetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** User gallery, follow and albums. */
public class GaleriaUsuarioTest extends AppTestBase {

	private GaleriaUsuarioFragment open(String id) throws Exception {
		// A null id builds an Intent with no extras, which opens the logged-in user's own gallery.
		// A non-null id also passes a fixed NOME.
		Intent intent = id == null ? new Intent() : new Intent().putExtra("ID", id).putExtra("NOME", "Nome");
		GaleriaUsuarioActivity activity = Robolectric.buildActivity(GaleriaUsuarioActivity.class, intent).setup().get();
		GaleriaUsuarioFragment fragment = (GaleriaUsuarioFragment) activity.getFragmentManager().findFragmentById(R.id.container);
		// The user name, the paintings adapter and the albums adapter come from separate loads, so
		// all three are awaited together.
		waitFor(() -> fragment.userNameView.getText().length() > 0 && fragment.paintingsGrid.getAdapter() != null && fragment.albumsGrid.getAdapter() != null);
		((TabHost) activity.findViewById(R.id.tabHostGaleriaUsuario)).setCurrentTab(1);
		// Switching to tab 1 lays out the albums grid. tapAlbum reads getChildAt, which needs
		// laid-out children.
		waitFor(() -> fragment.albumsGrid.getChildCount() > 0);
		return fragment;
	}

	private static String text(GridView grid, int position, int id) {
		// getView with a null convertView inflates a fresh row, so the text is read whether or not
		// that cell is currently on screen.
		return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(id)).getText().toString();
	}

	private static AlertDialog tapAlbum(GaleriaUsuarioFragment fragment, int position) {
		// The position is passed as both the position and the id. The dialog this opens is then
		// taken as the latest one Robolectric recorded.
		fragment.albumsGrid.performItemClick(fragment.albumsGrid.getChildAt(position), position, position);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void save(GaleriaUsuarioFragment fragment, AlertDialog dialog, int albums) throws Exception {
		// Keeping the old adapter lets the wait below detect the reload by identity, because an
		// edit leaves the count unchanged at four.
		Object before = fragment.albumsGrid.getAdapter();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The success dialog is confirmed first; the wait then polls until a different adapter
		// object is installed, and only that new adapter's count is checked.
		waitForDialog("As informações do album foram salvas com sucesso.").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> fragment.albumsGrid.getAdapter() != before);
		assertEquals(albums, fragment.albumsGrid.getAdapter().getCount());
	}

	@Test
	public void visitorSeesProfilePaintingsAndNoAlbums() throws Exception {
		saveLogin("1", "Ana Souza", "Brasil");
		// Logged-in user 1 views user 3, so the follow button is visible and shows its
		// not-following label.
		GaleriaUsuarioFragment fragment = open("3");
		assertEquals("Carla Dias", fragment.userNameView.getText().toString());
		assertEquals("0 Seguidor(es)", fragment.followersButton.getText().toString());
		assertEquals("Seguir", fragment.followButton.getText().toString());
		assertEquals(View.VISIBLE, fragment.followButton.getVisibility());
		waitForImage((ImageView) fragment.getView().findViewById(R.id.fotoUsuarioGaleria));
		assertEquals(1, fragment.paintingsGrid.getAdapter().getCount());
		assertEquals("Pôr do Sol", text(fragment.paintingsGrid, 0, R.id.tituloItemGaleria));
		waitForImage((ImageView) fragment.paintingsGrid.getAdapter().getView(0, null, fragment.paintingsGrid).findViewById(R.id.imagemItemGaleria));
		// With no albums the grid still holds one cell carrying the empty-state title, so a count
		// of 1 here means no real albums.
		assertEquals(1, fragment.albumsGrid.getAdapter().getCount());
		assertEquals("Não Há albuns para esse usuário.", text(fragment.albumsGrid, 0, R.id.tituloItemGaleria));
	}

	@Test
	public void followThenUnfollowReloadsCountAndButton() throws Exception {
		saveLogin("1", "Ana Souza", "Brasil");
		GaleriaUsuarioFragment fragment = open("3");
		// Each click waits for the label to flip, and the follower count is read only after that
		// flip.
		fragment.followButton.performClick();
		waitFor(() -> fragment.followButton.getText().toString().equals("Deixar de Seguir"));
		assertEquals("1 Seguidor(es)", fragment.followersButton.getText().toString());
		fragment.followButton.performClick();
		waitFor(() -> fragment.followButton.getText().toString().equals("Seguir"));
		assertEquals("0 Seguidor(es)", fragment.followersButton.getText().toString());
	}

	@Test
	public void ownerCreatesAndEditsAlbums() throws Exception {
		saveLogin("1", "Ana Souza", "Brasil");
		GaleriaUsuarioFragment fragment = open(null);
		// In the owner's own gallery the follow button is gone, and the albums grid starts with
		// the create cell at position 0, followed by the two existing albums.
		assertEquals(View.GONE, fragment.followButton.getVisibility());
		assertEquals(2, fragment.paintingsGrid.getAdapter().getCount());
		assertEquals("+ Novo Album", text(fragment.albumsGrid, 0, R.id.tituloItemGaleria));
		assertEquals("Paisagens", text(fragment.albumsGrid, 1, R.id.tituloItemGaleria));
		assertEquals("Retratos", text(fragment.albumsGrid, 2, R.id.tituloItemGaleria));

		// Tapping the create cell opens the dialog with an empty title. After saving, the new
		// album sits at position 3, behind the create cell and the two existing albums, giving a
		// count of 4.
		AlertDialog dialog = tapAlbum(fragment, 0);
		assertEquals("", fragment.titleView.getText().toString());
		fragment.titleView.setText("Abstratos");
		fragment.descriptionView.setText("Formas e cores");
		fragment.tagsView.setText("abstrato");
		save(fragment, dialog, 4);
		assertEquals("Abstratos", text(fragment.albumsGrid, 3, R.id.tituloItemGaleria));

		// Position 1 opens the existing album's dialog, pre-filled with its saved title,
		// description and tags. Editing it keeps the count at 4.
		dialog = tapAlbum(fragment, 1);
		assertEquals("Paisagens", fragment.titleView.getText().toString());
		assertEquals("Mares e montanhas", fragment.descriptionView.getText().toString());
		assertEquals("mar, montanha", fragment.tagsView.getText().toString());
		fragment.titleView.setText("Paisagens do Sul");
		save(fragment, dialog, 4);
		assertEquals("Paisagens do Sul", text(fragment.albumsGrid, 1, R.id.tituloItemGaleria));

		// With the backend stopped, confirming the unchanged dialog must end in the save-failure
		// dialog.
		backend.stop();
		click(tapAlbum(fragment, 1), AlertDialog.BUTTON_POSITIVE);
		waitForDialog("Não foi possível salvar o album. Tente novamente mais tarde.");
	}

	@Test
	public void visitorSeesAlbumReadOnly() throws Exception {
		saveLogin("1", "Ana Souza", "Brasil");
		// User 2's album opens with all three fields disabled and the positive button hidden, so a
		// visitor has no way to save it.
		GaleriaUsuarioFragment fragment = open("2");
		assertEquals("Cidades", text(fragment.albumsGrid, 0, R.id.tituloItemGaleria));
		AlertDialog dialog = tapAlbum(fragment, 0);
		assertEquals("Cidades", fragment.titleView.getText().toString());
		assertFalse(fragment.titleView.isEnabled());
		assertFalse(fragment.descriptionView.isEnabled());
		assertFalse(fragment.tagsView.isEnabled());
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
	}
}
