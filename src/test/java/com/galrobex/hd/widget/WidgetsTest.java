/*
 * Places each widget through the shadow AppWidgetManager, whose getViewFor returns the drawn
 * RemoteViews, and reads the pictures back as the drawable resource ids they came from. Paris is
 * loaded from the feed before each test, so every widget shows Paris's weather; the clock is
 * checked against the wall time in a zone where it is afternoon. tick sends the broadcast the
 * minute alarm sends, so after a theme or setting changes, one tick must redraw every placed
 * widget. Settings are written straight to the default preferences, before placing a widget, to
 * change what it draws.
 */
package com.galrobex.hd.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrobex.hd.Feed;
import com.galrobex.hd.R;
import com.galrobex.hd.WidgetHost;
import com.galrobex.hd.activities.VideoLoadingWeatherDetailActivity;
import com.galrobex.hd.base.TestApp;
import com.galrobex.hd.dao.ForecastsDAO;
import com.galrobex.hd.dao.PremiumClockDAO;
import com.galrobex.hd.dao.PremiumWeatherDAO;
import com.galrobex.hd.dao.SmallClockDAO;
import com.galrobex.hd.dao.WeatherFacade;
import com.galrobex.hd.settings.SettingsPref;
import com.galrobex.hd.themes.vo.PremiumClock;
import com.galrobex.hd.themes.vo.SmallClock;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Each widget placed as the home screen places it, after Paris was loaded from the feed, and read
 * back from its drawn view; the minute alarm; the due weather reload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetHost.class)
public class WidgetsTest {

