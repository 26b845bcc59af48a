/*
 * Reads and switches forecasts widget themes, turning each row into a Forecasts value through
 * getData. get lists every row, getActive returns the row whose active column is 1, and setActive
 * rewrites that column. The active flag is the only state the three public methods share:
 * setActive writes it and getActive relies on it. Each read walks a cursor and closes it before
 * the facade in finally, so an exception while reading still releases both.
 */
package com.galrobex.hd.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.galrobex.hd.db.DatabaseFacade;
import com.galrobex.hd.db.DatabaseTables;
import com.galrobex.hd.db.SQLiteHelper;
import com.galrobex.hd.themes.vo.Forecasts;

import java.util.ArrayList;
import java.util.List;

/**
 * Static access to the forecasts widget theme table, of which one theme is active. Every public
 * method opens the shared DatabaseFacade and closes it in finally.
 */
public final class ForecastsDAO {

	/**
	 * Get all forecasts widget themes
	 * @return List<Forecasts> in id order
	 */
	public static List<Forecasts> get() {
		List<Forecasts> result = new ArrayList<Forecasts>();

		Cursor cursor = null;
		DatabaseFacade facade = DatabaseFacade.instance().open();
		try {
			// Passes no selection, so every theme row comes back, ordered by the ID column.
			cursor = facade.getAllRecords(DatabaseTables.Widget.TABLE_NAME_FORECAST, null, null, DatabaseTables.Widget.ID);
			// moveToFirst returns false on an empty table, so the body never runs and an empty
			// list is returned.
			for (boolean hasItem = cursor.moveToFirst(); hasItem; hasItem = cursor.moveToNext()) {
				result.add(getData(cursor));
			}
		} finally {
			// The cursor is still null if getAllRecords throws, hence the check; it is closed
			// before the facade it came from.
			if (cursor != null) cursor.close();
			facade.close();
		}
		return result;
	}

	/**
	 * Get the active forecasts widget theme
	 * @return Forecasts; an empty one when no theme is active, so callers need no null check
	 */
	public static Forecasts getActive() {
		Forecasts result = new Forecasts();

		Cursor cursor = null;
		DatabaseFacade facade = DatabaseFacade.instance().open();
		try {
			final String query = "SELECT * FROM " + DatabaseTables.Widget.TABLE_NAME_FORECAST
					+ " WHERE " + DatabaseTables.Widget.ACTIVE + "=?"
					+ " ORDER BY " + DatabaseTables.Widget.ID;
			cursor = facade.getAllRecords(query, new String[] { "1" });
			// If several themes are active, the one with the lowest id wins.
			if (cursor.moveToFirst()) {
				// Replaces the empty default only when a row matched; otherwise callers get a
				// Forecasts with default field values.
				result = getData(cursor);
			}
		} finally {
			if (cursor != null) cursor.close();
			facade.close();
		}
		return result;
	}

	/**
	 * Make the theme the only active forecasts widget theme
	 * @param id theme row id
	 */
	public static void setActive(long id) {
		DatabaseFacade facade = DatabaseFacade.instance().open();
		try {
			final ContentValues values = new ContentValues();
			// Every row is first set to 0, then the chosen row to 1; if id matches no row, no
			// theme is active afterwards and getActive returns an empty Forecasts.
			values.put(DatabaseTables.Widget.ACTIVE, 0);
			facade.update(DatabaseTables.Widget.TABLE_NAME_FORECAST, null, values);
			// Reusing values works because put replaces the ACTIVE entry written before.
			values.put(DatabaseTables.Widget.ACTIVE, 1);
			facade.update(DatabaseTables.Widget.TABLE_NAME_FORECAST, DatabaseTables.Widget.ID + "=?",
					new String[] { String.valueOf(id) }, values);
		} finally {
			facade.close();
		}
	}

	/*-• Internal part •-------------------------------------------------------*/

	/**
	 * Reads the row the cursor is currently on; the caller positions it.
	 */
	private static Forecasts getData(Cursor cursor) {
		final Forecasts result = new Forecasts();
		// Columns are found by name, so their order in the table doesn't matter; a name missing
		// from the cursor gives index -1.
		result.setId(cursor.getLong(cursor.getColumnIndex(DatabaseTables.Widget.ID)));
		result.setPreview(cursor.getInt(cursor.getColumnIndex(DatabaseTables.Widget.PREVIEW)));
		result.setActive(SQLiteHelper.intToBool(cursor.getInt(cursor.getColumnIndex(DatabaseTables.Widget.ACTIVE))));
		result.setBgBottom(cursor.getInt(cursor.getColumnIndex(DatabaseTables.Widget.BG_BOTTOM)));
		return result;
	}
}
