/*
 * Opens the gallery of the user behind a tapped notification. The user id and name are read back
 * from the row's TextViews rather than from position, so they are whatever text the adapter put
 * there. Both go to GaleriaUsuarioActivity as the ID and NOME extras, and the slide animation is
 * applied after startActivity.
 */
package com.valbetec.valbetec;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class NotificationItemClickListener implements AdapterView.OnItemClickListener {
	final LoadNotificationsTask	task;

	NotificationItemClickListener( LoadNotificationsTask task ) {
		this.task = task;
	}

	@Override
	public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
		TextView nomeView = ( TextView )view.findViewById( R.id.nome_usuario_popover_lista );
		TextView usuarioView = ( TextView )view.findViewById( R.id.id_usuario_popover_lista );

		Intent intent = new Intent( task.fragment.getActivity(), GaleriaUsuarioActivity.class );

		intent.putExtra( "ID", usuarioView.getText().toString());

		Log.v( "ID", usuarioView.getText().toString());
		Log.v( "NOME", nomeView.getText().toString());

		intent.putExtra( "NOME", nomeView.getText().toString() );

		task.fragment.startActivity( intent );
		task.fragment.getActivity().overridePendingTransition( R.anim.slide_transition_out, R.anim.slide_transition_in );
	}
}
