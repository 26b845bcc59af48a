/*
 * Turns SAX events for a weather XML reply into one PremiumWeather graph. startElement creates the
 * current condition, each forecast day and each hour as its element opens, and links it into the
 * result at once. characters collects text, and endElement sends the trimmed text by element name
 * to the reply, to the open condition or hour, or to the latest day. The fields condition and day
 * keep that position between callbacks, so the handler expects one document read in order and
 * keeps its result for getWeather.
 */
package com.galrobex.hd.weather.parser;

import com.galrobex.hd.utils.ParseUtils;
import com.galrobex.hd.weather.vo.PremiumWeather;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the premium World Weather Online reply (data: request, current_condition, weather days
 * with astronomy and hourly entries) into a PremiumWeather. Icon URLs are cut to the symbol name
 * IconHolder uses, e.g. wsymbol_0001_sunny.
 */
public class WorldWeatherPremiumHandler extends DefaultHandler {

	/**
	 * Reset at every element start, so at an element's end it holds only the text read since the
	 * latest element opened; a leaf's end sees just its own text, even when characters delivers it
	 * in several pieces.
	 */
	private final StringBuilder text = new StringBuilder();
	private final PremiumWeather weather = new PremiumWeather();
	/**
	 * The current condition or the hour being read, null outside them.
	 */
	private PremiumWeather.CurrentCondition condition;
	/**
	 * The latest forecast day. It is never cleared, so it stays on the last day after its weather
	 * element closes.
	 */
	private PremiumWeather.Weather day;

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		text.setLength(0);
		if ("current_condition".equals(qName)) {
			condition = new PremiumWeather.CurrentCondition();
			weather.setCurrentCondition(condition);
		} else if ("weather".equals(qName)) {
			day = new PremiumWeather.Weather();
			weather.getWeathers().add(day);
		} else if ("hourly".equals(qName)) {
			final PremiumWeather.Hourly hourly = new PremiumWeather.Hourly();
			// Assumes hourly sits inside a weather element, so day must already be set here; the
			// new hour takes condition fields until it closes.
			day.getHourlies().add(hourly);
			condition = hourly;
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		final String value = text.toString().trim();
		// Closing either container clears condition, so day fields that follow an hour are not
		// taken as condition fields.
		if ("current_condition".equals(qName) || "hourly".equals(qName)) {
			condition = null;
		} else if ("type".equals(qName)) {
			weather.setType(value);
		} else if ("query".equals(qName)) {
			weather.setCity(value);
		} else if (condition != null) {
			endConditionElement(qName, value);
		} else if (day != null) {
			endDayElement(qName, value);
		}
	}

	private void endConditionElement(String qName, String value) {
		if ("observation_time".equals(qName)) {
			condition.setObservationTime(value);
		} else if ("time".equals(qName)) {
			((PremiumWeather.Hourly) condition).setTime(ParseUtils.parseInteger(value));
		} else if ("temp_C".equals(qName) || "tempC".equals(qName)) {
			// Both spellings fill the same field, so temperatures are read under either element
			// name.
			condition.setTemp_C(ParseUtils.parseInteger(value));
		} else if ("temp_F".equals(qName) || "tempF".equals(qName)) {
			condition.setTemp_F(ParseUtils.parseInteger(value));
		} else if ("weatherCode".equals(qName)) {
			condition.setWeatherCode(ParseUtils.parseInteger(value));
		} else if ("weatherIconUrl".equals(qName)) {
			condition.setWeatherIconUrl(getSymbol(value));
		} else if ("weatherDesc".equals(qName)) {
			condition.setWeatherDesc(value);
		} else if ("windspeedMiles".equals(qName)) {
			condition.setWindspeedMiles(ParseUtils.parseInteger(value));
		} else if ("windspeedKmph".equals(qName)) {
			condition.setWindspeedKmph(ParseUtils.parseInteger(value));
		} else if ("winddirDegree".equals(qName)) {
			condition.setWinddirDegree(ParseUtils.parseInteger(value));
		} else if ("winddir16Point".equals(qName)) {
			condition.setWinddir16Point(value);
		} else if ("precipMM".equals(qName)) {
			condition.setPrecipMM(ParseUtils.parseDouble(value));
		} else if ("humidity".equals(qName)) {
			condition.setHumidity(ParseUtils.parseInteger(value));
		} else if ("visibility".equals(qName)) {
			condition.setVisibility(ParseUtils.parseInteger(value));
		} else if ("pressure".equals(qName)) {
			condition.setPressure(ParseUtils.parseInteger(value));
		} else if ("cloudcover".equals(qName)) {
			condition.setCloudcover(ParseUtils.parseInteger(value));
		}
	}

	private void endDayElement(String qName, String value) {
		if ("date".equals(qName)) {
			day.setDate(value);
		} else if ("sunrise".equals(qName)) {
			day.getAstronomy().setSunrise(value);
		} else if ("sunset".equals(qName)) {
			day.getAstronomy().setSunset(value);
		} else if ("moonrise".equals(qName)) {
			day.getAstronomy().setMoonrise(value);
		} else if ("moonset".equals(qName)) {
			day.getAstronomy().setMoonset(value);
		} else if ("maxtempC".equals(qName)) {
			day.setMaxtempC(ParseUtils.parseInteger(value));
		} else if ("maxtempF".equals(qName)) {
			day.setMaxtempF(ParseUtils.parseInteger(value));
		} else if ("mintempC".equals(qName)) {
			day.setMintempC(ParseUtils.parseInteger(value));
		} else if ("mintempF".equals(qName)) {
			day.setMintempF(ParseUtils.parseInteger(value));
		}
	}

	/**
	 * The file name without its extension, e.g. http://.../wsymbol_0001_sunny.png gives
	 * wsymbol_0001_sunny.
	 */
	static String getSymbol(String iconUrl) {
		final String name = iconUrl.substring(iconUrl.lastIndexOf('/') + 1);
		final int dot = name.lastIndexOf('.');
		// Only the last dot is cut, e.g. a.b.png gives a.b. With no slash, lastIndexOf gives -1
		// and the cut starts at 0; with no dot, the name is returned as is.
		return dot < 0 ? name : name.substring(0, dot);
	}

	/**
	 * @return the weather read, or null when the reply had none (e.g. an error reply)
	 */
	public PremiumWeather getWeather() {
		// A reply without a current_condition element counts as no weather, even if days or the
		// city were read.
		return weather.getCurrentCondition() == null ? null : weather;
	}
}
