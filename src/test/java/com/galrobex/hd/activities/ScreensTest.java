/*
 * Drives the activities through taps and text entry and checks the screens they open, their toasts
 * and dialogs, the stored settings and the widget results. Each start or tap is followed by idling
 * the main looper, so posted work, task results included, has run before the next check. The
 * helpers chain as a user would: weather opens the city screen, searches, and starts the weather
 * screen that the search asked for.
 */
package com.galrobex.hd.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galrobex.hd.Feed;
import com.galrobex.hd.R;
import com.galrobex.hd.WidgetHost;
import com.galrobex.hd.dao.PremiumClockDAO;
import com.galrobex.hd.dao.PremiumWeatherDAO;
import com.galrobex.hd.settings.SettingsPref;
import com.galrobex.hd.themes.vo.PremiumClock;
import com.galrobex.hd.widget.ClockProvider1;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The city and weather screens, widget set-up and theme chooser as a user taps them, the feed
 * stand-in answering. Weather tasks run at once, their results still posted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetHost.class)
public class ScreensTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void startFeed() throws Exception {
		Feed.start();
		// Runnable::run makes each AsyncTask's background work run on the calling thread; its
		// completion is still posted to the main looper, which the helpers idle.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void resetTasks() {
		// Restores the default executor so the override does not carry into other test classes.
		ShadowPausedAsyncTask.reset();
	}

	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		T screen = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}

	/** Taps the view and returns the screen it opened, or null. */
	private static Intent click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Null when the tap started no activity, which the error tests rely on.
		return shadowOf(screen).getNextStartedActivity();
	}

	private static Intent search(Activity screen, String city, String region) {
		((EditText) screen.findViewById(R.id.editCity)).setText(city);
		((EditText) screen.findViewById(R.id.editRegion)).setText(region);
		return click(screen, R.id.btnSearch);
	}

	/** The weather screen as the city screen opens it after a search. */
	private Activity weather(String city, String region) {
		// The city screen starts without an intent; the intent its search produces starts the
		// weather screen.
		return start(WeatherDetailActivity.class, search(start(SelectWeatherActivity.class, null), city, region));
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static int shown(Activity screen, int id) {
		return screen.findViewById(id).getVisibility();
	}

	private static void assertOpened(Class<?> type, Intent intent) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
	}

	private void assertToast(int text) {
		assertEquals(app.getString(text), ShadowToast.getTextOfLatestToast());
	}

	private void offline() {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	private void set(int key, String value) {
		// commit writes synchronously, so the next screen built reads the new value; the key is
		// the string resource's text.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(key), value).commit();
	}

	private static String day(String format, int days) {
		// days * 86400000L is computed in long, e.g. days 1 gives the same clock time tomorrow,
		// formatted in the default locale and time zone.
		return new SimpleDateFormat(format).format(new Date(System.currentTimeMillis() + days * 86400000L));
	}

	/** The chooser's pager, as ThemeActivity.open starts the chooser. */
	private ViewPager chooser(int type) {
		return start(ThemeActivity.class, new Intent(app, ThemeActivity.class).putExtra(ThemeActivity.WIDGET_TYPE, type)).findViewById(R.id.skinViewer);
	}

	@Test
	public void searchStoresTheCityAndOpensTheWeatherScreen() {
		Activity screen = start(SelectWeatherActivity.class, null);
		assertOpened(WeatherDetailActivity.class, search(screen, "Paris", "France"));
		assertToast(R.string.weather_loaded_successfully);
		assertTrue(screen.isFinishing());
		// City and region are stored apart, while the loaded reply holds the feed's combined
		// query.
		assertEquals("Paris France", SettingsPref.getSettingsCity(app) + " " + SettingsPref.getSettingsRegion(app));
		assertEquals("Paris, France", PremiumWeatherDAO.getPremiumWeather().getCity());
	}

	@Test
	public void useMyLocationLoadsByTheLastFix() {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(51.5);
		fix.setLongitude(-0.12);
		// Only a last known GPS fix is supplied; the city stored afterwards is the name the reply
		// gives for it.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		assertOpened(WeatherDetailActivity.class, click(start(SelectWeatherActivity.class, null), R.id.btnLocation));
		assertToast(R.string.weather_loaded_successfully);
		assertEquals("London, United Kingdom", SettingsPref.getSettingsCity(app));
	}

	@Test
	public void cityScreenErrorsToastAndExitCloses() {
		Activity screen = start(SelectWeatherActivity.class, null);
		// Each failure returns no intent and shows its own toast: an unknown city, no last known
		// fix, then no network. The screen stays open until Exit.
		assertNull(search(screen, "Atlantis", ""));
		assertToast(R.string.weather_loading_failed_please_try_again);
		assertNull(click(screen, R.id.btnLocation));
		assertToast(R.string.cant_fin_your_location);
		offline();
		assertNull(search(screen, "Paris", "France"));
		assertToast(R.string.no_internet_connection);
		assertFalse(screen.isFinishing());
		click(screen, R.id.btnExit);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void weatherScreenShowsTheLoadedWeather() {
		SettingsPref.setBackground(app, false);
		set(R.string.key_clock_format, "12");
		// The clock is read before and after the screen is built, so a minute rolling over in
		// between still matches one of them.
		String before = day("hh:mm", 0);
		Activity screen = weather("Paris", "France");
		assertTrue(Arrays.asList(before, day("hh:mm", 0)).contains(text(screen, R.id.txtClock)));
		StringBuilder shown = new StringBuilder();
		for (int id : new int[] { R.id.txtCity, R.id.txtCondition, R.id.txtTemp, R.id.txtLowTemp, R.id.txtHiTemp, R.id.txtWind,
				R.id.txtHumidity, R.id.txtVisibility, R.id.txtPrecipitation, R.id.txtCloudCover, R.id.txtPressure, R.id.txtSunRise,
				R.id.txtMoonRise, R.id.rdDay2, R.id.rdDay3, R.id.rdDay4 }) {
			shown.append(text(screen, id)).append('|');
		}
		// Values from the Paris reply; the three day buttons show the short weekday names of the
		// next three days.
		assertEquals("Paris, France|Partly Cloudy|9°|5°|13°|Wind: WSW 13 Kmh|76%|10km|0.0 mm|25%|1015mb|07:30 AM|05:10 PM|"
				+ day("EEE", 1) + "|" + day("EEE", 2) + "|" + day("EEE", 3) + "|", shown.toString());
		assertEquals(View.VISIBLE, shown(screen, R.id.imgBg));
		ImageView background = screen.findViewById(R.id.imgBg);
		assertTrue(Arrays.asList(R.drawable.cloudy, R.drawable.cloudy_night).contains(shadowOf(background.getDrawable()).getCreatedFromResId()));

		// The radar image opens the current-weather panel and hides the day buttons; tapping the
		// weather icon closes the panel again.
		click(screen, R.id.imgRadar);
		assertEquals(View.VISIBLE, shown(screen, R.id.scrollCurWeatherHolder));
		assertEquals(View.GONE, shown(screen, R.id.rdgDays));
		click(screen, R.id.imgCurWeatherIcon);
		assertEquals(View.GONE, shown(screen, R.id.scrollCurWeatherHolder));

		click(screen, R.id.rdDay2);
		assertEquals(View.VISIBLE, shown(screen, R.id.listHourlies));
		ListView hours = screen.findViewById(R.id.listHourlies);
		// Eight entries fit hours three apart from 00:00 to 21:00.
		assertEquals(8, hours.getAdapter().getCount());
		for (int i = 0; i < 2; i++) {
			ViewGroup row = (ViewGroup) hours.getAdapter().getView(i, null, hours);
			// The icon is child 0 in the first row and child 2 in the second, so rows alternate
			// their layout.
			assertTrue(row.getChildAt(2 * i) instanceof ImageView);
			assertEquals(i == 0 ? "00:00 8° Partly Cloudy" : "03:00 7° Partly Cloudy", ((TextView) row.findViewById(R.id.txtTime)).getText()
					+ " " + ((TextView) row.findViewById(R.id.txtTemp)).getText());
		}
		click(screen, R.id.rdNow);
		assertEquals(View.GONE, shown(screen, R.id.listHourlies));
		for (int id : new int[] { R.id.topBar, R.id.bottomBar, R.id.imgSettings }) {
			assertOpened(SettingsPrefActivity.class, click(screen, id));
		}

		set(R.string.key_units, "F");
		// With units set to F, the next weather screen shows Fahrenheit, here 30° for Tokyo.
		screen = weather("Tokyo", "Japan");
		assertEquals("Tokyo, Japan 30°", text(screen, R.id.txtCity) + " " + text(screen, R.id.txtTemp));
	}

	@Test
	public void weatherScreenFailedLoadAndOffline() {
		// Rome is loaded first so a stored weather exists for the offline start at the end.
		weather("Rome", "Italy");
		// An unknown city makes the next start fail with a dialog; its positive button opens
		// settings and its negative button finishes the screen.
		SettingsPref.setSettingsCity(app, "Atlantis");
		Activity failed = start(WeatherDetailActivity.class, null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.weather_loading_failed_please_try_again), shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertOpened(SettingsPrefActivity.class, shadowOf(failed).getNextStartedActivity());

		Activity declined = start(WeatherDetailActivity.class, null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(declined.isFinishing());

		offline();
		// Offline, the screen loads nothing and shows the stored Rome weather.
		assertEquals("Rome, Italy", text(start(WeatherDetailActivity.class, null), R.id.txtCity));
	}

	@Test
	public void widgetSetUpLoadsTheWeatherAndReturnsTheThemeChoice() {
		// The list pairs index by index with types; its seventh entry repeats ClockActivity1 and
		// is left with back.
		List<Class<? extends Activity>> screens = List.of(ClockActivity1.class, ClockActivity2.class, ClockActivity3.class,
				ClockActivity4.class, ForecastsActivity.class, SmallClockActivity.class, ClockActivity1.class);
		// Widget type per screen, e.g. ClockActivity4 asks for type 6 and ForecastsActivity for 5.
		int[] types = { 1, 2, 3, 6, 5, 4 };
		for (int i = 0; i < screens.size(); i++) {
			Activity screen = start(screens.get(i), new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
					.setClass(app, screens.get(i)).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 40 + i));
			// At i 6, one past the end of types, the screen is left with back before any search.
			if (i == types.length) {
				screen.onBackPressed();
			} else {
				Intent theme = search(screen, "Rome", "Italy");
				assertOpened(ThemeActivity.class, theme);
				assertEquals(types[i], theme.getIntExtra(ThemeActivity.WIDGET_TYPE, 0));
				// the last type is cancelled in its chooser
				Activity chooser = start(ThemeActivity.class, theme);
				click(chooser, i < 5 ? R.id.btnAdd : R.id.btnCancel);
				// Hands the chooser's result code and data back to the set-up screen as its
				// activity result.
				shadowOf(screen).receiveResult(theme, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
			}
			assertTrue(screen.isFinishing());
			// Only added themes end with RESULT_OK and widget id 40 + i; a cancel or a back press
			// gives RESULT_CANCELED.
			assertEquals(i < 5 ? Activity.RESULT_OK : Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
			if (i < 5) {
				assertEquals(40 + i, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
			}
		}
	}

	@Test
	public void themeChooserMakesThePageShownActive() {
		// A ClockProvider1 widget lets the test read the views sent when a type 1 theme is added;
		// WidgetHost makes that provider update reach it.
		int widget = shadowOf(AppWidgetManager.getInstance(app)).createWidget(ClockProvider1.class, R.layout.widget_clock_1);
		List<PremiumClock> themes = PremiumClockDAO.get(1);
		assertEquals(R.drawable.light_theme_preview, themes.get(0).getPreview());
		assertTrue(themes.get(0).isActive());

		ViewPager pager = chooser(1);
		Activity screen = (Activity) pager.getContext();
		assertEquals(themes.size(), pager.getAdapter().getCount());
		// A left tap on the first page stays at 0, and as many right taps as there are themes stop
		// at the last page.
		click(screen, R.id.imgBtnleftArrow);
		assertEquals(0, pager.getCurrentItem());
		for (int i = 0; i < themes.size(); i++) {
			click(screen, R.id.imgBtnRightArrow);
		}
		assertEquals(themes.size() - 1, pager.getCurrentItem());
		// Showing a page makes its theme active, so the active theme is now the last one.
		PremiumClock last = PremiumClockDAO.getActive(1);
		assertEquals(themes.get(themes.size() - 1).getId(), last.getId());
		click(screen, R.id.btnAdd);
		// After Add, the widget's center image shows the active theme's center background.
		ImageView center = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widget).findViewById(R.id.imgBgCenter);
		assertEquals(last.getBgCenter(), shadowOf(center.getDrawable()).getCreatedFromResId());

		// a new chooser starts on the only active theme of its type: the one shown last
		assertEquals(themes.size() - 1, chooser(1).getCurrentItem());
		// For each other type, one right tap moves to page 1, and a fresh chooser then opens on
		// that page.
		for (int type : new int[] { 2, 3, 6, 4, 5 }) {
			click((Activity) chooser(type).getContext(), R.id.imgBtnRightArrow);
			assertEquals(1, chooser(type).getCurrentItem());
		}
	}
}
