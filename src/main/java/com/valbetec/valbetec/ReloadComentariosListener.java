/*
 * Dialog button handler that closes the dialog and then refreshes the comment count shown in
 * ImagemActivity.statusText.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

class ReloadComentariosListener implements DialogInterface.OnClickListener {
    final ImagemActivity activity;

    ReloadComentariosListener(ImagemActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        new LoadComentariosCountTask(activity).execute();
    }
}
