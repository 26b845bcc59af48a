/*
 * Stores one premium weather report across three tables and rebuilds it from them. saveData writes
 * the current condition row, then each day row followed by that day's hour rows; getPremiumWeather
 * reads the current row, then the days, and getDay runs one hourly query per day on the same open
 * facade. putCondition and getCondition map the columns the current and hourly rows share, so the
 * two must keep the same column list. saveData deletes nothing itself, and removeAll clears all
 * three tables.
 */
package com.galrobex.hd.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.galrobex.hd.db.DatabaseFacade;
import com.galrobex.hd.db.DatabaseTables;
import com.galrobex.hd.weather.vo.PremiumWeather;

/**
 * Static access to the premium weather tables: one current condition row, which also keeps the
 * request's type and query (the city), one row per forecast day and one per hour, linked to its
 * day by the date. Every public method opens the shared DatabaseFacade and closes it in finally.
 */
public final class PremiumWeatherDAO {

	/**
	 * Get the stored premium weather
	 * @return PremiumWeather - null when nothing is stored
	 */
	public static PremiumWeather getPremiumWeather() {
		PremiumWeather result = null;

		Cursor cursor = null;
		DatabaseFacade facade = DatabaseFacade.instance().open();
		try {
			// Only the first current condition row is used; with none stored the method returns
			// null and skips the days, even if forecast rows exist.
			cursor = facade.getAllRecords(DatabaseTables.CurrentCondition.TABLE_NAME, null, null);
			if (cursor.moveToFirst()) {
				result = new PremiumWeather();
				result.setType(getString(cursor, DatabaseTables.CurrentCondition.TYPE));
				result.setCity(getString(cursor, DatabaseTables.CurrentCondition.QUERY));
				final PremiumWeather.CurrentCondition currentCondition = new PremiumWeather.CurrentCondition();
				currentCondition.setObservationTime(getString(cursor, DatabaseTables.CurrentCondition.OBSERVATION_TIME));
				currentCondition.setTemp_C(getInt(cursor, DatabaseTables.CurrentCondition.TEMP_C));
				currentCondition.setTemp_F(getInt(cursor, DatabaseTables.CurrentCondition.TEMP_F));
				getCondition(cursor, currentCondition);
				result.setCurrentCondition(currentCondition);
				// Closed here because the variable is reassigned next; the finally closes only the
				// cursor it holds last, so without this the first cursor would stay open.
				cursor.close();

				// The date column holds yyyy-MM-dd, so its text order is the date order.
				cursor = facade.getAllRecords(DatabaseTables.Forecast.TABLE_NAME, null, null, DatabaseTables.Forecast.DATE);
				for (boolean hasItem = cursor.moveToFirst(); hasItem; hasItem = cursor.moveToNext()) {
					// getDay opens a second cursor on this facade, once per day, while this day
					// cursor is still open.
					result.getWeathers().add(getDay(facade, cursor));
				}
			}
		} finally {
			if (cursor != null) cursor.close();
			facade.close();
		}
		return result;
	}

	/**
	 * Save premium weather into db
	 * @param weather
	 */
	public static void save(PremiumWeather weather) {
		DatabaseFacade facade = DatabaseFacade.instance().open();
		try {
			// The facade opened here is passed down, so saveData and everything it calls share one
			// open facade.
			saveData(facade, weather);
		} finally {
			facade.close();
		}
	}

	/**
	 * Remove all premium weather from db
	 */
	public static void removeAll() {
		DatabaseFacade facade = DatabaseFacade.instance().open();
		try {
			// Each delete is called with no where clause, one per table.
			facade.delete(DatabaseTables.CurrentCondition.TABLE_NAME, null);
			facade.delete(DatabaseTables.Forecast.TABLE_NAME, null);
			facade.delete(DatabaseTables.Hourly.TABLE_NAME, null);
		} finally {
			facade.close();
		}
	}

	/*-• Internal part •-------------------------------------------------------*/

