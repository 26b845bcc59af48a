/*
 * Date format choices whose toString returns a lowercase pattern label such as dd-mm-yyyy.
 */
package com.galrobex.hd.settings;

public enum SettingsDate {
	
	MM_DD_YYYY("mm-dd-yyyy"),
	DD_MM_YYYY("dd-mm-yyyy"),
	YYYY_MM_DD("yyyy-mm-dd");
	
	private String value;
	private SettingsDate(String value) {
		this.value = value;
	}
	
	@Override
	public String toString() {
		return this.value;
	}

}
