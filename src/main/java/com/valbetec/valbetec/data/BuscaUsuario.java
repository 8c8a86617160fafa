package com.valbetec.valbetec.data;

/**
 * A user found by a search: name (message), paintings count (detail) and id (level).
 */
public class BuscaUsuario {
	public String message;
	public String detail;
	public int level;
}
