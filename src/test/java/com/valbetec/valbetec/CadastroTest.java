/*
 * Drives the registration form opened from LoginActivity through five cases: client-side checks
 * that toast and send nothing, a new address that registers and can then log in, and the dialogs
 * for a taken address, a refused registration and an unreachable server. Each test opens a fresh
 * form through open, and AppTestBase gives each test its own backend.
 */
package com.valbetec.valbetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Register, opened from login. */
public class CadastroTest extends AppTestBase {

	private CadastroActivity activity;
	private CadastroFragment form;

	/**
	 * Goes through LoginActivity.goCadastro and builds CadastroActivity from the intent it
	 * started; ScreenActivity's fresh create has already added the form fragment to the container.
	 */
	private void open() {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		login.goCadastro(null);
		activity = (CadastroActivity) Robolectric.buildActivity(CadastroActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
		form = (CadastroFragment) activity.getFragmentManager().findFragmentById(R.id.container);
	}

	/**
	 * Fills every field with values that pass the client checks; termos only sets the terms
	 * checkbox.
	 */
	private void fill(String email, boolean termos) {
		form.nameField.setText("Davi Rocha");
		form.nicknameField.setText("Davi");
		form.birthDateField.setText("01/01/2000");
		form.countryField.setText("Brasil");
		form.emailField.setText(email);
		form.confirmEmailField.setText(email);
		form.passwordField.setText("davi123");
		form.confirmPasswordField.setText("davi123");
		form.termsCheckBox.setChecked(termos);
	}

	private void assertToastAfterClear(TextView field, String toast) {
		field.setText("");
		form.registerButton.performClick();
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eachCheckToastsInOrderAndSendsNothing() {
		open();
		form.registerButton.performClick();
		assertEquals("Você precisa definir um nome de usuario válido.", ShadowToast.getTextOfLatestToast());

		// Each later step clears a field checked earlier than the one that just failed, which pins
		// the order: name, nickname, birth date, country, email, email match, password, password
		// match. For example, with the password cleared and the emails mismatched, the email
		// mismatch toast wins, so emails are checked before passwords.
		fill("davi@exemplo.com", true);
		form.confirmPasswordField.setText("outra");
		form.registerButton.performClick();
		assertEquals("As senhas não coincidem.", ShadowToast.getTextOfLatestToast());
		assertToastAfterClear(form.passwordField, "Você precisa definir uam senha válida.");
		form.confirmEmailField.setText("outro@exemplo.com");
		form.registerButton.performClick();
		assertEquals("Os e-mails não coincidem.", ShadowToast.getTextOfLatestToast());
		assertToastAfterClear(form.emailField, "Você precisa definir um email válido");
		assertToastAfterClear(form.countryField, "Você precisa definir um país válido.");
		assertToastAfterClear(form.birthDateField, "Você precisa definir uma data de nascimento válida.");
		assertToastAfterClear(form.nicknameField, "Você precisa definir um apelido de usuario válido.");
		// No alert dialog means no registration result came back for any of these clicks.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void newEmailRegistersGoesBackAndCanLogIn() throws Exception {
		open();
		fill("davi@exemplo.com", true);
		form.registerButton.performClick();
		AlertDialog success = waitForDialog("Enviamos uma mensagem para o seu e-mail. Acesse seu e-mail para validar sua conta. Caso não tenha recebido o email, por favor checar sua Lixeira ou caixa de SPAM do seu email.");
		// Tapping the button finishes the form, and logging in with the same address and password
		// reaches PrincipalActivity, so the backend kept the new account.
		success.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> activity.isFinishing());

		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		LoginFragment fragment = (LoginFragment) login.getFragmentManager().findFragmentById(R.id.container);
		fragment.emailField.setText("davi@exemplo.com");
		fragment.passwordField.setText("davi123");
		fragment.loginButton.performClick();
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		assertEquals(PrincipalActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void takenEmailShowsItsOwnDialog() throws Exception {
		open();
		fill("ana@exemplo.com", true);
		form.registerButton.performClick();
		waitForDialog("Entre com outro email, pois este email já é utilizado.");
	}

	/**
	 * With terms unchecked the form still sends, and the refusal arrives as the general error
	 * dialog rather than a toast.
	 */
	@Test
	public void refusedRegistrationShowsGeneralError() throws Exception {
		open();
		fill("davi@exemplo.com", false);
		form.registerButton.performClick();
		waitForDialog("Não foi possível realizar o cadastro. Tente novamente mais tarde.");
	}

	@Test
	public void unreachableServerShowsGeneralError() throws Exception {
		open();
		fill("davi@exemplo.com", true);
		// The backend stops before the click, so the failed connection also ends in the general
		// error dialog.
		backend.stop();
		form.registerButton.performClick();
		waitForDialog("Não foi possível realizar o cadastro. Tente novamente mais tarde.");
	}
}
