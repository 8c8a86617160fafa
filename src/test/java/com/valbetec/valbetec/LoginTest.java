/*
 * Checks the login screen and password recovery against the test backend. login fills the email
 * and password fields of the screen's fragment and taps the button. recover opens the recovery
 * dialog, types an email into the activity's static field and confirms it. Success shows up as a
 * started home activity plus stored preferences; each failure shows up as the message of the
 * dialog that appears.
 */
package com.valbetec.valbetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Login and password recovery. */
public class LoginTest extends AppTestBase {

	private LoginActivity login(String email, String senha) {
		LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
		LoginFragment fragment = (LoginFragment) activity.getFragmentManager().findFragmentById(R.id.container);
		fragment.emailField.setText(email);
		fragment.passwordField.setText(senha);
		// The request completes after the click, so callers wait for its outcome instead of
		// asserting right away.
		fragment.loginButton.performClick();
		return activity;
	}

	@Test
	public void rightPasswordSavesLoginAndOpensHome() throws Exception {
		LoginActivity activity = login("ana@exemplo.com", "ana123");
		// peek leaves the recorded Intent in place, so the next line can still take it with
		// getNextStartedActivity.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

		assertEquals(PrincipalActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
		// A successful login stores the salvo flag together with the user's name, country, ativo
		// value and id in the private login preferences.
		SharedPreferences prefs = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		assertTrue(prefs.getBoolean("salvo", false));
		assertEquals("Ana Souza", prefs.getString("usuario", ""));
		assertEquals("Brasil", prefs.getString("pais", ""));
		assertEquals("1", prefs.getString("ativo", ""));
		assertEquals("1", prefs.getString("id", ""));
	}

	@Test
	public void wrongPasswordShowsError() throws Exception {
		LoginActivity activity = login("ana@exemplo.com", "errada");
		waitForDialog("Login ou Senha incorreto(s).");

		assertNull(shadowOf(activity).getNextStartedActivity());
		// A rejected password leaves the salvo flag unset.
		assertFalse(activity.getSharedPreferences("login", Context.MODE_PRIVATE).getBoolean("salvo", false));
	}

	@Test
	public void unreachableServerShowsErrorForLoginAndRecovery() throws Exception {
		// With the backend stopped, both the login and the recovery request fail.
		backend.stop();
		LoginActivity activity = login("ana@exemplo.com", "ana123");
		// Right after the click, the latest dialog is the progress dialog, which must be dismissed
		// once the error dialog appears.
		AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
		waitForDialog("Não foi possível fazer o login. Tente novamente mais tarde.");
		assertFalse(progress.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());

		recover("bruno@exemplo.com");
		waitForDialog("Não foi possível recuperar a senha. Tente novamente mais tarde.");
	}

	private void recover(String email) {
		LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
		activity.goRecuperarSenha(null);
		// The static field is filled only after goRecuperarSenha has opened the dialog, whose
		// positive button then sends the request.
		LoginActivity.recoverPasswordField.setText(email);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void recoverKnownEmailShowsSuccess() throws Exception {
		recover("bruno@exemplo.com");
		waitForDialog("Foi enviando um e-mail de recuperação de senha para o e-mail fornecido.");
	}

	@Test
	public void recoverUnknownEmailShowsError() throws Exception {
		recover("ninguem@exemplo.com");
		waitForDialog("Não foi possível encontrar o e-mail fornecido.");
	}
}
