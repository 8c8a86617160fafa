package com.valbetec.valbetec.data;

/**
 * An online user: id (host), name (user) and country (token).
 */
public class UsuarioOnline {
	public String host;
	public String user;
	public String token;
}
