package com.galrobex.hd.base;

/**
 * This class holds application settings which are used 
 * through the application.
 */
public class AppSettings {

	/** Application development URL. */
	public static final String URL = "http://www.widgetmaker.example";
	
	/** Application development Email. */
	public static final String EMAIL = "contact@widgetmaker.example";
	
}
