/*
 * Copies a Weather, putting "-" in place of a null city, condition, humidity, wind direction or
 * wind speed; all other fields are copied as they are.
 */
package com.galrobex.hd.weather.vo;

public class NullWeather extends Weather {
	public NullWeather() {
		this(null);
	}

	public NullWeather(Weather w) {
		super();
		// A null source is treated as a blank Weather, so text fields become "-", the date stays 0
		// and getWind later yields "Wind: - at - mph".
		if (w == null) {
			w = new Weather();
		}
		this.city = w.city == null ? "-" : w.city;
		this.condition = w.condition == null ? "-" : w.condition;
		this.humidity = w.humidity == null ? "-" : w.humidity;
		this.windDirection = w.windDirection == null ? "-" : w.windDirection;
		this.windMiles = w.windMiles == null ? "-" : w.windMiles;

		this.wind = w.wind;
		this.icon = w.icon;
		this.id = w.getId();
		this.date = w.getDate();
		this.tempHighC = w.tempHighC;
		this.tempHighF = w.tempHighF;
		this.tempLowC = w.tempLowC;
		this.tempLowF = w.tempLowF;
	}
}
