package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's drawer layout (a small working replacement): the first child
 * is the content, every later child is a drawer that starts closed. An open drawer is shown above
 * the content, a closed one is hidden, and the listener is told of each change.
 */
public class DrawerLayout extends FrameLayout {
	private android.support.v4.a.a listener;

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onViewAdded(View child) {
		super.onViewAdded(child);
		if (indexOfChild(child) > 0) {
			child.setVisibility(GONE);
		}
	}

	/** Sets the shadow drawn beside the drawer at gravity; this replacement draws none. */
	public void a(int shadowDrawable, int gravity) {
	}

	/** Opens drawer. */
	public void h(View drawer) {
		drawer.setVisibility(VISIBLE);
		if (listener != null) {
			listener.a(drawer);
		}
	}

	/** Closes drawer. */
	public void i(View drawer) {
		drawer.setVisibility(GONE);
		if (listener != null) {
			listener.b(drawer);
		}
	}

	/** Whether drawer is open. */
	public boolean j(View drawer) {
		return drawer.getVisibility() == VISIBLE;
	}

	public void setDrawerListener(android.support.v4.a.a listener) {
		this.listener = listener;
	}
}
