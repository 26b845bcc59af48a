package com.galrobex.hd.settings;

import com.galrobex.hd.themes.vo.WeatherInterval;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds {@link WeatherInterval} definitions and provides easy access to them
 * @see WeatherInterval class
 *
 *
 */
public enum WeatherIntervalHolder {
	/**
	 * Enum singleton: the interval list is built once, when INSTANCE is first used.
	 */
	INSTANCE;
	
	private final List<WeatherInterval> intervalList;
	
	/**
	 * These ids are persisted by Settings, so existing values must not be renumbered or reused.
	 */
	public static final int ID_15MINUTES = 1;
	public static final int ID_30MINUTES = 2;
	public static final int ID_1HOUR = 3;
	public static final int ID_2HOURS = 4;
	public static final int ID_3HOURS = 5;
	public static final int ID_4HOURS = 6;
	public static final int ID_8HOURS = 7;
	public static final int ID_24HOURS = 8;
	

	/**
	 * Initialize holder and creates and defines {@link WeatherInterval} 
	 */
	private WeatherIntervalHolder() {
		
		intervalList = new ArrayList<WeatherInterval>();
		// The number equals the label in minutes, e.g. 60*8 = 480 for "8 hours".
		intervalList.add(new WeatherInterval("15 minutes", 15, ID_15MINUTES));
		intervalList.add(new WeatherInterval("30 minutes", 30, ID_30MINUTES));
		intervalList.add(new WeatherInterval("1 hour", 60, ID_1HOUR));
		intervalList.add(new WeatherInterval("2 hours", 60*2, ID_2HOURS));
		intervalList.add(new WeatherInterval("3 hours", 60*3, ID_3HOURS));
		intervalList.add(new WeatherInterval("4 hours", 60*4, ID_4HOURS));
		intervalList.add(new WeatherInterval("8 hours", 60*8, ID_8HOURS));
		intervalList.add(new WeatherInterval("24 hours", 60*24, ID_24HOURS));

	}
	
	/**
	 * Return {@link WeatherInterval} based on given id
	 * @param id identifier of the interval
	 * @return corresponding {@link WeatherInterval}, or null if not found
	 */
	public WeatherInterval getInterval(int id) {
		
		WeatherInterval result = null;
		
		// Linear search over the list; an unknown id returns null.
		for(WeatherInterval value : intervalList) {
			if(value.getId() == id) {
				result = value;
				break;
			}
		}
		
		return result;
		
	}
	
	/**
	 * Returns the internal list itself, so changes made by a caller affect every later lookup.
	 */
	public List<WeatherInterval> getIntervalList() {
		return intervalList;
	}
}