	private static void saveData(DatabaseFacade facade, PremiumWeather weather) {
		// weather and its current condition must be non-null; a null current condition throws at
		// its first getter, before any row is saved.
		final PremiumWeather.CurrentCondition currentCondition = weather.getCurrentCondition();
		final ContentValues values = new ContentValues();
		values.put(DatabaseTables.CurrentCondition.TYPE, weather.getType());
		values.put(DatabaseTables.CurrentCondition.QUERY, weather.getCity());
		values.put(DatabaseTables.CurrentCondition.OBSERVATION_TIME, currentCondition.getObservationTime());
		values.put(DatabaseTables.CurrentCondition.TEMP_C, currentCondition.getTemp_C());
		values.put(DatabaseTables.CurrentCondition.TEMP_F, currentCondition.getTemp_F());
		putCondition(values, currentCondition);
		facade.save(DatabaseTables.CurrentCondition.TABLE_NAME, values);

		for (PremiumWeather.Weather day : weather.getWeathers()) {
			// Every day must carry an Astronomy, whose four values go into the day row.
			final PremiumWeather.Astronomy astronomy = day.getAstronomy();
			final ContentValues dayValues = new ContentValues();
			// The date written here is also written into each hour row below; getDay matches hours
			// by this exact text, so two days with the same date would each read both days' hours.
			dayValues.put(DatabaseTables.Forecast.DATE, day.getDate());
			dayValues.put(DatabaseTables.Forecast.SUNRISE, astronomy.getSunrise());
			dayValues.put(DatabaseTables.Forecast.SUNSET, astronomy.getSunset());
			dayValues.put(DatabaseTables.Forecast.MOONRISE, astronomy.getMoonrise());
			dayValues.put(DatabaseTables.Forecast.MOONSET, astronomy.getMoonset());
			dayValues.put(DatabaseTables.Forecast.MAX_TEMP_C, day.getMaxtempC());
			dayValues.put(DatabaseTables.Forecast.MAX_TEMP_F, day.getMaxtempF());
			dayValues.put(DatabaseTables.Forecast.MIN_TEMP_C, day.getMintempC());
			dayValues.put(DatabaseTables.Forecast.MIN_TEMP_F, day.getMintempF());
			facade.save(DatabaseTables.Forecast.TABLE_NAME, dayValues);

			for (PremiumWeather.Hourly hourly : day.getHourlies()) {
				final ContentValues hourValues = new ContentValues();
				hourValues.put(DatabaseTables.Hourly.FORECAST_DATE, day.getDate());
				hourValues.put(DatabaseTables.Hourly.TIME, hourly.getTime());
				hourValues.put(DatabaseTables.Hourly.TEMP_C, hourly.getTemp_C());
				hourValues.put(DatabaseTables.Hourly.TEMP_F, hourly.getTemp_F());
				// Hourly can be passed as a CurrentCondition, so its shared columns are written by
				// the same code as the current row.
				putCondition(hourValues, hourly);
				facade.save(DatabaseTables.Hourly.TABLE_NAME, hourValues);
			}
		}
	}

	/**
	 * Puts the columns the current condition and the hourly table share (same names in both).
	 * The description stored is the feed's own text.
	 */
	private static void putCondition(ContentValues values, PremiumWeather.CurrentCondition condition) {
		values.put(DatabaseTables.CurrentCondition.WEATHER_CODE, condition.getWeatherCode());
		values.put(DatabaseTables.CurrentCondition.WEATHER_ICON_URL, condition.getWeatherIconUrl());
		values.put(DatabaseTables.CurrentCondition.WEATHER_DESC, condition.getFeedWeatherDesc());
		values.put(DatabaseTables.CurrentCondition.WINDSPEED_MILES, condition.getWindspeedMiles());
		values.put(DatabaseTables.CurrentCondition.WINDSPEED_KMPH, condition.getWindspeedKmph());
		values.put(DatabaseTables.CurrentCondition.WINDDIR_DEGREE, condition.getWinddirDegree());
		values.put(DatabaseTables.CurrentCondition.WINDDIR_16_POINT, condition.getWinddir16Point());
		values.put(DatabaseTables.CurrentCondition.PRECIP_MM, condition.getPrecipMM());
		values.put(DatabaseTables.CurrentCondition.HUMIDITY, condition.getHumidity());
		values.put(DatabaseTables.CurrentCondition.VISIBILITY, condition.getVisibility());
		values.put(DatabaseTables.CurrentCondition.PRESSURE, condition.getPressure());
		values.put(DatabaseTables.CurrentCondition.CLOUD_COVER, condition.getCloudcover());
	}

