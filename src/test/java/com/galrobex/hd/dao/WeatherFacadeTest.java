/*
 * Checks WeatherFacade and the weather tasks against the feed started before each test: results
 * come back from each call and are also stored, where the DAOs read them later. The premium feed
 * is stored through PremiumWeatherDAO; the free feed is stored under set 2 and the Google feed
 * under set 1 in WeatherDAO, and a failed load leaves stored data unchanged. The tasks are run
 * with onPostExecute overridden to copy the result into a field that run returns. The helpers
 * rebuild every expected value from a city's base temperature using DAY_SHIFT and fahrenheit.
 */
package com.galrobex.hd.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.AsyncTask;
import android.os.Looper;

import com.galrobex.hd.Feed;
import com.galrobex.hd.tasks.LoadPremiumWeatherTask;
import com.galrobex.hd.tasks.LoadWeatherTask;
import com.galrobex.hd.utils.LocationUtils;
import com.galrobex.hd.weather.LanguageHolder;
import com.galrobex.hd.weather.vo.PremiumWeather;
import com.galrobex.hd.weather.vo.Weather;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The weather feeds through WeatherFacade with the feed stand-in running. Expected values come
 * from the stand-in's city table: a base temperature per city, the days 0, +2, -1, +1 from it with
 * high and low 4 degrees around, hours 4 degrees up at 15:00 and down at 3:00.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherFacadeTest {

	/**
	 * Index is the day from today: day 2 of a city at 9 degrees is centred on 8.
	 */
	private static final int[] DAY_SHIFT = { 0, 2, -1, 1 };

	/**
	 * Captured when the test instance is built, so restoreLocale puts back the locale in use
	 * before the test changed it.
	 */
	private final Locale locale = Locale.getDefault();
	/**
	 * Written on the main looper by the tasks' onPostExecute overrides and read by run after
	 * idling.
	 */
	private Object posted;

	@Before
	public void startFeed() throws Exception {
		Feed.start();
	}

	@After
	public void restoreLocale() {
		Locale.setDefault(locale);
	}

	@Test
	public void premiumFeedByCityAndByLocationIsStoredAndAnUnknownCityKeepsIt() throws Exception {
		assertPremium(WeatherFacade.loadPremiumWorldWeather("Paris", "France"), "Paris, France", 9, 76, "wsymbol_0002_sunny_intervals", "Partly Cloudy");
		// The same values read back through the DAO show that the load also stored them.
		assertPremium(PremiumWeatherDAO.getPremiumWeather(), "Paris, France", 9, 76, "wsymbol_0002_sunny_intervals", "Partly Cloudy");

		final Location nearLondon = new Location("gps");
		nearLondon.setLatitude(51.4);
		nearLondon.setLongitude(-0.3);
		// onPostExecute is overridden so that run can hand back exactly what the task posted.
		final LoadPremiumWeatherTask task = new LoadPremiumWeatherTask() {
			@Override
			protected void onPostExecute(PremiumWeather result) {
				posted = result;
			}
		};
		task.setLocation(nearLondon);
		// A fix near London is resolved by the feed to "London, United Kingdom", with its own
		// weather values.
		assertPremium((PremiumWeather) run(task), "London, United Kingdom", 7, 82, "wsymbol_0017_cloudy_with_light_rain", "Light rain");
		assertPremium(PremiumWeatherDAO.getPremiumWeather(), "London, United Kingdom", 7, 82, "wsymbol_0017_cloudy_with_light_rain", "Light rain");

		// An unknown city makes the load return null, and the stored weather stays London's.
		assertNull(WeatherFacade.loadPremiumWorldWeather("Atlantis", "Nowhere"));
		assertPremium(PremiumWeatherDAO.getPremiumWeather(), "London, United Kingdom", 7, 82, "wsymbol_0017_cloudy_with_light_rain", "Light rain");
	}

	@Test
	public void freeFeedIsStoredUnderSet2AndGoogleFeedUnderSet1() throws Exception {
		final LoadWeatherTask task = new LoadWeatherTask() {
			@Override
			protected void onPostExecute(List<Weather> result) {
				posted = result;
			}
		};
		task.setCity("Rome");
		// The free feed's days carry set id 2, and the list that getWeather returns is the same
		// stored set.
		assertDays((List<Weather>) run(task), 2, "Rome, Italy", 14, "wsymbol_0003_white_cloud", "Cloudy");
		assertDays(WeatherFacade.getWeather(RuntimeEnvironment.getApplication()), 2, "Rome, Italy", 14, "wsymbol_0003_white_cloud", "Cloudy");
		// Humidity is kept as the feed's bare string here, unlike the Google feed's labelled text
		// further down.
		assertEquals("65", WeatherFacade.getWeather(RuntimeEnvironment.getApplication()).get(0).getHumidity());

		assertDays(WeatherFacade.loadWorldWeather("Tokyo"), 2, "Tokyo, Japan", -1, "wsymbol_0011_light_snow_showers", "Patchy light snow");
		assertDays(WeatherFacade.getWeather(RuntimeEnvironment.getApplication()), 2, "Tokyo, Japan", -1, "wsymbol_0011_light_snow_showers", "Patchy light snow");
		// An unknown city gives an empty list, not null, and set 2 keeps Tokyo.
		assertTrue(WeatherFacade.loadWorldWeather("Atlantis").isEmpty());
		assertEquals("Tokyo, Japan", WeatherFacade.getWeather(RuntimeEnvironment.getApplication()).get(0).getCity());

		// The Google feed names the region twice as "New York, New York", uses image paths as
		// icons, and is stored under set 1.
		assertDays(WeatherFacade.loadGoogleWeather("New York"), 1, "New York, New York", 3, "/ig/images/weather/sunny.gif", "Sunny");
		assertDays(WeatherDAO.get(1), 1, "New York, New York", 3, "/ig/images/weather/sunny.gif", "Sunny");
		// The Google feed keeps humidity and wind as labelled text.
		assertEquals("Humidity: 55%", WeatherDAO.get(1).get(0).getHumidity());
		assertEquals("Wind: NW at 15 mph", WeatherDAO.get(1).get(0).getWind());
		assertDays(WeatherFacade.loadGoogleWeather("Tokyo"), 1, "Tokyo, Tokyo", -1, "/ig/images/weather/snow.gif", "Patchy light snow");
		assertDays(WeatherDAO.get(1), 1, "Tokyo, Tokyo", -1, "/ig/images/weather/snow.gif", "Patchy light snow");
		// Google loads write only set 1, so set 2 still holds the free feed's Tokyo.
		assertEquals("Tokyo, Japan", WeatherFacade.getWeather(RuntimeEnvironment.getApplication()).get(0).getCity());
	}

	@Test
	public void conditionTextsFollowTheLocaleWithTheFeedTextAsFallback() {
		WeatherFacade.loadPremiumWorldWeather("Paris", "France");
		final PremiumWeather stored = PremiumWeatherDAO.getPremiumWeather();
		// A day-1 hourly entry is checked beside the current condition to show that both translate
		// the same way.
		final PremiumWeather.Hourly hour = stored.getWeathers().get(1).getHourlies().get(2);

		// getWeatherDesc translates on each call using the default locale at that moment, so
		// changing the locale alone changes the text.
		Locale.setDefault(Locale.ITALY);
		assertEquals("Nuvole sparse", stored.getCurrentCondition().getWeatherDesc());
		assertEquals("Nuvole sparse", hour.getWeatherDesc());
		Locale.setDefault(Locale.ENGLISH);
		// English gives back the feed's own text, the same as getFeedWeatherDesc.
		assertEquals("Partly Cloudy", stored.getCurrentCondition().getWeatherDesc());
		assertEquals("Partly Cloudy", hour.getWeatherDesc());
		Locale.setDefault(new Locale("da", "DK"));
		// Translation can be looked up straight from an icon name.
		assertEquals("Klart", LanguageHolder.INSTANCE.getTranslatedWord("wsymbol_0008_clear_sky_night"));
	}

	@Test
	public void theRegionIsSentEncodedLikeTheCity() {
		assertEquals("Paris, France", WeatherFacade.loadPremiumWorldWeather("Paris", "Ile de France & Co").getCity());
		// The request is read from the log: the region is form-encoded as the city is, so spaces
		// become + and & becomes %26.
		assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("?q=Paris,Ile+de+France+%26+Co&key=")));
	}

	@Test
	public void aGoogleWeatherPointIsInMillionthsOfADegree() {
		// The point is degrees times one million as an integer string: 48.8566 gives 48856600, and
		// the sign is kept for -122.4194.
		assertEquals("48856600", LocationUtils.getGoogleWeatherPoint(48.8566));
		assertEquals("5500000", LocationUtils.getGoogleWeatherPoint(5.5));
		assertEquals("-122419400", LocationUtils.getGoogleWeatherPoint(-122.4194));
	}

	/** Runs the task as the app does and returns what onPostExecute got. */
	private Object run(AsyncTask<Void, Void, ?> task) throws Exception {
		// get waits up to 10 s for the background work and throws TimeoutException if it runs
		// longer; onPostExecute is posted to the main looper, so that runs only when the looper is
		// idled.
		task.execute();
		task.get(10, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
		return posted;
	}

	private static int fahrenheit(int celsius) {
		// celsius * 9 is integer math and the division by 5f is float: 9 gives 16.2 + 32 = 48.2,
		// which rounds to 48, and -1 gives 30.2, which rounds to 30.
		return Math.round(celsius * 9 / 5f + 32);
	}

	private static void assertPremium(PremiumWeather weather, String city, int tempC, int humidity, String symbol, String desc) {
		assertEquals(city, weather.getCity());
		final PremiumWeather.CurrentCondition now = weather.getCurrentCondition();
		assertEquals(tempC, now.getTemp_C());
		assertEquals(fahrenheit(tempC), now.getTemp_F());
		assertEquals(humidity, now.getHumidity());
		assertEquals(symbol, now.getWeatherIconUrl());
		assertEquals(desc, now.getFeedWeatherDesc());
		assertEquals(4, weather.getWeathers().size());
		for (int d = 0; d < 4; d++) {
			final PremiumWeather.Weather day = weather.getWeathers().get(d);
			// Example for Paris at 9 on day 1: the shift of 2 gives mid 11, max 15 C and a minimum
			// of 7 C, which is 44.6, so 45 F.
			final int mid = tempC + DAY_SHIFT[d];
			assertEquals(LocalDate.now().plusDays(d).toString(), day.getDate());
			// Sunrise and sunset move a minute per day: 07:30 AM on day 0 and 07:33 AM on day 3.
			assertEquals(String.format("07:%02d AM", 30 + d), day.getAstronomy().getSunrise());
			assertEquals(String.format("05:%02d PM", 10 + d), day.getAstronomy().getSunset());
			assertEquals(mid + 4, day.getMaxtempC());
			assertEquals(fahrenheit(mid - 4), day.getMintempF());
			assertEquals(8, day.getHourlies().size());
			for (int h = 0; h < 8; h++) {
				// Eight hourly entries every three hours, timed 0, 300, …, 2100.
				assertEquals(h * 300, day.getHourlies().get(h).getTime());
				assertEquals(symbol, day.getHourlies().get(h).getWeatherIconUrl());
			}
			// Entry 1 is 3:00, the low at mid - 4; entry 5 is 15:00, the high at mid + 4.
			assertEquals(mid - 4, day.getHourlies().get(1).getTemp_C());
			assertEquals(fahrenheit(mid + 4), day.getHourlies().get(5).getTemp_F());
		}
	}

	/** The four days of set id; Celsius of the Google feed come from its Fahrenheit, truncated. */
	private static void assertDays(List<Weather> days, int id, String city, int tempC, String icon, String condition) {
		assertEquals(4, days.size());
		for (int d = 0; d < 4; d++) {
			final Weather day = days.get(d);
			final int high = tempC + DAY_SHIFT[d] + 4;
			final int low = tempC + DAY_SHIFT[d] - 4;
			assertEquals(id, day.getId());
			assertEquals(city, day.getCity());
			assertEquals(condition, day.getCondition());
			assertEquals(icon, day.getIcon());
			assertEquals(LocalDate.now().plusDays(d), Instant.ofEpochMilli(day.getDate()).atZone(ZoneId.systemDefault()).toLocalDate());
			assertEquals(fahrenheit(high), day.getTempHighF());
			assertEquals(fahrenheit(low), day.getTempLowF());
			// Set 2 stores Celsius as given; set 1 derives it from Fahrenheit and truncates. New
			// York at 3 on day 0 has a high of 7 C, which is 45 F, and (45 - 32) / 1.8 = 7.2
			// truncates to 7.
			assertEquals(id == 2 ? high : (int) ((fahrenheit(high) - 32) / 1.8), day.getTempHighC());
		}
	}
}
