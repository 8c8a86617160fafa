package com.valbetec.valbetec.data;

/**
 * A painting's likes: count (width) and whether the user likes it (height, 1 or 0).
 */
public class Curtidas {
	public int width;
	public int height;
}
