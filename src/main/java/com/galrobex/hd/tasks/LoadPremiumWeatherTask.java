/*
 * Loads premium weather off the UI thread through WeatherFacade. The caller sets a city and region
 * or a location, then executes the task; doInBackground reads these fields on the worker thread
 * and picks the request.
 */
package com.galrobex.hd.tasks;

import android.location.Location;
import android.os.AsyncTask;

import com.galrobex.hd.dao.WeatherFacade;
import com.galrobex.hd.weather.vo.PremiumWeather;

/**
 * Loads premium weather off the UI thread. A set city (with its region, which may be null) wins
 * over a set location; if neither is set, or loading fails, the result is null.
 */
public class LoadPremiumWeatherTask extends AsyncTask<Void, Void, PremiumWeather> {
	/**
	 * These fields are meant to be set before execute, since doInBackground reads them on another
	 * thread.
	 */
	private String city;
	private String region;
	private Location location;

	@Override
	protected PremiumWeather doInBackground(Void... params) {
		PremiumWeather weather = null;
		// The city is checked first, so setting both means the location is ignored.
		if (city != null) {
			weather = WeatherFacade.loadPremiumWorldWeather(city, region);
		} else {
			if (getLocation() != null) {
				// Read through getLocation, so a subclass overriding it changes the location used.
				weather = WeatherFacade.loadPremiumWorldWeather(getLocation());
			}
		}
		return weather;
	}

	/**
	 * @param city
	 *            the city to set
	 */
	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * @param region
	 *            the region to set
	 */
	public void setRegion(String region) {
		this.region = region;
	}

	/**
	 * @return the location
	 */
	public Location getLocation() {
		return location;
	}

	/**
	 * @param location
	 *            the location to set
	 */
	public void setLocation(Location location) {
		this.location = location;
	}

}
