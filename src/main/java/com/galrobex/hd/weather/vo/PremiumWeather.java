/*
 * Holds a parsed reply as mutable beans: the reply's type and city, one CurrentCondition, and a
 * list of Weather days that each own an Astronomy and a list of Hourly entries. Lists and the
 * Astronomy are created with their owner and handed out live, so the parser fills them in place
 * rather than setting them. Hourly extends CurrentCondition, so code that fills or shows a
 * condition works on an hour too. Numbers left unset read as 0 and strings as null.
 */
package com.galrobex.hd.weather.vo;

import com.galrobex.hd.weather.LanguageHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * One premium feed reply: the requested city, the current condition and the forecast days, each
 * with its astronomy and hourly entries.
 */
public class PremiumWeather {

	/**
	 * The feed's request type, e.g. "City".
	 */
	private String type;
	/**
	 * The feed's request query, e.g. "Paris, France".
	 */
	private String city;
	/**
	 * Null until set; the parser's getWeather uses that to report a reply with no current
	 * condition.
	 */
	private CurrentCondition currentCondition;
	/**
	 * Final and never replaced; getWeathers hands out this same list, so adding to it is how days
	 * are recorded.
	 */
	private final List<Weather> weathers = new ArrayList<Weather>();

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public CurrentCondition getCurrentCondition() {
		return currentCondition;
	}

	/**
	 * Replaces any earlier condition; the parser calls it for each current_condition element, so
	 * the last one read wins.
	 */
	public void setCurrentCondition(CurrentCondition currentCondition) {
		this.currentCondition = currentCondition;
	}

	/**
	 * The forecast days, today first.
	 */
	public List<Weather> getWeathers() {
		return weathers;
	}

	/**
	 * The weather now. The icon URL holds the symbol name only, e.g. wsymbol_0001_sunny.
	 */
	public static class CurrentCondition {
		private String observationTime;
		private int temp_C;
		private int temp_F;
		private int weatherCode;
		private String weatherIconUrl;
		private String weatherDesc;
		private int windspeedMiles;
		private int windspeedKmph;
		private int winddirDegree;
		private String winddir16Point;
		private double precipMM;
		private int humidity;
		private int visibility;
		private int pressure;
		private int cloudcover;

		public String getObservationTime() {
			return observationTime;
		}

		public void setObservationTime(String observationTime) {
			this.observationTime = observationTime;
		}

		public int getTemp_C() {
			return temp_C;
		}

		public void setTemp_C(int temp_C) {
			this.temp_C = temp_C;
		}

		public int getTemp_F() {
			return temp_F;
		}

		public void setTemp_F(int temp_F) {
			this.temp_F = temp_F;
		}

		public int getWeatherCode() {
			return weatherCode;
		}

		public void setWeatherCode(int weatherCode) {
			this.weatherCode = weatherCode;
		}

		/**
		 * The symbol name IconHolder and LanguageHolder use as key.
		 */
		public String getWeatherIconUrl() {
			return weatherIconUrl;
		}

		public void setWeatherIconUrl(String weatherIconUrl) {
			this.weatherIconUrl = weatherIconUrl;
		}

		/**
		 * The description for the device locale, looked up by the symbol name. Where no
		 * translation exists, the feed's own text.
		 */
		public String getWeatherDesc() {
			// LanguageHolder is keyed by the symbol name, so the result depends on weatherIconUrl
			// being set; the feed text is used only when the lookup returns null.
			final String translated = LanguageHolder.INSTANCE.getTranslatedWord(weatherIconUrl);
			return translated != null ? translated : weatherDesc;
		}

		/**
		 * The feed's own text, as stored.
		 */
		public String getFeedWeatherDesc() {
			return weatherDesc;
		}

		public void setWeatherDesc(String weatherDesc) {
			this.weatherDesc = weatherDesc;
		}

		public int getWindspeedMiles() {
			return windspeedMiles;
		}

		public void setWindspeedMiles(int windspeedMiles) {
			this.windspeedMiles = windspeedMiles;
		}

		public int getWindspeedKmph() {
			return windspeedKmph;
		}

		public void setWindspeedKmph(int windspeedKmph) {
			this.windspeedKmph = windspeedKmph;
		}

		public int getWinddirDegree() {
			return winddirDegree;
		}

		public void setWinddirDegree(int winddirDegree) {
			this.winddirDegree = winddirDegree;
		}

		public String getWinddir16Point() {
			return winddir16Point;
		}

		public void setWinddir16Point(String winddir16Point) {
			this.winddir16Point = winddir16Point;
		}

		public double getPrecipMM() {
			return precipMM;
		}

		public void setPrecipMM(double precipMM) {
			this.precipMM = precipMM;
		}

		public int getHumidity() {
			return humidity;
		}

