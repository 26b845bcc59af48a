/*
 * SAX handler for the free World Weather Online reply. Element text is collected between start and
 * end, and endElement decides by tag name where it goes: the query becomes the city, humidity
 * outside any day is kept for the first day, and tags inside a weather element fill the day that
 * startElement made. getWeather is read once parsing is done.
 */
package com.galrobex.hd.weather.parser;

import com.galrobex.hd.utils.ParseUtils;
import com.galrobex.hd.weather.vo.Weather;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the free World Weather Online reply (data: request, current_condition, weather days) into
 * one Weather per day, stored under Weather.WORLD_WEATHER_ID. The city is the request's query;
 * the first day also gets the current humidity. Icon URLs are cut to the symbol name IconHolder
 * uses.
 */
public class WorldWeatherHandler extends DefaultHandler {

	/**
	 * An instance field, so each handler has its own formatter; dates parse to midnight in the
	 * default time zone.
	 */
	private final SimpleDateFormat DATE = new SimpleDateFormat("yyyy-MM-dd");
	private final StringBuilder text = new StringBuilder();
	private final List<Weather> weather = new ArrayList<Weather>();
	private String city;
	private String humidity;
	private Weather day;

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// Reset at every start, so at an element's end the builder holds only the text after its
		// last child, which for a leaf is its full value.
		text.setLength(0);
		if ("weather".equals(qName)) {
			day = new Weather();
			day.setId(Weather.WORLD_WEATHER_ID);
			// The day copies the city known now, so a query element after the weather elements
			// would leave the days without one.
			day.setCity(city);
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		// Trimmed so the indentation between tags is not part of the value.
		final String value = text.toString().trim();
		if ("query".equals(qName)) {
			city = value;
		} else if (day == null) {
			// the current condition: only its humidity is kept
			if ("humidity".equals(qName)) {
				humidity = value;
			}
		} else if ("weather".equals(qName)) {
			// Only the first day gets the humidity read from the current condition.
			if (weather.isEmpty()) {
				day.setHumidity(humidity);
			}
			weather.add(day);
			day = null;
		} else if ("date".equals(qName)) {
			try {
				day.setDate(DATE.parse(value).getTime());
			} catch (ParseException e) {
				// An unparsable date is stored as 0 rather than ending the parse.
				day.setDate(0L);
			}
		} else if ("tempMaxC".equals(qName)) {
			// Temperatures are read in both units straight from the reply, with no conversion.
			day.setTempHighC(ParseUtils.parseInteger(value));
		} else if ("tempMaxF".equals(qName)) {
			day.setTempHighF(ParseUtils.parseInteger(value));
		} else if ("tempMinC".equals(qName)) {
			day.setTempLowC(ParseUtils.parseInteger(value));
		} else if ("tempMinF".equals(qName)) {
			day.setTempLowF(ParseUtils.parseInteger(value));
		} else if ("windspeedMiles".equals(qName)) {
			day.setWindMiles(value);
		} else if ("winddirection".equals(qName)) {
			day.setWindDirection(value);
		} else if ("weatherIconUrl".equals(qName)) {
			day.setIcon(WorldWeatherPremiumHandler.getSymbol(value));
		} else if ("weatherDesc".equals(qName)) {
			day.setCondition(value);
		}
	}

	/**
	 * @return the days read, empty when the reply had none (e.g. an error reply)
	 */
	public List<Weather> getWeather() {
		return weather;
	}
}
