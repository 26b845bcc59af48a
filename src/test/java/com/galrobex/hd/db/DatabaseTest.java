/*
 * Checks the widget theme database through the DAOs, which open it on demand: the app's first open
 * seeds the themes, a file marked with an older version is rebuilt with fresh seeds, and an open
 * that throws does not stop the next one from creating the file. The tests reach the file through
 * SQLiteDatabase and Context under its name, premium.widget.db, and TestApp resets the facade
 * between tests so that every test gets its own open.
 */
package com.galrobex.hd.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.galrobex.hd.R;
import com.galrobex.hd.dao.ForecastsDAO;
import com.galrobex.hd.dao.PremiumClockDAO;
import com.galrobex.hd.dao.SmallClockDAO;
import com.galrobex.hd.themes.vo.Forecasts;
import com.galrobex.hd.themes.vo.PremiumClock;
import com.galrobex.hd.themes.vo.SmallClock;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

	@Test
	public void appCreatesTheDatabaseWithTheSeededThemes() {
		// Clock group 1's active theme is the light theme and the group holds 11 themes.
		final PremiumClock clock = PremiumClockDAO.getActive(1);
		assertEquals(R.drawable.light_theme_preview, clock.getPreview());
		assertEquals(R.drawable.light_theme_num_7, clock.getSeven());
		assertEquals(11, PremiumClockDAO.get(1).size());

		final SmallClock small = SmallClockDAO.getActive();
		assertEquals(R.drawable.light_theme_big2, small.getBgBottom());
		assertEquals(R.drawable.light_theme_med, small.getBgTop());
		assertEquals(R.drawable.light_theme_num_5, small.getFifth());

		// Forecast themes form a single list of 10, with the light theme active.
		final Forecasts forecasts = ForecastsDAO.getActive();
		assertEquals(R.drawable.light_theme_big2, forecasts.getBgBottom());
		assertEquals(10, ForecastsDAO.get().size());
	}

	@Test
	public void anOlderVersionIsRebuilt() {
		final Context context = RuntimeEnvironment.getApplication();
		// Opened by path, around the DAOs, so the file can be changed and then marked with an
		// older version number.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("premium.widget.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		// The forecast rows are deleted and a weather row is added so that a rebuild is visible
		// from both sides.
		db.execSQL("DELETE FROM table_forecast_widget");
		db.execSQL("INSERT INTO table_weather(_id, city) VALUES(2, 'Old')");
		// An older user version makes the facade's next open upgrade the file, which rebuilds it:
		// the weather table ends up empty and the forecast themes are seeded again.
		db.setVersion(16);
		db.close();

		// The facade is closed in finally so a failed assertion does not leave the database open
		// for the DAO calls that follow.
		final DatabaseFacade facade = DatabaseFacade.instance().open();
		try {
			Cursor cursor = facade.getAllRecords("table_weather", null, null);
			assertEquals(0, cursor.getCount());
			cursor.close();
		} finally {
			facade.close();
		}
		assertEquals(10, ForecastsDAO.get().size());
		// A forecast theme is active again after the rebuild, as on first creation.
		assertTrue(ForecastsDAO.getActive().isActive());
	}

	@Test
	public void aFailedOpenLeavesTheNextOpenToCreateTheDatabase() {
		final Context context = RuntimeEnvironment.getApplication();
		final File file = context.getDatabasePath("premium.widget.db");
		context.deleteDatabase("premium.widget.db");
		// a folder where the database file belongs: the open fails
		assertTrue(file.mkdirs());
		try {
			ForecastsDAO.get();
			fail();
		} catch (SQLiteException expected) {
		}
		assertTrue(file.delete());
		assertEquals(10, ForecastsDAO.get().size());
	}
}
