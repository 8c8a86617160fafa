/*
 * Shows the registration form and keeps references to its input views, which RegisterTask later
 * reads to build its request. onCreateView binds every field and hooks the register button to
 * RegisterClickListener, so isFormValid and the task only work after the view exists. isFormValid
 * checks the fields in a fixed order and toasts only the first problem it finds.
 */
package com.valbetec.valbetec;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

public class CadastroFragment extends Fragment {
	
	protected Button registerButton;
	
	protected TextView nameField;
	protected TextView nicknameField;
	protected TextView birthDateField;
	// campo sexo
	protected RadioGroup sexRadioGroup;
	protected TextView countryField;
	protected TextView emailField;
	protected TextView confirmEmailField;
	protected TextView passwordField;
	protected TextView confirmPasswordField;
	// checkbox termos de uso
	protected CheckBox termsCheckBox;
	
	/**
	 * Returns true only when every check passes; otherwise it shows a single toast and returns
	 * false. Text made only of spaces counts as filled, and neither the sex group nor the terms
	 * box is checked here.
	 */
	public boolean isFormValid() {
		if (this.nameField.getText().toString().isEmpty()) {
			Toast.makeText(this.getActivity(), "Você precisa definir um nome de usuario válido.", Toast.LENGTH_SHORT).show();
		} else if (this.nicknameField.getText().toString().isEmpty()) {
			Toast.makeText(this.getActivity(), "Você precisa definir um apelido de usuario válido.", Toast.LENGTH_SHORT).show();
		} else if (this.birthDateField.getText().toString().isEmpty()) {
			Toast.makeText(this.getActivity(), "Você precisa definir uma data de nascimento válida.", Toast.LENGTH_SHORT).show();
		} else if (this.countryField.getText().toString().isEmpty()) {
			Toast.makeText(this.getActivity(), "Você precisa definir um país válido.", Toast.LENGTH_SHORT).show();
		} else if (this.emailField.getText().toString().isEmpty()) {
			Toast.makeText(this.getActivity(), "Você precisa definir um email válido", Toast.LENGTH_SHORT).show();
		} else if (!this.confirmEmailField.getText().toString().equals(this.emailField.getText().toString())) {
			Toast.makeText(this.getActivity(), "Os e-mails não coincidem.", Toast.LENGTH_SHORT).show();
		} else if (this.passwordField.getText().toString().isEmpty()) {
			Toast.makeText(this.getActivity(), "Você precisa definir uam senha válida.", Toast.LENGTH_SHORT).show();
		} else if (!this.confirmPasswordField.getText().toString().equals(this.passwordField.getText().toString())) {
			Toast.makeText(this.getActivity(), "As senhas não coincidem.", Toast.LENGTH_SHORT).show();
		} else {
			return true;
		}
		return false;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_cadastro, container, false);
		
		this.registerButton = (Button) view.findViewById(R.id.btnCadastrarUsuario);
		// Each new view gets its own listener holding this fragment, so validation and the task
		// read the fields bound below.
		this.registerButton.setOnClickListener(new RegisterClickListener(this));
		
		this.nameField = (TextView) view.findViewById(R.id.nomeUsuarioCadastro);
		this.nicknameField = (TextView) view.findViewById(R.id.apelidoUsuarioCadastro);
		this.birthDateField = (TextView) view.findViewById(R.id.nascimentoUsuarioCadastro);
		this.sexRadioGroup = (RadioGroup) view.findViewById(R.id.sexoUsuarioCadastro);
		this.countryField = (TextView) view.findViewById(R.id.paisUsuarioCadastro);
		this.emailField = (TextView) view.findViewById(R.id.emailUsuarioCadastro);
		this.confirmEmailField = (TextView) view.findViewById(R.id.confEmailUsuarioCadastro);
		this.passwordField = (TextView) view.findViewById(R.id.senhaUsuarioCadastro);
		this.confirmPasswordField = (TextView) view.findViewById(R.id.confSenhaUsuarioCadastro);
		this.termsCheckBox	= (CheckBox) view.findViewById(R.id.termosCadastro);
		
		return view;
	}
}
