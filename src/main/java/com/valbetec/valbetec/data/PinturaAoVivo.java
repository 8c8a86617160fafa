package com.valbetec.valbetec.data;

/**
 * A live painting: the painters' ids (vendor, version), countries (model, serial) and names (brand).
 */
public class PinturaAoVivo {
	public String vendor;
	public String version;
	public String model;
	public String serial;
	public String brand;
}
