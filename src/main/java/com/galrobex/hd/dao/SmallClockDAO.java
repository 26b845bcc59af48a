/*
 * Reads and switches small clock themes and maps their rows into SmallClock values. get lists
 * every row, getActive returns the row whose active column is 1, and setActive clears the flag on
 * every row before setting it on one. The row mapping is split in two: a private getData makes a
 * new SmallClock, and a package-private overload fills any SmallClock passed in, which
 * PremiumClockDAO uses for the columns both tables share. Each read closes its cursor and then the
 * facade in finally.
 */
package com.galrobex.hd.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.galrobex.hd.db.DatabaseFacade;
import com.galrobex.hd.db.DatabaseTables;
import com.galrobex.hd.db.SQLiteHelper;
import com.galrobex.hd.themes.vo.SmallClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Static access to the small clock theme table, of which one theme is active. Every public method
 * opens the shared DatabaseFacade and closes it in finally.
 */
public final class SmallClockDAO {

	/**
	 * Get all small clock themes
	 * @return List<SmallClock> in id order
	 */
	public static List<SmallClock> get() {
		List<SmallClock> result = new ArrayList<SmallClock>();

		Cursor cursor = null;
		DatabaseFacade facade = DatabaseFacade.instance().open();
		try {
			// No selection, so every theme row comes back, ordered by ID.
			cursor = facade.getAllRecords(DatabaseTables.Widget.TABLE_NAME_SMALL_CLOCK, null, null, DatabaseTables.Widget.ID);
			// moveToFirst is false on an empty table, so an empty list is returned.
			for (boolean hasItem = cursor.moveToFirst(); hasItem; hasItem = cursor.moveToNext()) {
				result.add(getData(cursor));
			}
		} finally {
			// The cursor is null if getAllRecords threw, so it is checked before closing; the
			// facade is closed after it.
			if (cursor != null) cursor.close();
			facade.close();
		}
		return result;
	}

	/**
	 * Get the active small clock theme
	 * @return SmallClock; an empty one when no theme is active, so callers need no null check
	 */
	public static SmallClock getActive() {
		SmallClock result = new SmallClock();

		Cursor cursor = null;
		DatabaseFacade facade = DatabaseFacade.instance().open();
		try {
			final String query = "SELECT * FROM " + DatabaseTables.Widget.TABLE_NAME_SMALL_CLOCK
					+ " WHERE " + DatabaseTables.Widget.ACTIVE + "=?"
					+ " ORDER BY " + DatabaseTables.Widget.ID;
			// The active flag is bound as the text "1".
			cursor = facade.getAllRecords(query, new String[] { "1" });
			// If several themes are active, the one with the lowest id wins.
			if (cursor.moveToFirst()) {
				// Without a match the SmallClock built above is kept, with every background and
				// digit at 0.
				result = getData(cursor);
			}
		} finally {
			if (cursor != null) cursor.close();
			facade.close();
		}
		return result;
	}

	/**
	 * Make the theme the only active small clock theme
	 * @param id theme row id
	 */
	public static void setActive(long id) {
		DatabaseFacade facade = DatabaseFacade.instance().open();
		try {
			final ContentValues values = new ContentValues();
			// First every row gets 0, then the chosen row 1, leaving one active theme; an id with
			// no row leaves none, and getActive then returns an empty SmallClock.
			values.put(DatabaseTables.Widget.ACTIVE, 0);
			facade.update(DatabaseTables.Widget.TABLE_NAME_SMALL_CLOCK, null, values);
			// put replaces the ACTIVE value written before, so the same ContentValues serves both
			// updates.
			values.put(DatabaseTables.Widget.ACTIVE, 1);
			facade.update(DatabaseTables.Widget.TABLE_NAME_SMALL_CLOCK, DatabaseTables.Widget.ID + "=?",
					new String[] { String.valueOf(id) }, values);
		} finally {
			facade.close();
		}
	}

	/*-• Internal part •-------------------------------------------------------*/

	/**
	 * Reads the row the cursor is currently on; the caller positions it.
	 */
	private static SmallClock getData(Cursor cursor) {
		// Creates the target here; PremiumClockDAO passes its own PremiumClock to the overload
		// instead.
		return getData(cursor, new SmallClock());
	}

	/**
	 * Reads the columns a small clock row shares with a premium clock row into result.
	 */
	static SmallClock getData(Cursor cursor, SmallClock result) {
		// Fills result in place and returns the same reference, so a PremiumClock passed in keeps
		// its type.
		result.setId(cursor.getLong(cursor.getColumnIndex(DatabaseTables.Widget.ID)));
		result.setPreview(cursor.getInt(cursor.getColumnIndex(DatabaseTables.Widget.PREVIEW)));
		result.setActive(SQLiteHelper.intToBool(cursor.getInt(cursor.getColumnIndex(DatabaseTables.Widget.ACTIVE))));
		// Each value is read by column name, so the table's column order doesn't matter.
		result.setBgTop(cursor.getInt(cursor.getColumnIndex(DatabaseTables.Widget.BG_TOP)));
		result.setBgBottom(cursor.getInt(cursor.getColumnIndex(DatabaseTables.Widget.BG_BOTTOM)));
		result.setZero(cursor.getInt(cursor.getColumnIndex(DatabaseTables.Widget.ZERO)));
		result.setOne(cursor.getInt(cursor.getColumnIndex(DatabaseTables.Widget.ONE)));
		result.setTwo(cursor.getInt(cursor.getColumnIndex(DatabaseTables.Widget.TWO)));
		result.setThree(cursor.getInt(cursor.getColumnIndex(DatabaseTables.Widget.THREE)));
		result.setFour(cursor.getInt(cursor.getColumnIndex(DatabaseTables.Widget.FOUR)));
		// Filled from the FIFTH column, under the name the field and setter use.
		result.setFifth(cursor.getInt(cursor.getColumnIndex(DatabaseTables.Widget.FIFTH)));
		result.setSix(cursor.getInt(cursor.getColumnIndex(DatabaseTables.Widget.SIX)));
		result.setSeven(cursor.getInt(cursor.getColumnIndex(DatabaseTables.Widget.SEVEN)));
		result.setEight(cursor.getInt(cursor.getColumnIndex(DatabaseTables.Widget.EIGHT)));
		result.setNine(cursor.getInt(cursor.getColumnIndex(DatabaseTables.Widget.NINE)));
		return result;
	}
}
