package com.d.a.b.a;

/**
 * Stand-in for the obfuscated queue order of the image loader; names match Universal Image
 * Loader's QueueProcessingType.
 */
public enum h {
	LIFO
}
