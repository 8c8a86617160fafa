/*
 * Overrides a(Map) to mark PrincipalActivity as connected. When a connecting dialog is showing, it
 * dismisses that dialog, clears the field and calls goPintar(null).
 */
package com.valbetec.valbetec;

import java.util.Map;

class UsuarioLogouHandler extends com.c.i {
	
	final PrincipalFragment principalFragment;

	UsuarioLogouHandler(PrincipalFragment principalFragment) {
		
		this.principalFragment = principalFragment;
		
	}
	
	@Override
	protected void a(Map usuario) {
		
		PrincipalActivity.connected = true;

        if(PrincipalActivity.connectingDialog != null) {
      	  
      	  PrincipalActivity.connectingDialog.dismiss();
      	  // Cleared so that a later login event neither dismisses the dialog again nor calls
      	  // goPintar again.
      	  PrincipalActivity.connectingDialog = null;
      	  
      	  PrincipalActivity.goPintar(null);
      	  
        }

	}
	
}
