/*
 * Opens GaleriaUsuarioActivity for the author when the author name in ImagemFragment is tapped,
 * unless the image was opened with the ABERTURA flag. The author id and name are read from
 * ImagemActivity.intent and passed on as the ID and NOME extras.
 */
package com.valbetec.valbetec;

import android.content.Intent;
import android.view.View;

class AutorClickListener implements View.OnClickListener{

    final ImagemFragment fragment;

    AutorClickListener(ImagemFragment a) {
        this.fragment = a;
    }

    @Override
    public void onClick(View view) {

        if(!fragment.aberturaFlag) {

            String autor = ImagemActivity.intent.getStringExtra("AUTOR");
            String idAutor = ImagemActivity.intent.getStringExtra("ID_AUTOR");

            Intent myIntent = new Intent(fragment.getActivity().getApplicationContext(), GaleriaUsuarioActivity.class);
            // "ID" is the key that SeguirUsuarioTask and UsuarioInfoTask read back from
            // GaleriaUsuarioActivity.intent.
            myIntent.putExtra("ID", idAutor);
            myIntent.putExtra("NOME", autor);
            fragment.startActivity(myIntent);
            fragment.getActivity().overridePendingTransition(R.anim.slide_transition_out, R.anim.slide_transition_in);

        }
    }
}
