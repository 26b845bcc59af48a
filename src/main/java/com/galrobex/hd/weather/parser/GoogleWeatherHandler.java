/*
 * SAX handler for the Google weather reply, read from data attributes in startElement. Current
 * conditions set inCurrent and keep humidity and wind until the first forecast day ends; each
 * forecast_conditions element builds a day that is finished and listed in endElement. city and
 * unit_system must come before the forecasts, because each day copies the city when created and
 * converts its temperatures with the unit known at that moment. getWeather is read after parsing.
 */
package com.galrobex.hd.weather.parser;

import com.galrobex.hd.utils.DateHelper;
import com.galrobex.hd.utils.ParseUtils;
import com.galrobex.hd.weather.vo.Weather;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the Google weather reply (xml_api_reply/weather) into one Weather per forecast_conditions,
 * stored under Weather.GOOGLE_WEATHER_ID. Every value sits in a data attribute. The days are dated
 * today, tomorrow and so on; the first one also gets the current humidity and wind.
 */
public class GoogleWeatherHandler extends DefaultHandler {

	private final List<Weather> weather = new ArrayList<Weather>();
	private String city;
	/**
	 * unit_system "SI" gives low and high in Celsius, "US" in Fahrenheit.
	 */
	private boolean metric;
	private boolean inCurrent;
	private String humidity;
	private String wind;
	private Weather day;

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// null for elements without a data attribute.
		final String data = attributes.getValue("data");
		if ("current_conditions".equals(qName)) {
			inCurrent = true;
		} else if ("forecast_conditions".equals(qName)) {
			day = new Weather();
			day.setId(Weather.GOOGLE_WEATHER_ID);
			day.setCity(city);
			// The list size is this day's index, so the third forecast element, with two days
			// listed, is dated two days from now.
			day.setDate(DateHelper.addDays(new Date(), weather.size()).getTime());
		} else if ("city".equals(qName)) {
			city = data;
		} else if ("unit_system".equals(qName)) {
			// Any value other than "SI", and a missing unit_system, leaves metric false, so
			// temperatures are read as Fahrenheit.
			metric = "SI".equals(data);
		} else if (inCurrent) {
			if ("humidity".equals(qName)) {
				humidity = data;
			} else if ("wind_condition".equals(qName)) {
				wind = data;
			}
		} else if (day != null) {
			if ("condition".equals(qName)) {
				day.setCondition(data);
			} else if ("icon".equals(qName)) {
				// e.g. /ig/images/weather/sunny.gif, as IconHolder keys it
				day.setIcon(data);
			} else if ("low".equals(qName)) {
				final int low = ParseUtils.parseInteger(data);
				// Both units are stored: the value as given for its own unit and converted for the
				// other.
				day.setTempLowC(metric ? low : ParseUtils.fahrenheitToCelsius(low));
				day.setTempLowF(metric ? ParseUtils.celsiusToFahrenheit(low) : low);
			} else if ("high".equals(qName)) {
				final int high = ParseUtils.parseInteger(data);
				day.setTempHighC(metric ? high : ParseUtils.fahrenheitToCelsius(high));
				day.setTempHighF(metric ? ParseUtils.celsiusToFahrenheit(high) : high);
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if ("current_conditions".equals(qName)) {
			inCurrent = false;
		} else if ("forecast_conditions".equals(qName)) {
			// Only the first day gets the current humidity and wind; if current_conditions came
			// after the forecasts, those values would still be null here.
			if (weather.isEmpty()) {
				day.setHumidity(humidity);
				day.setWind(wind);
			}
			weather.add(day);
			day = null;
		}
	}

	/**
	 * @return the days read, empty when the reply had none
	 */
	public List<Weather> getWeather() {
		return weather;
	}
}
