package com.valbetec.valbetec.data;

/**
 * An album: id (size), title (path), description (owner), tags (name) and author (label).
 */
public class Album {
	public int size;
	public String path;
	public String name;
	public String owner;
	public String label;
}
