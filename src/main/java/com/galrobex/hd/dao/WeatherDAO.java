/*
 * Reads, writes and deletes weather rows through the shared DatabaseFacade singleton, mapping
 * between Weather objects and table columns. Each public method opens the facade, does its work
 * and closes it in a finally block, so the open count returns to its earlier value even when a
 * query throws. getData turns the cursor's current row into a Weather, and saveData turns a
 * Weather into ContentValues; both are keyed by the same DatabaseTables.Weather constants.
 * DatabaseFacade.instance(Context) must have run once before any of these methods, otherwise
 * instance() throws IllegalStateException.
 */
package com.galrobex.hd.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.galrobex.hd.db.DatabaseFacade;
import com.galrobex.hd.db.DatabaseTables;
import com.galrobex.hd.weather.vo.Weather;

import java.util.ArrayList;
import java.util.List;

public final class WeatherDAO {

	/**
	 * Get Weather from date
	 * @param date
	 * @return  Weather
	 */
	public static Weather get(long date) {
		// This default Weather is returned when no row has the date, so the method never returns
		// null.
		Weather result = new Weather();

		Cursor cursor = null;
		DatabaseFacade facade = DatabaseFacade.instance().open();
		try {
			// The date is concatenated into the selection, so only rows whose date equals this
			// exact long match; with several matches, only the cursor's first row is used.
			final String where = DatabaseTables.Weather.DATE + "=" + date;
			// A null column array selects all columns, which getData needs because it looks up
			// every column by name.
			cursor = facade.getAllRecords(DatabaseTables.Weather.TABLE_NAME, null, where);
			if (cursor.moveToFirst()) {
				result = getData(cursor);
			}
		} finally {
			// The cursor stays null if open or the query threw, hence the null check before
			// closing.
			if (cursor != null) cursor.close();
			facade.close();
		}
		return result;
	}

	/** Get Weathers by id
	 * @param id
	 * @return List<Weather>
	 */
	public static List<Weather> get(int id) {
		// Stays empty when no row has this id.
		List<Weather> result = new ArrayList<Weather>();

		Cursor cursor = null;
		DatabaseFacade facade = DatabaseFacade.instance().open();
		try {
			final String where = DatabaseTables.Weather.ID + "=" + id;
			cursor = facade.getAllRecords(DatabaseTables.Weather.TABLE_NAME, null, where);
			// moveToFirst returns false on an empty cursor, so the body is skipped; otherwise each
			// row is mapped in cursor order.
			for (boolean hasItem = cursor.moveToFirst(); hasItem; hasItem = cursor.moveToNext()) {
				result.add(getData(cursor));
			}
		} finally {
			if (cursor != null) cursor.close();
			facade.close();
		}
		return result;
	}

	/**
	 * Save weather into db
	 * @param weather
	 * @return long - id
	 */
	public static long save(Weather weather) {
		// The facade is opened here because saveData calls DatabaseFacade.instance().save without
		// opening it.
		DatabaseFacade facade = DatabaseFacade.instance().open();
		try {
			// Passes on SQLiteDatabase.insert's result, the new row ID or -1 on error.
			return saveData(weather);
		} finally {
			facade.close();
		}
	}

	/**
	 * Remove weather from db
	 * @param id
	 */
	public static void remove(long id) {
		DatabaseFacade facade = DatabaseFacade.instance().open();
		try {
			final String where = DatabaseTables.Weather.ID + "=" + id;
			// Deletes every row whose _id equals id; nothing changes when no row matches.
			facade.delete(DatabaseTables.Weather.TABLE_NAME, where);
		} finally {
			facade.close();
		}
	}

	/*-• Internal part •-------------------------------------------------------*/

