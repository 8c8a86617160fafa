package com.valbetec.valbetec.data;

/**
 * A user's follow info: name (label), followers (end) and whether the viewer follows (start, 1 or 0).
 */
public class UsuarioInfo {
	public String label;
	public int start;
	public int end;
}
