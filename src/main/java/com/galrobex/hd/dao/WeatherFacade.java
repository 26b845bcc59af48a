package com.galrobex.hd.dao;

import android.content.Context;
import android.location.Location;

import com.galrobex.hd.base.L;
import com.galrobex.hd.weather.parser.GeoHandler;
import com.galrobex.hd.weather.parser.GoogleWeatherHandler;
import com.galrobex.hd.weather.parser.WorldWeatherHandler;
import com.galrobex.hd.weather.parser.WorldWeatherPremiumHandler;
import com.galrobex.hd.weather.vo.PremiumWeather;
import com.galrobex.hd.weather.vo.Weather;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * Service for loading weather information.
 */
public final class WeatherFacade  {

	/**
	 * Reads only the cached rows stored under ID 2, the set loadWW replaces. There is no network
	 * access.
	 */
	public static List<Weather> getWeather(Context ctx) {
		return WeatherDAO.get(Weather.WORLD_WEATHER_ID);
	}

	/**
	 * Loads weather data for the city at the given location.
	 *
	 * @param location  the location to resolve the city from.
	 * @return  list of Weather objects.
	 */
	public static List<Weather> loadGoogleWeather(final Location location) {
		// If the city cannot be resolved, loadCityFromLocation returns an empty string, so the
		// request then carries an empty city.
		return loadGoogleWeather(loadCityFromLocation(location));
	}

	public static List<Weather> loadGoogleWeather(String city) {
		try {
			// The city is encoded so that spaces and non-ASCII letters survive in the query
			// string, e.g. "New York" becomes "New+York". If encoding fails, the raw city is used.
			city = URLEncoder.encode(city, "UTF-8");
		} catch (UnsupportedEncodingException ex) {
			L.w(ex.toString());
		}

		// The response language follows the device locale.
		String url = "http://www.google.com/ig/api?weather=" + city + "&ie=utf-8&oe=utf-8&hl=" + Locale.getDefault().getLanguage();
		return loadGW(url);
	}

	/**
	 * Loads weather data from the given url and stores it.
	 *
	 * @param url  the full request url.
	 * @return  list of Weather objects.
	 */
	public static List<Weather> loadGW(final String url) {
		// Parse errors are only logged and never rethrown. Whatever the handler collected before
		// the failure is still returned and saved.
		L.i("Loading weather: " + url);

		final SAXParserFactory factory = SAXParserFactory.newInstance();
		final GoogleWeatherHandler handler = new GoogleWeatherHandler();
		try {
			final SAXParser saxParser = factory.newSAXParser();
			saxParser.parse(url, handler);
		} catch (ParserConfigurationException e) {
			L.e(e.toString());
		} catch (SAXException e) {
			L.e(e.toString());
		} catch (IOException e) {
			L.e(e.toString());
		}
		List<Weather> list = handler.getWeather();
		// Old rows under ID 1 are deleted only when new data arrived, so a failed download keeps
		// the previous cache.
		if (list.size() != 0) {
			if (list.size() > 0)
				WeatherDAO.remove(Weather.GOOGLE_WEATHER_ID);
			L.i("Saving google weather elements: " + list.size());
			// Each save opens and closes the database on its own; the saves are not wrapped in a
			// transaction.
			for (Weather w : list) {
				WeatherDAO.save(w);
			}
		}
		return list;
	}

	public static List<Weather> loadWorldWeather(final Location location) {
		return loadWorldWeather(loadCityFromLocation(location));
	}

	public static List<Weather> loadWorldWeather(String city) {
		try {
			city = URLEncoder.encode(city, "UTF-8");
		} catch (UnsupportedEncodingException ex) {
			L.w(ex.toString());
		}

		String url = "http://free.worldweatheronline.com/feed/weather.ashx?q=" + city + "&format=xml&num_of_days=4&key=YOUR_WORLD_WEATHER_KEY";
		return loadWW(url);
	}

