/*
 * Starts a new BuscaTask each time the user submits a search. The text is stored on the fragment
 * first because the task reads fragment.query, and typing without submitting does nothing.
 */
package com.valbetec.valbetec;

import android.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
	
	final BuscaPopoverFragment fragment;
	
	SearchQueryListener(BuscaPopoverFragment fragment) {
		
		this.fragment = fragment;
		
	}

    @Override
    public boolean onQueryTextChange(String query) {
    	
    	return false;   
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
    	
    	fragment.query = query;
    	
    	new BuscaTask(fragment).execute();
    	
        // Returning false leaves the SearchView's default submit handling in place.
        return false;
    }
	
}
