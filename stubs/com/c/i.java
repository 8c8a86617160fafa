package com.c;

import java.util.Map;

/**
 * Stand-in for the obfuscated bridge event handler: receives the JSON payload of one event type
 * as a Map.
 */
public abstract class i {
	protected abstract void a(Map payload);
}
