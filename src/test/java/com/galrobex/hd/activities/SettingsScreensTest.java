/*
 * Drives the preference screen and the older settings screen the way a user does, through taps,
 * typed text and list dialogs, and reads each pick back through SettingsPref or Settings. Picks
 * persist in the app's stored settings, so a second activity built later in the same test must
 * show them; that is how both tests end. The helpers stack: tap finds and clicks a preference row,
 * type and pick open its dialog through tap, and choose does the same for the older screen's
 * buttons. Each helper idles the main looper so posted work has run before the next assertion.
 */
package com.galrobex.hd.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galrobex.hd.R;
import com.galrobex.hd.WidgetHost;
import com.galrobex.hd.settings.Settings;
import com.galrobex.hd.settings.SettingsDate;
import com.galrobex.hd.settings.SettingsPref;
import com.galrobex.hd.settings.SettingsTime;
import com.galrobex.hd.settings.SettingsUnit;
import com.galrobex.hd.widget.ClockProvider1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Preferences, the older settings screen and the browser, then a second run. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetHost.class)
public class SettingsScreensTest {

	@Test
	public void preferencesStoreEachPickAndASecondRunShowsThem() {
		// setup() takes the activity through create, start, resume and visible, so the preference
		// list is populated before the first tap.
		PreferenceActivity screen = Robolectric.buildActivity(SettingsPrefActivity.class).setup().get();
		Preference city = screen.findPreference(screen.getString(R.string.key_city_location));
		Preference region = screen.findPreference(screen.getString(R.string.key_region_location));
		// Region is typed after the city because the next steps show that storing a city clears
		// the region.
		type(screen, R.string.key_city_location, "Paris");
		type(screen, R.string.key_region_location, "France");
		assertEquals("France", SettingsPref.getSettingsRegion(screen));
		// Typing a new city makes getSettingsRegion return null, which is the region clearing that
		// the next two assertions check.
		type(screen, R.string.key_city_location, "London");
		assertEquals("London", SettingsPref.getSettingsCity(screen));
		assertNull(SettingsPref.getSettingsRegion(screen));

		// Each tap on the my-location row toggles it: the first switches to location, which turns
		// off useCity and disables both text rows, and the second switches back.
		tap(screen, R.string.key_my_location);
		assertFalse(SettingsPref.useCity(screen) || city.isEnabled() || region.isEnabled());
		tap(screen, R.string.key_my_location);
		assertTrue(SettingsPref.useCity(screen) && city.isEnabled() && region.isEnabled());
		// The third tap leaves location selected, so the second screen at the end must show the
		// city row disabled.
		tap(screen, R.string.key_my_location);

		// Taken before the pick so assertNextUpdate can bound the stored update time from below.
		long now = System.currentTimeMillis();
		// Row 1 of the interval list stores 30 minutes and also schedules the next weather update
		// 30 minutes ahead.
		pick(screen, R.string.key_refresh_interval, 1);
		assertEquals(30, SettingsPref.getWeatherInterval(screen));
		assertNextUpdate(SettingsPref.getWeatherUpdateTime(screen), now, 30);
		// Row 1 of the background list turns the video background off and row 0 turns it back on,
		// so both values are covered.
		pick(screen, R.string.key_background, 1);
		assertFalse(SettingsPref.useVideoBackground(screen));
		pick(screen, R.string.key_background, 0);
		assertTrue(SettingsPref.useVideoBackground(screen));
		pick(screen, R.string.key_units, 1);
		pick(screen, R.string.key_clock_format, 0);
		pick(screen, R.string.key_date_format, 2);
		assertEquals(SettingsUnit.FARENHEIT, SettingsPref.getWeatherUnit(screen));
		assertEquals(SettingsTime.TIME12, SettingsPref.getTimeFormat(screen));
		assertEquals(SettingsDate.YYYY_MM_DD, SettingsPref.getWeatherDate(screen));

		// Both rows start activities, the mail first and the site second; assertSupportAndVisit
		// reads them back in the reverse order.
		tap(screen, R.string.key_support);
		tap(screen, R.string.key_visit);
		assertSupportAndVisit(screen);

		// A fresh activity has only the stored preferences to go on, so what it shows proves the
		// picks were saved.
		PreferenceActivity again = Robolectric.buildActivity(SettingsPrefActivity.class).setup().get();
		EditTextPreference cityAgain = (EditTextPreference) again.findPreference(city.getKey());
		assertEquals("London", cityAgain.getText());
		// Both rows stay disabled because the last my-location tap chose location.
		assertFalse(cityAgain.isEnabled() || again.findPreference(region.getKey()).isEnabled());
	}