	private static long saveData(Weather weather) {
		final long id = weather.getId();
		final String city = weather.getCity();
		final String condition = weather.getCondition();
		final long date = weather.getDate();
		final int tempHighC = weather.getTempHighC();
		final int tempHighF = weather.getTempHighF();
		final int tempLowC = weather.getTempLowC();
		final int tempLowF = weather.getTempLowF();
		final String iconUrl = weather.getIcon();
		final String humidity = weather.getHumidity();
		final String wind = weather.getWind();
		final String windDir = weather.getWindDirection();
		final String windMiles = weather.getWindMiles();

		final ContentValues values = new ContentValues();
		// The Weather's own id goes into _id instead of letting SQLite assign one; WeatherFacade's
		// loaders delete rows with that id before saving a fresh list.
		values.put(DatabaseTables.Weather.ID, id);
		values.put(DatabaseTables.Weather.CITY, city);
		values.put(DatabaseTables.Weather.CONDITION, condition);
		values.put(DatabaseTables.Weather.DATE, date);
		values.put(DatabaseTables.Weather.TEMP_HIGH_F, tempHighF);
		values.put(DatabaseTables.Weather.TEMP_LOW_F, tempLowF);
		values.put(DatabaseTables.Weather.TEMP_HIGH_C, tempHighC);
		values.put(DatabaseTables.Weather.TEMP_LOW_C, tempLowC);
		values.put(DatabaseTables.Weather.ICON, iconUrl);
		values.put(DatabaseTables.Weather.HUMIDITY, humidity);
		values.put(DatabaseTables.Weather.WIND, wind);
		values.put(DatabaseTables.Weather.WINDDIRECTION, windDir);
		values.put(DatabaseTables.Weather.WINDMILES, windMiles);
		return DatabaseFacade.instance().save(DatabaseTables.Weather.TABLE_NAME, values);
	}

	private static Weather getData(Cursor cursor) {
		// Positions are looked up by name, so the mapping does not depend on the query's column
		// order.
		final int indexId = cursor.getColumnIndex(DatabaseTables.Weather.ID);
		final int indexCity = cursor.getColumnIndex(DatabaseTables.Weather.CITY);
		final int indexCondition = cursor.getColumnIndex(DatabaseTables.Weather.CONDITION);
		final int indexDate = cursor.getColumnIndex(DatabaseTables.Weather.DATE);
		final int indexTempHighF = cursor.getColumnIndex(DatabaseTables.Weather.TEMP_HIGH_F);
		final int indexTempLowF = cursor.getColumnIndex(DatabaseTables.Weather.TEMP_LOW_F);
		final int indexTempHighC = cursor.getColumnIndex(DatabaseTables.Weather.TEMP_HIGH_C);
		final int indexTempLowC = cursor.getColumnIndex(DatabaseTables.Weather.TEMP_LOW_C);
		final int indexIcon = cursor.getColumnIndex(DatabaseTables.Weather.ICON);
		final int indexHumidity = cursor.getColumnIndex(DatabaseTables.Weather.HUMIDITY);
		final int indexWind = cursor.getColumnIndex(DatabaseTables.Weather.WIND);
		final int indexWindDir = cursor.getColumnIndex(DatabaseTables.Weather.WINDDIRECTION);
		final int indexWindMil = cursor.getColumnIndex(DatabaseTables.Weather.WINDMILES);

		// Values come from the cursor's current row, so the caller must already have moved onto a
		// row, as both get methods do.
		final long id = cursor.getLong(indexId);
		final String city = cursor.getString(indexCity);
		final String condition = cursor.getString(indexCondition);
		final long date = cursor.getLong(indexDate);
		final int tempHighC = cursor.getInt(indexTempHighC);
		final int tempHighF = cursor.getInt(indexTempHighF);
		final int tempLowC = cursor.getInt(indexTempLowC);
		final int tempLowF = cursor.getInt(indexTempLowF);
		final String icon = cursor.getString(indexIcon);
		final String humidity = cursor.getString(indexHumidity);
		final String wind = cursor.getString(indexWind);
		final String windDir = cursor.getString(indexWindDir);
		final String windMil = cursor.getString(indexWindMil);

		final Weather result = new Weather();
		result.setId(id);
		result.setCity(city);
		result.setCondition(condition);
		result.setDate(date);
		result.setTempHighC(tempHighC);
		result.setTempHighF(tempHighF);
		result.setTempLowC(tempLowC);
		result.setTempLowF(tempLowF);
		result.setIcon(icon);
		result.setHumidity(humidity);
		result.setWind(wind);
		result.setWindDirection(windDir);
		result.setWindMiles(windMil);
		return result;
	}
}
