package com.valbetec.valbetec.data;

/**
 * A user found by a search: name (message), paintings count (detail) and id (level).
 */
public class IndexedText {
	public String message;
	public String detail;
	public int level;
}