	/**
	 * Holds the JVM default zone so restoreZone can put it back after the class.
	 */
	private static TimeZone zone;
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Built from the same Application that every test uses, so widgets placed in a test share one
	 * shadow host.
	 */
	private final ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));

	/** A zone where it is 15:xx, so 12 and 24 hours differ and the day icons show. */
	@BeforeClass
	public static void afternoon() {
		zone = TimeZone.getDefault();
		final int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		// Offset by whole hours from UTC so the local hour is 15 and the minutes stay the same: at
		// 09:xx UTC the offset is +6 h, and at 20:xx UTC it is -5 h.
		TimeZone.setDefault(new SimpleTimeZone((15 - utcHour) * 3600000, "afternoon"));
	}

	@AfterClass
	public static void restoreZone() {
		TimeZone.setDefault(zone);
	}

	@Before
	public void loadParis() throws Exception {
		Feed.start();
		// Stores Paris in PremiumWeatherDAO, where every widget reads its weather.
		WeatherFacade.loadPremiumWorldWeather("Paris", "France");
	}

	@Test
	public void clock1() {
		set(R.string.key_clock_format, "12");
		set(R.string.key_date_format, "MM_DD_YYYY");
		// At 15:xx the 12-hour setting must draw 03xx, which "hhmm" gives and "HHmm" would not.
		final View view = place(ClockProvider1.class, R.layout.widget_clock_1);
		assertClock(view, PremiumClockDAO.getActive(1), "hhmm");
		assertEquals(now("MMM dd yyyy"), text(view, R.id.txtDaysMonth));
		assertWeather(view, "9°");
		assertEquals("Partly Cloudy", text(view, R.id.txtCondition));

		// A theme change alone draws nothing; the tick redraws with the theme at index 3 of group
		// 1.
		PremiumClockDAO.setActive(PremiumClockDAO.get(1).get(3).getId(), 1);
		tick();
		assertClock(view, PremiumClockDAO.get(1).get(3), "hhmm");
	}

	@Test
	public void clock2() {
		// No clock format is set, so 24-hour time is drawn, as "HHmm" reads it.
		final View view = place(ClockProvider2.class, R.layout.widget_clock_2);
		assertWeather(view, "9°");
		assertEquals("Partly Cloudy", text(view, R.id.txtCondition));

		PremiumClockDAO.setActive(PremiumClockDAO.get(2).get(2).getId(), 2);
		tick();
		assertClock(view, PremiumClockDAO.get(2).get(2), "HHmm");
	}

	@Test
	public void clock3() {
		set(R.string.key_date_format, "YYYY_MM_DD");
		set(R.string.key_units, "F");
		// With Fahrenheit stored, Paris's 9 C is drawn as 48°, and YYYY_MM_DD draws the year
		// first.
		final View view = place(ClockProvider3.class, R.layout.widget_clock_3);
		assertClock(view, PremiumClockDAO.getActive(3), "HHmm");
		assertEquals(now("yyyy MMM dd"), text(view, R.id.txtDaysMonth));
		assertWeather(view, "48°");

		PremiumClockDAO.setActive(PremiumClockDAO.get(3).get(1).getId(), 3);
		tick();
		assertClock(view, PremiumClockDAO.get(3).get(1), "HHmm");
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void clock4() {
		set(R.string.key_units, "F");
		final View view = place(ClockProvider4.class, R.layout.widget_clock_4);
		// The fourth clock widget reads its theme from group 6.
		assertClock(view, PremiumClockDAO.getActive(6), "HHmm");
		assertEquals(now("dd MMM yyyy"), text(view, R.id.txtDaysMonth));
		assertWeather(view, "48°");
		assertEquals("Partly Cloudy", text(view, R.id.txtDesc));
		assertEquals("Wind: 8 Mph WSW", text(view, R.id.txtWind));
		assertEquals("76%", text(view, R.id.txtHumidity));
		// Day 3 is 10 C, 9 plus a shift of 1, so its low 6 C and high 14 C are drawn as 43°/57° in
		// Fahrenheit.
		assertEquals(day(3) + "\n43°/57°", text(view, R.id.txtTempDay3));
		assertEquals(R.drawable.icon_partlycloudy, image(view, R.id.imgDay2Icon));
		assertEquals("18:00", text(view, R.id.txtTempHourly3));
		assertEquals("54°", text(view, R.id.txtHourly3));
		assertEquals(R.drawable.icon_partlycloudy, image(view, R.id.imgHourly4Icon));
		// 294 dp converted to pixels at the display's density; measuring at that exact size shows
		// the hourly text still gets height.
		final int size = Math.round(294 * app.getResources().getDisplayMetrics().density);
		view.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, size, size);
		assertTrue("hourly temperature shown at the provider's 294dip", view.findViewById(R.id.txtHourly1).getHeight() > 0);

		final PremiumClock crystal = PremiumClockDAO.get(6).get(1);
		PremiumClockDAO.setActive(crystal.getId(), 6);
		tick();
		assertClock(view, crystal, "HHmm");
		// Group 6's second theme also has its own clock background, which the redraw must show.
		assertEquals(crystal.getBgClock(), image(view, R.id.imgBgClock));
	}

	@Test
	public void forecasts() {
		final View view = place(ForecastsProvider.class, R.layout.widget_forecasts);
		// The forecast widget's background comes from the active forecast theme.
		assertEquals(ForecastsDAO.getActive().getBgBottom(), image(view, R.id.imgBgBottom));
		assertWeather(view, "9°");
		assertEquals("Partly Cloudy", text(view, R.id.txtCondition));
		assertEquals(day(1), text(view, R.id.txtDay1));
		// Day 3 at 10 C shows its low 6 and high 14 in Celsius, since no units are stored here.
		assertEquals("6°/14°", text(view, R.id.txtTempDay3));
		assertEquals(R.drawable.icon_partlycloudy, image(view, R.id.imgDay2Icon));

		ForecastsDAO.setActive(ForecastsDAO.get().get(4).getId());
		tick();
		assertEquals(ForecastsDAO.get().get(4).getBgBottom(), image(view, R.id.imgBgBottom));
	}

	@Test
	public void smallClock() {
		set(R.string.key_clock_format, "12");
		final View view = place(SmallClockProvider.class, R.layout.widget_small);
		// The small clock takes its own theme table and draws 12-hour time from the stored format.
		assertSmallClock(view, SmallClockDAO.getActive(), "hhmm");
		assertWeather(view, "9°");

		SmallClockDAO.setActive(SmallClockDAO.get().get(2).getId());
		tick();
		assertSmallClock(view, SmallClockDAO.get().get(2), "hhmm");
	}

	@Test
	public void enablingStartsTheMinuteAlarmAndTheLastDisablingStopsIt() {
		// the host sends APPWIDGET_ENABLED with the first widget
		final View clock = place(ClockProvider1.class, R.layout.widget_clock_1);
		// The first widget's enable broadcast schedules the minute alarm.
		final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		assertEquals(1, alarms.getScheduledAlarms().size());
		final ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
		final long wait = alarm.getTriggerAtMs() - System.currentTimeMillis();
		assertTrue(alarm.getType() == AlarmManager.RTC && alarm.getIntervalMs() == 60000);
		// One repeating RTC alarm every 60000 ms, first firing within the next minute and less
		// than 1000 ms after a whole minute.
		assertTrue(wait > 0 && wait <= 60000 && alarm.getTriggerAtMs() % 60000 < 1000);

		// a second provider enabled draws all widgets and keeps the one alarm
		final View small = place(SmallClockProvider.class, R.layout.widget_small);
		// Changed before the enable broadcast, so a redraw by that broadcast alone is what shows
		// the new theme.
		PremiumClockDAO.setActive(PremiumClockDAO.get(1).get(2).getId(), 1);
		new SmallClockProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
		assertClock(clock, PremiumClockDAO.get(1).get(2), "HHmm");
		assertEquals(1, alarms.getScheduledAlarms().size());

		SmallClockDAO.setActive(SmallClockDAO.get().get(1).getId());
		// Firing the alarm stands in for the minute tick: the small clock has to show the theme
		// set just before it.
		alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
		shadowOf(Looper.getMainLooper()).idle();
		assertSmallClock(small, SmallClockDAO.get().get(1), "HHmm");

		new SmallClockProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
		// Disabling one provider while another still has widgets keeps the alarm.
		assertEquals(1, alarms.getScheduledAlarms().size());
		new ClockProvider1().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
		assertEquals(0, alarms.getScheduledAlarms().size());

		// the process ends with a widget on the home screen; a new one stops the alarm with it
		new ClockProvider1().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
		// The count is set back to zero as after a new process, yet disabling the last widget
		// still cancels the alarm.
		TestApp.resetWidgetCount();
		new ClockProvider1().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
		assertEquals(0, alarms.getScheduledAlarms().size());
	}

	@Test
	public void aDueUpdateReloadsTheStoredCityOrLocation() {
		// AsyncTask work then runs on the calling thread, so the weather loads finish inside place
		// and tick.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		set(R.string.key_city_location, "Rome");
		set(R.string.key_region_location, "Italy");
		set(R.string.key_refresh_interval, "60");
		// Placing the widget with no weather due yet for Rome makes it load, and that load
		// schedules the next update.
		final View view = place(ClockProvider2.class, R.layout.widget_clock_2);
		shadowOf(Looper.getMainLooper()).idle();
		final long next = SettingsPref.getWeatherUpdateTime(app);
		final long wait = next - System.currentTimeMillis();
		// The next update is 60 minutes ahead, rounded down to a whole minute: between 59 and 60
		// minutes away.
		assertTrue(wait > 59 * 60000 && wait <= 60 * 60000 && next / 1000 % 60 == 0);
		tick();
		assertEquals("Rome, Italy", text(view, R.id.txtCity));
		assertEquals("14°", text(view, R.id.txtTemp));
		// A tick before the update is due leaves the update time as it was.
		assertEquals(next, SettingsPref.getWeatherUpdateTime(app));

		// by location: the feed's city for the last fix is stored and shown
		SettingsPref.useCity(app, false);
		// An update time of 0 makes the next tick due, so it reloads by location.
		SettingsPref.setWeatherUpdateTime(app, 0);
		final Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(35.7);
		fix.setLongitude(139.7);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		tick();
		// The first tick stores the city the feed gives for the last fix, and the second tick
		// draws it.
		assertEquals("Tokyo, Japan", SettingsPref.getSettingsCity(app));
		tick();
		assertEquals("Tokyo, Japan", text(view, R.id.txtCity));
	}

	private View place(Class<? extends AppWidgetProvider> provider, int layout) {
		// createWidget sends the provider the broadcasts a home screen sends, so the view returned
		// is drawn.
		return home.getViewFor(home.createWidget(provider, layout));
	}

	/** The minute alarm's broadcast, which every widget provider receives. */
	private void tick() {
		// Every provider registered for this action redraws, not only the one last placed.
		app.sendBroadcast(new Intent(PremiumWidgetProvider.WIDGET_UPDATE));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void set(int key, String value) {
		// commit writes at once, so the widget placed next reads the value.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(key), value).commit();
	}

	/** Paris's temperature, icon (and effect, city where the layout has them), and the two clicks. */
	private void assertWeather(View view, String temp) {
		assertEquals(temp, text(view, R.id.txtTemp));
		assertEquals(R.drawable.icon_partlycloudy, image(view, R.id.imgWeatherIcon));
		if (view.findViewById(R.id.imgEffect) != null) {
			assertEquals(R.drawable.effect_cloud, image(view, R.id.imgEffect));
		}
		if (view.findViewById(R.id.txtCity) != null) {
			assertEquals("Paris, France", text(view, R.id.txtCity));
		}
		view.findViewById(R.id.imgWeatherIcon).performClick();
		// The weather icon opens the video loading screen.
		assertEquals(VideoLoadingWeatherDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		view.findViewById(R.id.imgBgCenter).performClick();
		// The clock's centre opens the system date settings.
		assertEquals("android.settings.DATE_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
	}

	private static void assertClock(View view, PremiumClock theme, String pattern) {
		assertEquals(theme.getBgBottom(), image(view, R.id.imgBgBottom));
		assertEquals(theme.getBgCenter(), image(view, R.id.imgBgCenter));
		// Only some clock layouts have a top background, so it is checked only where the view is
		// present.
		if (view.findViewById(R.id.imgBgTop) != null) {
			assertEquals(theme.getBgTop(), image(view, R.id.imgBgTop));
		}
		assertTime(view, pattern, theme.getZero(), theme.getOne(), theme.getTwo(), theme.getThree(), theme.getFour(),
				theme.getFifth(), theme.getSix(), theme.getSeven(), theme.getEight(), theme.getNine());
	}

	private static void assertSmallClock(View view, SmallClock theme, String pattern) {
		assertEquals(theme.getBgBottom(), image(view, R.id.imgBgBottom));
		assertEquals(theme.getBgTop(), image(view, R.id.imgBgTop));
		assertTime(view, pattern, theme.getZero(), theme.getOne(), theme.getTwo(), theme.getThree(), theme.getFour(),
				theme.getFifth(), theme.getSix(), theme.getSeven(), theme.getEight(), theme.getNine());
	}

	/** The four digit images, read as digits of the theme's set, show this minute or the one before. */
	private static void assertTime(View view, String pattern, Integer... digits) {
		String shown = "";
		for (int id : new int[] { R.id.imgHourLeft, R.id.imgHourRight, R.id.imgMinuteLeft, R.id.imgMinuteRight }) {
			// Each image's resource is looked up in the theme's digits, so the drawable for digit
			// 7 adds "7"; an image that is no digit adds -1 and fails the match.
			shown += Arrays.asList(digits).indexOf(image(view, id));
		}
		final long now = System.currentTimeMillis();
		final SimpleDateFormat format = new SimpleDateFormat(pattern);
		// The previous minute is accepted too, because the minute may change between drawing and
		// checking: "1507" passes at 15:07 and at 15:08.
		assertTrue(shown, shown.equals(format.format(now)) || shown.equals(format.format(now - 60000)));
	}

	private static String day(int index) {
		// The day name that the stored weather gives for that index, which the forecast texts
		// begin with.
		return PremiumWeatherDAO.getPremiumWeather().getWeathers().get(index).getDay();
	}

	private static String now(String pattern) {
		return new SimpleDateFormat(pattern).format(System.currentTimeMillis());
	}

	private static int image(View view, int id) {
		// The drawable remembers the resource id it was created from, so the assertions compare
		// resource ids, not pixels.
		return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
