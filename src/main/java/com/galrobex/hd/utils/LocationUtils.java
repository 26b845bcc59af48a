package com.galrobex.hd.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationUtils {

	public static Location getAccurateLocation(Context context) {
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Prefers the last GPS fix and falls back to the network provider.
		Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (location == null) {
			location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		// Never returns null: with no fix at all, callers get a point at latitude 0, longitude 0.
		if (location == null) {
			location = new Location(LocationManager.GPS_PROVIDER);
			location.setLatitude(0d);
			location.setLongitude(0d);
		}
		return location;
	}
	
	/**
	 * The value in millionths of a degree: drops the decimal point, pads with zeros and cuts
	 * after the sixth decimal, one character more when there is a minus sign. E.g. 12.5 gives
	 * "12500000", 5.5 gives "5500000" and -12.5 gives "-12500000".
	 */
	public static String getGoogleWeatherPoint(double value) {
		String valueStr = String.valueOf(value).replace(".","");
		// the whole degrees and six decimals
		final int length = String.valueOf(Math.abs(value)).indexOf('.') + 6;
		while(valueStr.length() < length + 1) {
			valueStr+='0';
		}
		if (valueStr.contains("-")) {
			valueStr = valueStr.substring(0, length + 1);
		} else {
			valueStr = valueStr.substring(0, length);
		}
		return valueStr;
	}
}
