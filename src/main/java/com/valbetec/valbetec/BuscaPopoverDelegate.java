/*
 * Keeps PrincipalActivity.popoverOpen in step with callbacks a and c of interface d, and callback
 * c also hides the soft keyboard; callbacks b and d do nothing.
 */
package com.valbetec.valbetec;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.a.a.a.a;
import com.a.a.a.d;

class BuscaPopoverDelegate implements d {

	final PrincipalActivity activity;
	
	BuscaPopoverDelegate(PrincipalActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void a(a popover)
	{
		activity.popoverOpen = true;
    }

    @Override
    public void b(a popover) {

    }

    @Override
    public void c(a popover)
    {
    	activity.popoverOpen = false;
    	// The keyboard is hidden through the focused view's window token; with no focused view the
    	// keyboard is left as it is.
    	InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    	View focus = activity.getCurrentFocus();
    	if (focus != null) {
    		imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    	}
    }

    @Override
    public void d(a popover) {

    }
}
