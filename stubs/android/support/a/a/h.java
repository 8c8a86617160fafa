package android.support.a.a;

import android.app.Fragment;
import android.app.FragmentManager;

/**
 * Stand-in for the support library's fragment pager adapter base: a fixed number of pages (b),
 * each a fragment (a), shown through a fragment manager.
 */
public abstract class h {
	protected final FragmentManager fragmentManager;

	public h(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	/** The fragment of page position. */
	public abstract Fragment a(int position);

	/** The number of pages. */
	public abstract int b();
}
