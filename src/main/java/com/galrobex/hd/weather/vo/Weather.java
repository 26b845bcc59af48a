/*
 * Holds one day's weather for a city and orders records by date. Temperatures are kept as whole
 * degrees in both scales. Getters derive the weekday name, averaged temperatures and a wind
 * sentence from the stored fields, and NullWeather subclasses it to fill null text with "-".
 */
package com.galrobex.hd.weather.vo;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Weather implements Comparable<Weather> {
	public static final int GOOGLE_WEATHER_ID = 1;
	public static final int WORLD_WEATHER_ID = 2;

	/**
	 * Formats a date as its short weekday name in the default locale, for example "Mon".
	 */
	protected final SimpleDateFormat DAY = new SimpleDateFormat("EEE");
	protected String city;
	protected String condition;
	protected String humidity;
	protected String wind;
	protected String windDirection;
	protected String windMiles;
	protected String icon;
	protected long id;
	protected long date;
	protected int tempHighC;
	protected int tempLowC;
	protected int tempHighF;
	protected int tempLowF;

	/**
	 * Ascending by date only, so sorting puts the earliest day first, and two records with the
	 * same date compare as equal.
	 */
	@Override
	public int compareTo(Weather another) {
		return this.date < another.getDate() ? -1 : (this.date == another.getDate() ? 0 : 1);
	}

	public String getCity() {
		return city;
	}

	public String getCondition() {
		return condition;
	}

	public long getDate() {
		return date;
	}

	/**
	 * A date of 0 gives "-" instead of the weekday of the epoch.
	 */
	public String getDay() {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(getDate());
		cal.set(Calendar.SECOND, 0);
		return getDate() == 0L ? "-" : DAY.format(cal.getTime());

	}

	public String getHumidity() {
		return humidity;
	}

	public String getIcon() {
		return icon;
	}

	public long getId() {
		return id;
	}

	/**
	 * Midpoint of high and low, truncated by integer division: 25 and 18 give 21.
	 */
	public int getTempC() {
		return (tempHighC + tempLowC) / 2;
	}

	/**
	 * Truncates toward zero: 20 gives 36 + 32 = 68, and 37.5 gives 99.5, so 99.
	 */
	public static int celsiusToF(float temp) {
		return (int) (((1.8 * temp) + 32));
	}

	/**
	 * Also truncates toward zero: 50 gives 10, and 0 gives -17.77..., so -17.
	 */
	public static int fahrenheitToC(float temp) {
		return (int) ((temp - 32) / 1.8);
	}

	public int getTempF() {
		return (tempHighF + tempLowF) / 2;
	}

	public int getTempHighC() {
		return tempHighC;
	}

	public int getTempHighF() {
		return tempHighF;
	}

	public int getTempLowC() {
		return tempLowC;
	}

	public int getTempLowF() {
		return tempLowF;
	}

	/**
	 * Builds the text once when none was set and keeps it, so later changes to direction or speed
	 * do not show unless setWind(null) is called first.
	 */
	public String getWind() {
		if (wind == null) {
			wind = "Wind: " + getWindDirection() + " at " + getWindMiles()
					+ " mph";
		}
		return wind;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public void setHumidity(String humidity) {
		this.humidity = humidity;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setTempHighC(int tempHighC) {
		this.tempHighC = tempHighC;
	}

	public void setTempHighF(int tempHighF) {
		this.tempHighF = tempHighF;
	}

	public void setTempLowC(int tempLowC) {
		this.tempLowC = tempLowC;
	}

	public void setTempLowF(int tempLowF) {
		this.tempLowF = tempLowF;
	}

	public void setWind(String wind) {
		this.wind = wind;
	}

	public String getWindDirection() {
		return windDirection;
	}

	public void setWindDirection(String windDirection) {
		this.windDirection = windDirection;
	}

	public String getWindMiles() {
		return windMiles;
	}

	public void setWindMiles(String windMiles) {
		this.windMiles = windMiles;
	}

}