	@Test
	public void olderSettingsScreenStoresEachPickAndRefreshesTheWidgetsOnLeaving() {
		// The controller is kept so the screen can be paused after OK, which is when the widgets
		// are checked.
		ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
		SettingsActivity screen = controller.get();
		long now = System.currentTimeMillis();
		int[] buttons = { R.id.btnRefreshWeather, R.id.btnClockType, R.id.btnDateFormat, R.id.btnUnits, R.id.btnWeatherService };
		// Paired by index with buttons: row 2 of the refresh list is the 60-minute choice that the
		// assertions below check.
		int[] rows = { 2, 0, 2, 1, 1 };
		for (int i = 0; i < buttons.length; i++) {
			choose(screen, buttons[i], rows[i]);
		}
		assertEquals(60, Settings.getWeatherInterval(screen).getValue());
		assertNextUpdate(Settings.getWeatherUpdateTime(screen), now, 60);

		// The city is stored on each edit with no confirm step: "Ro" is stored at once, and append
		// makes it "Rome".
		EditText city = (EditText) screen.findViewById(R.id.editCity);
		city.setText("Ro");
		assertEquals("Ro", Settings.getSettingsCity(screen));
		city.append("me");
		assertEquals("Rome", Settings.getSettingsCity(screen));
		// The radio buttons switch between location and city and enable or disable the city field
		// with them; the last click leaves location chosen for the reopened screen.
		screen.findViewById(R.id.rbUseLocation).performClick();
		assertFalse(Settings.useCity(screen) || city.isEnabled());
		screen.findViewById(R.id.rbUseCity).performClick();
		assertTrue(Settings.useCity(screen) && city.isEnabled());
		screen.findViewById(R.id.rbUseLocation).performClick();

		screen.findViewById(R.id.btnSupport).performClick();
		screen.findViewById(R.id.btnVisitSite).performClick();
		assertSupportAndVisit(screen);

		AppWidgetManager widgets = AppWidgetManager.getInstance(screen);
		// A live widget lets the test see whether leaving the screen redraws the widgets.
		int widget = shadowOf(widgets).createWidget(ClockProvider1.class, R.layout.widget_clock_1);
		TextView date = (TextView) shadowOf(widgets).getViewFor(widget).findViewById(R.id.txtDaysMonth);
		// Blanking the date text means that a filled date after the pause can only come from a
		// redraw.
		date.setText("");
		screen.findViewById(R.id.btnOk).performClick();
		// OK only finishes the activity; the pause that a finishing activity goes through is
		// driven by hand on the next line.
		assertTrue(screen.isFinishing());
		controller.pause();
		assertFalse(date.getText().toString().isEmpty());

		Activity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		for (int button : buttons) {
			// The reopened screen builds each button's label from stored settings, so it must
			// match the label left after each choice.
			assertEquals(text(screen, button), text(again, button)); // the stored picks
		}
		assertEquals("Rome", text(again, R.id.editCity));
		assertFalse(again.findViewById(R.id.editCity).isEnabled());
	}

	/** Taps the preference's row in the screen's list. */
	private static void tap(PreferenceActivity screen, int key) {
		// Finds the row by identity between adapter item and Preference; a key with no row in the
		// list clicks nothing and leaves the next assertion to fail.
		ListView list = screen.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) == screen.findPreference(screen.getString(key))) {
				// performItemClick with a null view is enough, because PreferenceActivity
				// dispatches the click by position.
				list.performItemClick(null, i, i);
			}
		}
		idle();
	}

	private static void type(PreferenceActivity screen, int key, String text) {
		tap(screen, key);
		EditTextPreference preference = (EditTextPreference) screen.findPreference(screen.getString(key));
		// The positive button is clicked next because the preference stores its text only when the
		// dialog is confirmed.
		preference.getEditText().setText(text);
		((AlertDialog) preference.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	private static void pick(PreferenceActivity screen, int key, int row) {
		tap(screen, key);
		// The tap opened a list dialog, which is the latest alert dialog; clicking its row stores
		// that row's value.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row);
		idle();
	}

	/** Taps the button and a row of the dialog it opens; the button then shows the pick. */
	private static void choose(Activity screen, int button, int row) {
		screen.findViewById(button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The label is read before the click so the check below can compare the button text with
		// it.
		String picked = dialog.getListView().getAdapter().getItem(row).toString();
		shadowOf(dialog).clickOnItem(row);
		idle();
		// Example: picking the row labelled "60 minutes" must leave the button text ending in ":
		// 60 minutes".
		assertTrue(text(screen, button).endsWith(": " + picked));
	}

	private static void idle() {
		// Runs every message posted to the main looper, such as preference-change callbacks and
		// dialog dismissals, before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Now plus the interval, seconds cleared. */
	private static void assertNextUpdate(long time, long now, int minutes) {
		// The stored time must fall on a whole minute: 10:45:00.000 passes, while 10:45:12 fails
		// because 12 is left after the seconds are taken mod 60.
		assertEquals(0, time / 1000 % 60);
		// Example: now is 10:15:42 and the interval is 30, so the time must lie within a minute of
		// 10:45:42, and 10:45:00 is 42 s away.
		assertTrue(Math.abs(time - minutes * 60000L - now) < 60000);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The site in the browser screen the visit intent starts, and the support mail before it. */
	private static void assertSupportAndVisit(Activity screen) {
		// getNextStartedActivity hands back the most recent start first, so the visit intent comes
		// out before the mail.
		Intent visit = shadowOf(screen).getNextStartedActivity();
		// The mail's send intent is carried inside the started intent under EXTRA_INTENT, not
		// started directly.
		Intent mail = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "support@widgets.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals(BrowserActivity.class.getName(), visit.getComponent().getClassName());
		// Starting the browser with the same intent checks that the page it loads is the one the
		// intent names.
		Activity browser = Robolectric.buildActivity(BrowserActivity.class, visit).setup().get();
		// The WebView is taken as the first child of the content frame, so the browser has to set
		// it as its whole content view.
		WebView web = (WebView) ((ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://www.widgets.example", shadowOf(web).getLastLoadedUrl());
	}
}
