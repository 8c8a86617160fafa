package com.valbetec.valbetec.data;

/**
 * An online user: id (host), name (user) and country (token).
 */
public class TripleText {
	public String host;
	public String user;
	public String token;
}