	/**
	 * Reads the shared columns of the row the cursor is on into condition.
	 */
	private static void getCondition(Cursor cursor, PremiumWeather.CurrentCondition condition) {
		// Reads the same column names putCondition writes, so a column added to one method must be
		// added to the other.
		condition.setWeatherCode(getInt(cursor, DatabaseTables.CurrentCondition.WEATHER_CODE));
		condition.setWeatherIconUrl(getString(cursor, DatabaseTables.CurrentCondition.WEATHER_ICON_URL));
		condition.setWeatherDesc(getString(cursor, DatabaseTables.CurrentCondition.WEATHER_DESC));
		condition.setWindspeedMiles(getInt(cursor, DatabaseTables.CurrentCondition.WINDSPEED_MILES));
		condition.setWindspeedKmph(getInt(cursor, DatabaseTables.CurrentCondition.WINDSPEED_KMPH));
		condition.setWinddirDegree(getInt(cursor, DatabaseTables.CurrentCondition.WINDDIR_DEGREE));
		condition.setWinddir16Point(getString(cursor, DatabaseTables.CurrentCondition.WINDDIR_16_POINT));
		// Precipitation is the one shared column read as a double; the others are read as ints or
		// strings.
		condition.setPrecipMM(cursor.getDouble(cursor.getColumnIndex(DatabaseTables.CurrentCondition.PRECIP_MM)));
		condition.setHumidity(getInt(cursor, DatabaseTables.CurrentCondition.HUMIDITY));
		condition.setVisibility(getInt(cursor, DatabaseTables.CurrentCondition.VISIBILITY));
		condition.setPressure(getInt(cursor, DatabaseTables.CurrentCondition.PRESSURE));
		condition.setCloudcover(getInt(cursor, DatabaseTables.CurrentCondition.CLOUD_COVER));
	}

	/**
	 * Reads the day the cursor is on, with its hours in time order.
	 */
	private static PremiumWeather.Weather getDay(DatabaseFacade facade, Cursor cursor) {
		final PremiumWeather.Weather day = new PremiumWeather.Weather();
		day.setDate(getString(cursor, DatabaseTables.Forecast.DATE));
		day.getAstronomy().setSunrise(getString(cursor, DatabaseTables.Forecast.SUNRISE));
		day.getAstronomy().setSunset(getString(cursor, DatabaseTables.Forecast.SUNSET));
		day.getAstronomy().setMoonrise(getString(cursor, DatabaseTables.Forecast.MOONRISE));
		day.getAstronomy().setMoonset(getString(cursor, DatabaseTables.Forecast.MOONSET));
		day.setMaxtempC(getInt(cursor, DatabaseTables.Forecast.MAX_TEMP_C));
		day.setMaxtempF(getInt(cursor, DatabaseTables.Forecast.MAX_TEMP_F));
		day.setMintempC(getInt(cursor, DatabaseTables.Forecast.MIN_TEMP_C));
		day.setMintempF(getInt(cursor, DatabaseTables.Forecast.MIN_TEMP_F));

		// This cursor belongs to getDay and is closed in its finally; the facade belongs to the
		// caller and stays open.
		Cursor hours = null;
		try {
			final String query = "SELECT * FROM " + DatabaseTables.Hourly.TABLE_NAME + " WHERE " + DatabaseTables.Hourly.FORECAST_DATE
					+ "=? ORDER BY " + DatabaseTables.Hourly.TIME;
			// A day with no matching hour rows keeps an empty hourly list.
			hours = facade.getAllRecords(query, new String[] { day.getDate() });
			for (boolean hasItem = hours.moveToFirst(); hasItem; hasItem = hours.moveToNext()) {
				final PremiumWeather.Hourly hourly = new PremiumWeather.Hourly();
				// TIME is read as an int, matching the int the hourly value carries.
				hourly.setTime(getInt(hours, DatabaseTables.Hourly.TIME));
				hourly.setTemp_C(getInt(hours, DatabaseTables.Hourly.TEMP_C));
				hourly.setTemp_F(getInt(hours, DatabaseTables.Hourly.TEMP_F));
				// The hour row holds the shared condition columns under the same names, so
				// getCondition reads it like the current row.
				getCondition(hours, hourly);
				day.getHourlies().add(hourly);
			}
		} finally {
			if (hours != null) hours.close();
		}
		return day;
	}

	private static String getString(Cursor cursor, String column) {
		// Looks the column up by name on each call, so callers need no fixed column positions.
		return cursor.getString(cursor.getColumnIndex(column));
	}

	private static int getInt(Cursor cursor, String column) {
		return cursor.getInt(cursor.getColumnIndex(column));
	}
}