	/**
	 * Loads weather data from the given url and stores it.
	 *
	 * @param url  the full request url.
	 * @return  list of Weather objects.
	 */
	public static List<Weather> loadWW(final String url) {
		// the api key is masked in the log
		L.i("Loading weather: " + url.replaceAll("key=[^&]*", "key=***"));

		final SAXParserFactory factory = SAXParserFactory.newInstance();
		final WorldWeatherHandler handler = new WorldWeatherHandler();
		try {
			final SAXParser saxParser = factory.newSAXParser();
			saxParser.parse(url, handler);
		} catch (ParserConfigurationException e) {
			L.e(e.toString());
		} catch (SAXException e) {
			L.e(e.toString());
		} catch (IOException e) {
			L.e(e.toString());
		}
		List<Weather> list = handler.getWeather();
		if (list.size() != 0) {
			// Same rule as loadGW, but this set is stored under ID 2, the one getWeather reads.
			if (list.size() > 0)
				WeatherDAO.remove(Weather.WORLD_WEATHER_ID);
			L.i("Saving world weather elements: " + list.size());
			for (Weather w : list) {
				WeatherDAO.save(w);
			}
		}
		return list;
	}

	public static PremiumWeather loadPremiumWorldWeather(final Location location) {
		return loadPremiumWorldWeather(loadCityFromLocation(location), null);
	}

	public static PremiumWeather loadPremiumWorldWeather(String city, String region) {
		try {
			city = URLEncoder.encode(city, "UTF-8");
			if (region != null) {
				region = URLEncoder.encode(region, "UTF-8");
			}
		} catch (UnsupportedEncodingException ex) {
			L.w(ex.toString());
		}

		// The region, encoded like the city, is appended after a comma only when it is non-empty,
		// e.g. city "Paris" and region "France" give q=Paris,France.
		String url = "http://www.worldweatheronline.com/feed/premium-weather-v2.ashx?q=" + city + ((region != null && !region.isEmpty()) ? "," + region : "") + "&key=YOUR_PREMIUM_KEY&feedkey=YOUR_FEED_KEY&format=xml";
		return loadPWW(url);
	}

	/**
	 * Loads premium weather data from the given url and stores it.
	 *
	 * @param url - the full request url.
	 * @return  PremiumWeather object.
	 */
	public static PremiumWeather loadPWW(final String url) {
		// the api keys are masked in the log
		L.i("Loading weather: " + url.replaceAll("key=[^&]*", "key=***"));

		final SAXParserFactory factory = SAXParserFactory.newInstance();
		final WorldWeatherPremiumHandler handler = new WorldWeatherPremiumHandler();
		try {
			final SAXParser saxParser = factory.newSAXParser();
			saxParser.parse(url, handler);
		} catch (ParserConfigurationException e) {
			L.e(e.toString());
		} catch (SAXException e) {
			L.e(e.toString());
		} catch (IOException e) {
			L.e(e.toString());
		}
		PremiumWeather weather = handler.getWeather();
		// A null result leaves the stored premium weather untouched. Otherwise all old data is
		// removed first, so only the latest set is kept.
		if (weather != null) {
			PremiumWeatherDAO.removeAll();
			L.i("Saving premium world weather elements");
			PremiumWeatherDAO.save(weather);
		}
		return weather;
	}

	/**
	 * Loads city info from latitude and longitude
	 *
	 * @param location  the location to resolve.
	 * @return  the city name, or an empty string if none was found.
	 */
	private static String loadCityFromLocation(final Location location) {
		// The coordinates are sent as "lat,lng", e.g. 48.85,2.35.
		final StringBuilder url = new StringBuilder("http://maps.google.com/maps/geo?q=");
		url.append(location.getLatitude());
		url.append(",");
		url.append(location.getLongitude());
		url.append("&output=xml");

		L.i(url.toString());

		final SAXParserFactory factory = SAXParserFactory.newInstance();
		final GeoHandler handler = new GeoHandler();
		try {
			final SAXParser saxParser = factory.newSAXParser();
			saxParser.parse(url.toString(), handler);
		} catch (ParserConfigurationException e) {
			L.e(e.toString());
		} catch (SAXException e) {
			L.e(e.toString());
		} catch (IOException e) {
			L.e(e.toString());
		}

		String result = handler.getResult();
		L.i("Got city from location: " + result);
		// Null becomes "" so the load methods can pass the city straight to URLEncoder.
		if (result == null) result = "";
		return result;
	}

}
