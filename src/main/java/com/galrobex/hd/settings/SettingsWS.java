/*
 * Weather service choices whose toString returns each service's display label.
 */
package com.galrobex.hd.settings;

public enum SettingsWS {
	
	GOOGLE("Google"),
	WORLD("Weather Channel");
	
	private String value;
	private SettingsWS(String value) {
		this.value = value;
	}
	
	@Override
	public String toString() {
		return this.value;
	}

}
