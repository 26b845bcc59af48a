/*
 * Immutable value for one refresh interval choice: all three fields are final and set only in the
 * constructor, so a shown label always matches its minutes and id.
 */
package com.galrobex.hd.themes.vo;

/**
 * 
 * The {@link WeatherInterval} class models one weather refresh interval: its label, its length
 * in minutes and the id Settings stores.
 * 
 */
public class WeatherInterval {
	private final String name;
	private final int value;
	private final int id;
	
	/**
	 * @param name label shown in lists, e.g. "30 minutes"
	 * @param value length of the interval in minutes
	 * @param id identifier stored by Settings
	 */
	public WeatherInterval(String name, int value, int id) {
		this.name = name;
		this.value = value;
		this.id = id;
	}
	
	/**
	 * Returns the interval in minutes.
	 */
	public int getValue() {
		return value;
	}
	
	/**
	 * Returns the identifier given to the constructor, which may differ from the minutes.
	 */
	public int getId() {
		return id;
	}
	
	/**
	 * Returns the label, so list adapters and button texts show it.
	 */
	@Override
	public String toString() {
		return name;
	}
}
