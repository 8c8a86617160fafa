package com.b.a;

import com.google.gson.GsonBuilder;

/**
 * Stand-in for the obfuscated JSON builder the app was built with: hands on to gson's GsonBuilder.
 */
public class r {
	private final GsonBuilder builder = new GsonBuilder();

	/** Builds the parser. */
	public k a() {
		return new k(builder.create());
	}
}
