/*
 * Reads and switches premium clock themes, each filtered by its layoutId. get and getActive bind
 * the layout as a selection argument, and getData fills the columns shared with small clocks
 * through SmallClockDAO.getData before adding the two premium backgrounds. setActive clears the
 * active flag only inside one layout, so themes of other layouts keep theirs. Cursor and facade
 * are closed in finally in every read.
 */
package com.galrobex.hd.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.galrobex.hd.db.DatabaseFacade;
import com.galrobex.hd.db.DatabaseTables;
import com.galrobex.hd.themes.vo.PremiumClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Static access to the premium clock theme table. Its rows are grouped by layoutId (1, 2, 3 and 6),
 * and each group has its own active theme. Every public method opens the shared DatabaseFacade
 * and closes it in finally.
 */
public final class PremiumClockDAO {

	/**
	 * Get the themes of one clock layout
	 * @param layoutId
	 * @return List<PremiumClock> in id order, empty when nothing matches
	 */
	public static List<PremiumClock> get(int layoutId) {
		List<PremiumClock> result = new ArrayList<PremiumClock>();

		Cursor cursor = null;
		DatabaseFacade facade = DatabaseFacade.instance().open();
		try {
			final String query = "SELECT * FROM " + DatabaseTables.Widget.TABLE_NAME_PREMIUM_CLOCK
					+ " WHERE " + DatabaseTables.Widget.LAYOUT_ID + "=?"
					+ " ORDER BY " + DatabaseTables.Widget.ID;
			// The layout is bound as text, e.g. layoutId 2 becomes "2"; a layout with no rows
			// yields an empty list.
			cursor = facade.getAllRecords(query, new String[] { String.valueOf(layoutId) });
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
	 * Get the active theme of one clock layout
	 * @param layoutId
	 * @return PremiumClock; an empty one when no theme of the layout is active, so callers need
	 * no null check
	 */
	public static PremiumClock getActive(int layoutId) {
		PremiumClock result = new PremiumClock();

		Cursor cursor = null;
		DatabaseFacade facade = DatabaseFacade.instance().open();
		try {
			final String query = "SELECT * FROM " + DatabaseTables.Widget.TABLE_NAME_PREMIUM_CLOCK
					+ " WHERE " + DatabaseTables.Widget.LAYOUT_ID + "=? AND " + DatabaseTables.Widget.ACTIVE + "=?"
					+ " ORDER BY " + DatabaseTables.Widget.ID;
			// The arguments follow the placeholders: layout first, then the active flag as "1".
			cursor = facade.getAllRecords(query, new String[] { String.valueOf(layoutId), "1" });
			// If several themes are active, the one with the lowest id wins.
			if (cursor.moveToFirst()) {
				// When nothing matched, the empty PremiumClock built above is returned with
				// default field values.
				result = getData(cursor);
			}
		} finally {
			if (cursor != null) cursor.close();
			facade.close();
		}
		return result;
	}

	/**
	 * Make the theme the only active one of its clock layout
	 * @param id theme row id
	 * @param layoutId layout the theme belongs to
	 */
	public static void setActive(long id, int layoutId) {
		DatabaseFacade facade = DatabaseFacade.instance().open();
		try {
			final ContentValues values = new ContentValues();
			// Only rows of layoutId are cleared, then the row with id is set to 1. id should
			// belong to that layout: setActive(5, 2) with row 5 in layout 3 leaves layout 2
			// without an active theme and can give layout 3 two.
			values.put(DatabaseTables.Widget.ACTIVE, 0);
			facade.update(DatabaseTables.Widget.TABLE_NAME_PREMIUM_CLOCK, DatabaseTables.Widget.LAYOUT_ID + "=?",
					new String[] { String.valueOf(layoutId) }, values);
			values.put(DatabaseTables.Widget.ACTIVE, 1);
			facade.update(DatabaseTables.Widget.TABLE_NAME_PREMIUM_CLOCK, DatabaseTables.Widget.ID + "=?",
					new String[] { String.valueOf(id) }, values);
		} finally {
			facade.close();
		}
	}

	/*-• Internal part •-------------------------------------------------------*/

	/**
	 * Reads the row the cursor is currently on; the caller positions it.
	 */
	private static PremiumClock getData(Cursor cursor) {
		final PremiumClock result = new PremiumClock();
		// Works because PremiumClock extends SmallClock; the shared overload fills this same
		// object and the two premium columns are added after it.
		SmallClockDAO.getData(cursor, result);
		result.setBgClock(cursor.getInt(cursor.getColumnIndex(DatabaseTables.Widget.BG_CLOCK)));
		result.setBgCenter(cursor.getInt(cursor.getColumnIndex(DatabaseTables.Widget.BG_CENTER)));
		return result;
	}
}
