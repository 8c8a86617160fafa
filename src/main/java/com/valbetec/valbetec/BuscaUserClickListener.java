/*
 * Opens a user's gallery when a search-result row is tapped. It takes the user from the fragment's
 * userResults at the tapped position and passes its level as the "ID" extra and its message as
 * "NOME".
 */
package com.valbetec.valbetec;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valbetec.valbetec.data.BuscaUsuario;

class BuscaUserClickListener implements AdapterView.OnItemClickListener {

	final BuscaTask task;
	
	BuscaUserClickListener(BuscaTask task) {
	
		this.task = task;
		
	}
	
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		
		// The position indexes userResults directly, which lines up because the list's adapter was
		// built from that same array.
		BuscaUsuario user = task.fragment.userResults[position];
		TextView nome = (TextView)v.findViewById(R.id.nome_usuario_popover_lista);
		TextView referencia = (TextView)v.findViewById(R.id.id_usuario_popover_lista);
		
		Intent intent = new Intent(task.fragment.getActivity(), GaleriaUsuarioActivity.class);
		
		intent.putExtra("ID", String.valueOf(user.level));
		intent.putExtra("NOME", user.message);
		
		task.fragment.startActivity(intent);

		// Replaces the default transition with the slide animations, and so has to come after
		// startActivity.
		task.fragment.getActivity().overridePendingTransition(R.anim.slide_transition_out, R.anim.slide_transition_in);
		
	}

}
