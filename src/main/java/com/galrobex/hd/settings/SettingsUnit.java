/*
 * Temperature unit choices whose toString returns a display label such as Celsius.
 */
package com.galrobex.hd.settings;

public enum SettingsUnit {
	
	CELSIUS("Celsius"),
	FARENHEIT("Farenheit");
	
	private String value;
	private SettingsUnit(String value) {
		this.value = value;
	}
	
	@Override
	public String toString() {
		return this.value;
	}

}
