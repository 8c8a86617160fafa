package com.valbetec.valbetec.data;

/**
 * A drawer entry: label and icon drawable.
 */
public class NavigationDrawerItem {
	public String label;
	public int icon;
}
