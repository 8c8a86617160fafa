package com.valbetec.valbetec.data;

/**
 * A drawer entry: label (key) and icon drawable (count).
 */
public class NamedCounter {
	public String key;
	public int count;
}
