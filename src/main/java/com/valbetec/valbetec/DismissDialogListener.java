/*
 * Closes the error dialog that SeguirUsuarioTask shows when a follow request fails, and does
 * nothing else.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final SeguirUsuarioTask task;

    DismissDialogListener(SeguirUsuarioTask t) {
        this.task = t;
    }
    @Override
    public void onClick(DialogInterface dialogo, int id) {
        dialogo.dismiss();
    }
}
