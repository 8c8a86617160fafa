package com.a.a.a;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the obfuscated popover view (a small working replacement): inflates a layout, shows
 * it in a root view under a given rectangle at the size it was given, and removes it again. The
 * fragments that its layout inflated are removed with it, so the same layout can be shown again.
 */
public class a extends FrameLayout {
	private final View content;
	private final List<Fragment> fragments = new ArrayList<Fragment>();
	private Point size = new Point(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	private d delegate;

	public a(Context context, int layout) {
		super(context);
		FragmentManager manager = ((Activity) context).getFragmentManager();
		List<Fragment> before = manager.getFragments();
		content = ((Activity) context).getLayoutInflater().inflate(layout, this, false);
		fragments.addAll(manager.getFragments());
		fragments.removeAll(before);
	}

	/** The frame of view in its window. */
	public static Rect a(View view) {
		int[] location = new int[2];
		view.getLocationInWindow(location);
		return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
	}

	public void setContentSizeForViewInPopover(Point size) {
		this.size = size;
	}

	public void setDelegate(d delegate) {
		this.delegate = delegate;
	}

	/** Shows the popover in root, below rect and inside root's width. */
	public void a(ViewGroup root, Rect rect, int arrowDirection, boolean animated) {
		delegate.a(this);
		int[] origin = new int[2];
		root.getLocationInWindow(origin);
		LayoutParams params = new LayoutParams(size.x, size.y);
		params.leftMargin = Math.max(0, Math.min(rect.centerX() - origin[0] - size.x / 2, root.getWidth() - size.x));
		params.topMargin = Math.max(0, rect.bottom - origin[1]);
		addView(content, params);
		root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		delegate.b(this);
	}

	/** Closes the popover. */
	public void a(boolean animated) {
		delegate.c(this);
		FragmentManager manager = ((Activity) getContext()).getFragmentManager();
		for (Fragment fragment : fragments) {
			manager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
		}
		fragments.clear();
		((ViewGroup) getParent()).removeView(this);
		delegate.d(this);
	}
}
