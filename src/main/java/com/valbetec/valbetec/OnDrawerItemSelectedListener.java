package com.valbetec.valbetec;

/**
 * Callbacks da interface entre o navigation drawer e o seu hospedeiro (activity
 * que usa o menu)
 */
public interface OnDrawerItemSelectedListener {
	/**
	 * Chamado quando um item do navigation drawer foi selecionado.
	 */
	public void onDrawerItemSelected(int position);
}
