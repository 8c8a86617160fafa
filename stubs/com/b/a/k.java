package com.b.a;

import com.google.gson.Gson;

/**
 * Stand-in for the obfuscated JSON parser the app was built with: hands on to gson's Gson.
 */
public class k {
	private final Gson gson;

	k(Gson gson) {
		this.gson = gson;
	}

	/** Parses json into an instance of type; JSON keys are the field names. */
	public <T> T a(String json, Class<T> type) {
		return gson.fromJson(json, type);
	}
}
