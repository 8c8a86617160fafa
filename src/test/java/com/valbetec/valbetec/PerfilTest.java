/*
 * Checks the profile screen for the logged-in user and for another user. open builds the activity
 * with an ID extra (null for the user's own profile) and waits until either the license field has
 * text or the save button is no longer shown. Either sign means the load has finished, whichever
 * case applies. The own profile is loaded, edited, saved and reopened to confirm the changes came
 * back. Another user's profile must show its fields disabled, including when the reply carries
 * only a name.
 */
package com.valbetec.valbetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Profile view and save, opened from the drawer. */
public class PerfilTest extends AppTestBase {

	private PerfilFragment open(String id) throws Exception {
		Intent intent = new Intent().putExtra("ID", id);
		PerfilActivity activity = Robolectric.buildActivity(PerfilActivity.class, intent).setup().get();
		PerfilFragment fragment = (PerfilFragment) activity.getFragmentManager().findFragmentById(R.id.container);
		// The own profile fills the license field, while another user's profile hides the save
		// button, even when the reply has no license. Either condition ends the wait, so one
		// helper covers both cases.
		waitFor(() -> fragment.licenseView.getText().length() > 0 || !fragment.saveButton.isShown());
		return fragment;
	}

	@Test
	public void ownProfileFillsEveryFieldAndSavesEdits() throws Exception {
		saveLogin("1", "Ana Souza", "Brasil");
		PerfilFragment fragment = open(null);
		assertEquals("Ana Souza", fragment.nameView.getText().toString());
		assertEquals("Ana", fragment.nicknameView.getText().toString());
		assertEquals("12/03/1990", fragment.birthView.getText().toString());
		assertEquals(R.id.femininoUsuarioPerfil, fragment.genderGroup.getCheckedRadioButtonId());
		assertEquals("ana@exemplo.com", fragment.emailView.getText().toString());
		assertEquals("Brasil", fragment.countryView.getText().toString());
		assertEquals("Rua das Flores", fragment.addressView.getText().toString());
		assertEquals("Apto 2", fragment.complementView.getText().toString());
		assertEquals("São Paulo", fragment.cityView.getText().toString());
		assertEquals("123.456.789-00", fragment.cpfView.getText().toString());
		assertEquals("B", fragment.licenseView.getText().toString());
		// The own profile is editable and shows the save button.
		assertTrue(fragment.nameView.isEnabled());
		assertEquals(View.VISIBLE, fragment.saveButton.getVisibility());

		fragment.cityView.setText("Campinas");
		fragment.professionView.setText("Ilustradora");
		// Two text fields and the gender radio are changed. Reopening afterwards shows the saved
		// values coming back, while untouched fields such as the name keep their values.
		fragment.genderGroup.check(R.id.masculinoUsuarioPerfil);
		fragment.saveButton.performClick();
		waitForDialog("As informações do perfil foram salvas com sucesso.").getButton(AlertDialog.BUTTON_POSITIVE).performClick();

		PerfilFragment again = open(null);
		assertEquals("Campinas", again.cityView.getText().toString());
		assertEquals("Ilustradora", again.professionView.getText().toString());
		assertEquals(R.id.masculinoUsuarioPerfil, again.genderGroup.getCheckedRadioButtonId());
		assertEquals("Ana Souza", again.nameView.getText().toString());
	}

	@Test
	public void otherUsersProfileIsReadOnly() throws Exception {
		saveLogin("1", "Ana Souza", "Brasil");
		PerfilFragment fragment = open("2");
		assertEquals("Bruno Lima", fragment.nameView.getText().toString());
		assertEquals(R.id.masculinoUsuarioPerfil, fragment.genderGroup.getCheckedRadioButtonId());
		assertFalse(fragment.nameView.isEnabled());
		assertFalse(fragment.licenseView.isEnabled());
		// Child 0 of the gender group is a radio button, so this checks that the buttons
		// themselves are disabled, not only the group.
		assertFalse(fragment.genderGroup.getChildAt(0).isEnabled());
		assertEquals(View.GONE, fragment.saveButton.getVisibility());

		// A reply holding only the user name must still produce a read-only screen with the name
		// filled in and no save button.
		answerAll(200, "{\"usuario\":\"Bruno Lima\"}");
		PerfilFragment partial = open("2");
		assertEquals("Bruno Lima", partial.nameView.getText().toString());
		assertFalse(partial.nameView.isEnabled());
		assertFalse(partial.licenseView.isEnabled());
		assertEquals(View.GONE, partial.saveButton.getVisibility());
	}
}
