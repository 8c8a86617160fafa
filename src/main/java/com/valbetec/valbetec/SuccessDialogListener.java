/*
 * After closing the success dialog, presses back on the fragment's activity to go back from the
 * registration screen.
 */
package com.valbetec.valbetec;

import android.content.DialogInterface;

class SuccessDialogListener implements DialogInterface.OnClickListener {

	final RegisterTask task;

	SuccessDialogListener(RegisterTask task) {
		super();
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.task.fragment.getActivity().onBackPressed();
	}
}
