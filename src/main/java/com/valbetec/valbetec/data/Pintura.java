package com.valbetec.valbetec.data;

/**
 * A painting: id (timestamp), title, album (tag), author name (body) and author id (kind).
 */
public class Pintura {
	public long timestamp;
	public String title;
	public String tag;
	public String body;
	public String kind;
}
