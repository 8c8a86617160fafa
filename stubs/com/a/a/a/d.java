package com.a.a.a;

/**
 * Stand-in for the obfuscated popover delegate: told when a popover will show (a), did show (b),
 * will close (c) and did close (d).
 */
public interface d {
	void a(a popover);

	void b(a popover);

	void c(a popover);

	void d(a popover);
}
