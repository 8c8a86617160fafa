package com.valbetec.valbetec;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.a.a.a.a;
import com.a.a.a.d;

class PanelKeyboardListener implements d {

	final PrincipalActivity activity;
	
	PanelKeyboardListener(PrincipalActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Sets popoverOpen; b and d leave it untouched.
	 */
	@Override
	public void a(a leftView)
	{
		activity.popoverOpen = true;
    }

    @Override
    public void b(a rightView) {

    }

    @Override
    public void c(a topView)
    {
    	activity.popoverOpen = false;
    	InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    	View focus = activity.getCurrentFocus();
    	// With no focused view there is no window token to pass, so hiding the keyboard is
    	// skipped.
    	if (focus != null) {
    		imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    	}
    }

    @Override
    public void d(a bottomView) {

    }
}
