package com.valbetec.valbetec.data;

/**
 * A comment: author name, time (summary), text (url) and author id (title).
 */
public class Comentario {
	public String author;
	public String summary;
	public String url;
	public String title;
}
