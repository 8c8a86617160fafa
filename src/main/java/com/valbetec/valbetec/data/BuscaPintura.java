package com.valbetec.valbetec.data;

/**
 * A painting found by a search: title (target), author (mode) and id (source).
 */
public class BuscaPintura {
	public String target;
	public String mode;
	public String source;
}
