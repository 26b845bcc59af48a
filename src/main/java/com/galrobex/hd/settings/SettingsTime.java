/*
 * Clock format choices whose toString returns a readable label, such as 24 hours.
 */
package com.galrobex.hd.settings;

public enum SettingsTime {
	
	TIME12("12 hours"),
	TIME24("24 hours");
	
	private String value;
	private SettingsTime(String value) {
		this.value = value;
	}
	
	@Override
	public String toString() {
		return this.value;
	}

}
