/*
 * Parses numbers from strings with a fallback value, passing any NumberFormatException text to
 * L.e. It also converts whole-degree temperatures between Fahrenheit and Celsius.
 */
package com.galrobex.hd.utils;

import com.galrobex.hd.base.L;

/**
 * Parse utilities
 * 
 */
public final class ParseUtils {
	private ParseUtils() {
	}
	
	public static double parseDouble(String string) {
		return parseDouble(string, 0d);
	}
	
	public static double parseDouble(String string, double defaultValue) {
		double value = defaultValue;
		try {
			value = Double.parseDouble(string);
		}
		catch (NumberFormatException ex) {
			L.e(ex.toString());
		}
		return value;
	}
	
	public static int parseInteger(String string) {
		return parseInteger(string, 0);
	}
	
	public static int parseInteger(String string, int defaultValue) {
		int value = defaultValue;
		try {
			value = Integer.parseInt(string);
		}
		catch (NumberFormatException ex) {
			L.e(ex.toString());
		}
		return value;
	}
	
	public static int fahrenheitToCelsius(int fahrenheit) {
		// The cast truncates toward zero: 100 F gives 68 / 1.8 = 37.77, returned as 37, and 0 F
		// gives -17.77, returned as -17.
		return (int)((fahrenheit - 32) / 1.8);
	}
	
	public static int celsiusToFahrenheit(int celsius) {
		return (int)(1.8 * celsius + 32);
	}
}
