/*
 * Fetches a list of Weather from WeatherFacade on the AsyncTask background thread, looking it up
 * by city name or by Location. The caller sets one of them before calling execute.
 */
package com.galrobex.hd.tasks;

import android.location.Location;
import android.os.AsyncTask;

import com.galrobex.hd.dao.WeatherFacade;
import com.galrobex.hd.weather.vo.Weather;

import java.util.ArrayList;
import java.util.List;

public class LoadWeatherTask extends AsyncTask<Void, Void, List<Weather>> {
	private String city;
	private Location location;

	@Override
	protected List<Weather> doInBackground(Void... params) {
		// The list stays empty when neither city nor location is set. A set city takes precedence
		// over any location.
		List<Weather> weatherList = new ArrayList<Weather>();
		if (city != null) {
			weatherList = WeatherFacade.loadWorldWeather(city);
		} else {
			if (getLocation() != null) {
				weatherList = WeatherFacade.loadWorldWeather(getLocation());
			}
		}
		return weatherList;
	}

	/**
	 * @param city
	 *            the city to set
	 */
	public void setCity(String city) {
		this.city = city;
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