		/**
		 * E.g. 60 gives "60%".
		 */
		public String getFormattedHumidity() {
			return humidity + "%";
		}

		public void setHumidity(int humidity) {
			this.humidity = humidity;
		}

		public int getVisibility() {
			return visibility;
		}

		public void setVisibility(int visibility) {
			this.visibility = visibility;
		}

		public int getPressure() {
			return pressure;
		}

		public void setPressure(int pressure) {
			this.pressure = pressure;
		}

		public int getCloudcover() {
			return cloudcover;
		}

		public void setCloudcover(int cloudcover) {
			this.cloudcover = cloudcover;
		}
	}

	/**
	 * One forecast day. A new one has no date, an empty Astronomy and no hourly entries.
	 */
	public static class Weather {
		/**
		 * One formatter each per Weather, since SimpleDateFormat is not thread-safe.
		 */
		private final SimpleDateFormat DATE = new SimpleDateFormat("yyyy-MM-dd");
		/**
		 * EEE gives the abbreviated weekday in the default locale at construction; getDate must
		 * hold a yyyy-MM-dd date for getDay to use it.
		 */
		private final SimpleDateFormat DAY = new SimpleDateFormat("EEE");
		/**
		 * As the feed gives it, e.g. "2012-12-15".
		 */
		private String date;
		/**
		 * Created with the day and never replaced, so its setters are the only way to fill it.
		 */
		private final Astronomy astronomy = new Astronomy();
		private int maxtempC;
		private int maxtempF;
		private int mintempC;
		private int mintempF;
		private final List<Hourly> hourlies = new ArrayList<Hourly>();

		public String getDate() {
			return date;
		}

		public void setDate(String date) {
			this.date = date;
		}

		/**
		 * The short day name of the date in the default locale, e.g. "Sat"; "-" without a date.
		 */
		public String getDay() {
			// Without a date there is nothing to parse, so the placeholder is returned before the
			// formatters are used.
			if (date == null) {
				return "-";
			}
			try {
				// Parse, then format, e.g. 2012-12-17 gives Mon in an English locale. Parsing is
				// lenient by default, so 2012-13-01 rolls over to a January date instead of
				// failing, and text after the date is ignored.
				return DAY.format(DATE.parse(date));
			} catch (ParseException e) {
				// Text that does not start with a yyyy-MM-dd date, e.g. 15.12.2012, throws
				// ParseException and gets the same placeholder.
				return "-";
			}
		}

		public Astronomy getAstronomy() {
			return astronomy;
		}

		public int getMaxtempC() {
			return maxtempC;
		}

		public void setMaxtempC(int maxtempC) {
			this.maxtempC = maxtempC;
		}

		public int getMaxtempF() {
			return maxtempF;
		}

		public void setMaxtempF(int maxtempF) {
			this.maxtempF = maxtempF;
		}

		public int getMintempC() {
			return mintempC;
		}

		public void setMintempC(int mintempC) {
			this.mintempC = mintempC;
		}

		public int getMintempF() {
			return mintempF;
		}

		public void setMintempF(int mintempF) {
			this.mintempF = mintempF;
		}

		/**
		 * The day's hours in feed order, 0 to 2100.
		 */
		public List<Hourly> getHourlies() {
			return hourlies;
		}
	}

	/**
	 * Sun and moon times of a day, as the feed gives them, e.g. "07:40 AM".
	 */
	public static class Astronomy {
		private String sunrise;
		private String sunset;
		private String moonrise;
		private String moonset;

		public String getSunrise() {
			return sunrise;
		}

		public void setSunrise(String sunrise) {
			this.sunrise = sunrise;
		}

		public String getSunset() {
			return sunset;
		}

		public void setSunset(String sunset) {
			this.sunset = sunset;
		}

		public String getMoonrise() {
			return moonrise;
		}

		public void setMoonrise(String moonrise) {
			this.moonrise = moonrise;
		}

		public String getMoonset() {
			return moonset;
		}

		public void setMoonset(String moonset) {
			this.moonset = moonset;
		}
	}

	/**
	 * One hour of a forecast day: the same fields as the current condition, with the feed's time
	 * in place of the observation time.
	 */
	public static class Hourly extends CurrentCondition {
		/**
		 * Hours times 100, e.g. 0, 300, ..., 2100.
		 */
		private int time;

		public int getTime() {
			return time;
		}

		public void setTime(int time) {
			this.time = time;
		}

		/**
		 * E.g. 0 gives "00:00", 1500 gives "15:00".
		 */
		public String getFormattedTime() {
			// time / 100 gives the hours and time % 100 the minutes, each padded to two digits,
			// e.g. 930 gives 09:30.
			return String.format("%02d:%02d", time / 100, time % 100);
		}
	}
}
