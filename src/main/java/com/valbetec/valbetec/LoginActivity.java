/*
 * Login screen that hosts LoginFragment and offers two side paths: a slide transition to
 * CadastroActivity and a password-recovery dialog. The dialog's text field is kept in a static
 * field, and its two buttons are handled by RecuperarSenhaClickListener and
 * DismissLoginDialogListener, each constructed with this activity. Back and Up both leave with the
 * back-slide animation.
 */
package com.valbetec.valbetec;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class LoginActivity extends Activity {

	/**
	 * Replaced on each goRecuperarSenha call, so it always refers to the field of the most
	 * recently opened recovery dialog.
	 */
	protected static EditText recoverPasswordField;
	
	public void goCadastro(View view){
		Intent intent = new Intent(this, CadastroActivity.class);
		
		startActivity(intent);
		overridePendingTransition(R.anim.slide_transition_out, R.anim.slide_transition_in);
	}
	
	/**
	 * The Opificio font is loaded from assets on every call and applied only to the dialog's title
	 * view.
	 */
	public void goRecuperarSenha(View view){
	    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
	    View dialogView = super.getLayoutInflater().inflate(R.layout.dialog_recuperar_senha, null);
	    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Opificio.ttf");
	    ((TextView)dialogView.findViewById(R.id.tituloDialogRecuperarSenha)).setTypeface(typeface);
	    recoverPasswordField = (EditText)dialogView.findViewById(R.id.recuperSenhaEditText);
	    // With setCancelable(false) the dialog closes only through its "Recuperar" or "Cancelar"
	    // button.
	    dialogBuilder.setTitle("Recuperar Senha").setView(dialogView).setCancelable(false).setPositiveButton("Recuperar", new RecuperarSenhaClickListener(this)).setNegativeButton("Cancelar", new DismissLoginDialogListener(this));
	    dialogBuilder.create().show();
	  }
	
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.back_slide_transition_out, R.anim.back_slide_transition_in);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		
		ActionBar actionBar = getActionBar();	
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);

		// Added only on a fresh start, so recreation does not add a second LoginFragment over the
		// restored one.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction()
					.add(R.id.container, new LoginFragment()).commit();
		}
		
	}
	
	/**
	 * Up finishes this activity, mirroring onBackPressed; other items fall through to the default
	 * handling.
	 */
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean temp;
        switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			overridePendingTransition(R.anim.back_slide_transition_out, R.anim.back_slide_transition_in);
			temp = true;
	    break;
		default:
			temp = super.onOptionsItemSelected(item);
	
        }
	    return temp;
	}
}
