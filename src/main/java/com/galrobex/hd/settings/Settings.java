package com.galrobex.hd.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.galrobex.hd.base.L;
import com.galrobex.hd.themes.vo.WeatherInterval;
import com.galrobex.hd.utils.DateHelper;

/**
 *
 * Settings access functions class.
 * Purpose of this class is to provide set/get functionality for current settings. 
 * Implementation is using Shared_Preferences way of saving content.
 *
 *
 */
public final class Settings {
	

	
	/**
	 * All values live in this private preferences file, separate from the default preferences used
	 * by SettingsPref, so keys with the same name there do not share values.
	 */
	private static final String PREF_NAME							= "pref.widget";
	private static final String APP_LAUNCHED_FIRST_TIME				= "app.launched.first.time";
	private static final String WEATHER_USE_CITY					= "pref.weather.use.city";
	private static final String WEATHER_SETTINGS_CITY				= "pref.weather.settings.city";
	private static final String WEATHER_CITY						= "pref.weather.city";
	private static final String WEATHER_UPDATE_TIME					= "pref.weather.update.time";
	private static final String WEATHER_UPDATE_INTERVAL				= "pref.weather.update.interval";
	/**
	 * Time format, unit, service and date are each stored as one boolean per option; the setters
	 * write every flag of a group together so that only the chosen one is true.
	 */
	private static final String TIME_12								= "pref.weather.clock.12";
	private static final String TIME_24								= "pref.weather.clock.24";
	private static final String WEATHER_UNIT_FARENHEIT				= "pref.weather.unit.farenheit";
	private static final String WEATHER_UNIT_CELSIUS				= "pref.weather.unit.celsius";
	private static final String WEATHER_SERVICE_WORLD				= "pref.weather.service.world";
	private static final String WEATHER_SERVICE_GOOGLE				= "pref.weather.service.google";
	private static final String WEATHER_DATE_MM_DD_YYYY				= "pref.weather.date.mm.dd.yyyy";
	private static final String WEATHER_DATE_DD_MM_YYYY				= "pref.weather.date.dd.mm.yyyy";
	private static final String WEATHER_DATE_YYYY_MM_DD				= "pref.weather.date.yyyy.mm.dd";

	

	
	private Settings() {
		
	}
	
	/**
	 * Store if application is first launch or not
	 * @param context
	 * @param isFirstLaunch is first launch (true) or not (false)
	 */
	public static void setFirstLaunch(Context context, boolean isFirstLaunch){

		
		// commit writes synchronously on the calling thread; its boolean result is ignored.
		SharedPreferences setPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor mEditor = setPreferences.edit();
		
		mEditor.putBoolean(APP_LAUNCHED_FIRST_TIME, isFirstLaunch);
		
		mEditor.commit();		
	}
	
	/**
	 * Return if application is first launch or not
	 * @param context
	 * @return true if this is first launch, false if otherwise
	 */
	public static boolean isFirstLaunch(Context context){


		SharedPreferences getPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

		// Defaults to true when nothing is stored, so a fresh install reports a first launch.
		return getPreferences.getBoolean(APP_LAUNCHED_FIRST_TIME, true);
	}
	
	/**
	 * Store if application has to use current city
	 * @param context
	 * @param useCity is user city (true) or not (false)
	 */
	public static void useCity(Context context, boolean useCity){


		SharedPreferences setPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor mEditor = setPreferences.edit();
		
		mEditor.putBoolean(WEATHER_USE_CITY, useCity);
		
		mEditor.commit();		
	}
	
	/**
	 * Return if application has to use current city
	 * @param context
	 * @return true if city has to be used, false otherwise
	 */
	public static boolean useCity(Context context) {


		SharedPreferences getPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

		// Defaults to true, so the current city is used until the user turns it off.
		return getPreferences.getBoolean(WEATHER_USE_CITY, true);
	}
	
	/**
	 * Store settings city provided by user
	 * @param context
	 * @param city city name
	 */
	public static void setSettingsCity(Context context, String city) {

		
		SharedPreferences setPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor mEditor = setPreferences.edit();
		
		mEditor.putString(WEATHER_SETTINGS_CITY, city);
		
		mEditor.commit();		
	}
	/**
	 * Return settings city provided by user
	 * @param context
	 * @return city as string
	 */
	public static String getSettingsCity(Context context) {

		
		SharedPreferences getPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

		// Returns null when the user never entered a city, unlike getWeatherCity, which defaults
		// to an empty string.
		return getPreferences.getString(WEATHER_SETTINGS_CITY, null);
	}
	
	/**
	 * Store weather city name
	 * @param context
	 * @param city
	 */
	public static void setWeatherCity(Context context, String city) {

		
		SharedPreferences setPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor mEditor = setPreferences.edit();
		
		mEditor.putString(WEATHER_CITY, city);
		
		mEditor.commit();		
	}
	
	/**
	 * Return weather city name
	 * @param context
	 * @return city as string
	 */
	public static String getWeatherCity(Context context) {

		
		SharedPreferences getPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

		return getPreferences.getString(WEATHER_CITY, "");
	}
	
	/**
	 * Store last weather information update time
	 * @param context
	 * @param timeMillis update time in milliseconds
	 */
	public static void setWeatherUpdateTime(Context context, long timeMillis) {

		
		SharedPreferences setPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor mEditor = setPreferences.edit();

		L.i(DateHelper.getFormattedDate(timeMillis));
		
		mEditor.putLong(WEATHER_UPDATE_TIME, timeMillis);
		
		mEditor.commit();		
	}
	
	/**
	 * Return last weather information update time
	 * @param context
	 * @return update time in milliseconds
	 */
	public static long getWeatherUpdateTime(Context context) {

		
		SharedPreferences getPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

		// Returns 0 when no update was ever stored, which reads as older than any real update
		// time.
		return getPreferences.getLong(WEATHER_UPDATE_TIME, 0L);
	}
	
	
	/**
	 * Store Weather update interval
	 * @param context
	 * @param interval interval to store (saved by its id)
	 */
	public static void setWeatherInterval(Context context, WeatherInterval interval) {

		
		SharedPreferences setPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor mEditor = setPreferences.edit();
		
		// Only the id is stored, so it must match an id defined in WeatherIntervalHolder to be
		// read back.
		mEditor.putInt(WEATHER_UPDATE_INTERVAL, interval.getId());
		
		mEditor.commit();		
	}
	
	/**
	 * Return Weather update interval
	 * @param context
	 * @return stored interval, or null if the stored id is unknown
	 */
	public static WeatherInterval getWeatherInterval(Context context) {

		
		SharedPreferences getPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

		// Defaults to the 30-minute id; a stored id that the holder does not define makes this
		// return null.
		int id = getPreferences.getInt(WEATHER_UPDATE_INTERVAL, WeatherIntervalHolder.ID_30MINUTES);
		
		return WeatherIntervalHolder.INSTANCE.getInterval(id);
	}
	
	/**
	 * Store current time format used in app
	 * @param context
	 * @param settings SettingsTime (TIME12, TIME24)
	 */
	public static void setTimeFormat(Context context, SettingsTime settings) {

		
		SharedPreferences setPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor mEditor = setPreferences.edit();
		
		// A null or unmatched value writes no flags but still commits, leaving the previous choice
		// in place.
		if(settings == SettingsTime.TIME12){
			mEditor.putBoolean(TIME_12, true);
			mEditor.putBoolean(TIME_24, false);
		}
		else if (settings == SettingsTime.TIME24){
			mEditor.putBoolean(TIME_12, false);
			mEditor.putBoolean(TIME_24, true);
		}
		

		mEditor.commit();		
	}
	
	/**
	 * Return current time format used in app
	 * @param context
	 * @return SettingsTime (TIME12, TIME24)
	 */
	public static SettingsTime getTimeFormat(Context context) {

		
		SharedPreferences getPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

		// With both flags unset, TIME_24 defaults to true. TIME_24 is checked first, so it wins if
		// both are true, and 24 hours is also the result when both are false.
		boolean time_12 = getPreferences.getBoolean(TIME_12, false);
		boolean time_24 = getPreferences.getBoolean(TIME_24, true);
		
		SettingsTime defaultSetting = SettingsTime.TIME24;
		
		if(time_24)
			defaultSetting = SettingsTime.TIME24;
		else if (time_12)
			defaultSetting = SettingsTime.TIME12;
		
		return defaultSetting;	
	}
	
	/**
	 * Store weather unit used in app
	 * @param context
	 * @param settings SettingsUnit unit (FARENHEIT, CELSUIS)
	 */
	public static void setWeatherUnit(Context context, SettingsUnit settings) {

		
		SharedPreferences setPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor mEditor = setPreferences.edit();
		
		// Both flags are written so that switching units clears the old one.
		if(settings == SettingsUnit.FARENHEIT){
			mEditor.putBoolean(WEATHER_UNIT_FARENHEIT, true);
			mEditor.putBoolean(WEATHER_UNIT_CELSIUS, false);
		}
		else if (settings == SettingsUnit.CELSIUS){
			mEditor.putBoolean(WEATHER_UNIT_FARENHEIT, false);
			mEditor.putBoolean(WEATHER_UNIT_CELSIUS, true);
		}
		

		mEditor.commit();		
	}
	
	/**
	 * Return weather unit used in app
	 * @param context
	 * @return SettingsUnit unit (FARENHEIT, CELSUIS)
	 */
	public static SettingsUnit getWeatherUnit(Context context) {


		SharedPreferences getPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

		// Celsius is checked first and is also the result when neither flag is set.
		boolean unitF = getPreferences.getBoolean(WEATHER_UNIT_FARENHEIT, false);
		boolean unitC = getPreferences.getBoolean(WEATHER_UNIT_CELSIUS, true);
		
		SettingsUnit defaultSetting = SettingsUnit.CELSIUS;
		
		if(unitC)
			defaultSetting = SettingsUnit.CELSIUS;
		else if (unitF)
			defaultSetting = SettingsUnit.FARENHEIT;
		
		return defaultSetting;	
	}
	
	/**
	 * Return weather service used in app
	 * @param context
	 * @return SettingsWS service (GOOGLE, WORLD)
	 */
	public static SettingsWS getWeatherService(Context context) {

		
		SharedPreferences getPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

		// Google is checked first and is the result when neither flag is set.
		boolean serviceGoogle = getPreferences.getBoolean(WEATHER_SERVICE_GOOGLE, true);
		boolean serviceWorld = getPreferences.getBoolean(WEATHER_SERVICE_WORLD, false);
		
		SettingsWS defaultSetting = SettingsWS.GOOGLE;
		
		if(serviceGoogle)
			defaultSetting = SettingsWS.GOOGLE;
		else if (serviceWorld)
			defaultSetting = SettingsWS.WORLD;
		
		return defaultSetting;	
	}
	
	/**
	 * Store weather service used in app
	 * @param context
	 * @param settings SettingsWS service (GOOGLE, WORLD)
	 */
	public static void setWeatherService(Context context, SettingsWS settings) {

		SharedPreferences setPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor mEditor = setPreferences.edit();
		
		// A null or unmatched value leaves both service flags unchanged.
		if(settings == SettingsWS.GOOGLE){
			mEditor.putBoolean(WEATHER_SERVICE_GOOGLE, true);
			mEditor.putBoolean(WEATHER_SERVICE_WORLD, false);
		}
		else if (settings == SettingsWS.WORLD){
			mEditor.putBoolean(WEATHER_SERVICE_GOOGLE, false);
			mEditor.putBoolean(WEATHER_SERVICE_WORLD, true);
		}
		

		mEditor.commit();		
	}
	
	/**
	 * Return date format used in app
	 * @param context
	 * @return SettingsDate date (MM_DD_YYYY, DD_MM_YYYY, YYYY_MM_DD)
	 */
	public static SettingsDate getWeatherDate(Context context) {


		SharedPreferences getPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

		// DD_MM_YYYY is the default. MM_DD_YYYY is checked first, so it wins if several flags are
		// true; if none are true, the result is DD_MM_YYYY.
		boolean dateMMDDYYYY = getPreferences.getBoolean(WEATHER_DATE_MM_DD_YYYY, false);
		boolean dateDDMMYYYY = getPreferences.getBoolean(WEATHER_DATE_DD_MM_YYYY, true);
		boolean dateYYYYMMDD = getPreferences.getBoolean(WEATHER_DATE_YYYY_MM_DD, false);
		
		SettingsDate defaultSetting = SettingsDate.DD_MM_YYYY;
		
		if(dateMMDDYYYY)
			defaultSetting = SettingsDate.MM_DD_YYYY;
		else if (dateDDMMYYYY)
			defaultSetting = SettingsDate.DD_MM_YYYY;
		else if (dateYYYYMMDD)
			defaultSetting = SettingsDate.YYYY_MM_DD;
		
		return defaultSetting;	
	}
	
	/**
	 * Store date format used in app
	 * @param context
	 * @param settings date SettingsDate (MM_DD_YYYY, DD_MM_YYYY, YYYY_MM_DD)
	 */
	public static void setDateFormat(Context context, SettingsDate settings) {

		
		SharedPreferences setPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor mEditor = setPreferences.edit();
		
		// All three flags are written so that a previously chosen format is cleared.
		if(settings == SettingsDate.DD_MM_YYYY){
			mEditor.putBoolean(WEATHER_DATE_DD_MM_YYYY, true);
			mEditor.putBoolean(WEATHER_DATE_MM_DD_YYYY, false);
			mEditor.putBoolean(WEATHER_DATE_YYYY_MM_DD, false);
		}
		else if (settings == SettingsDate.MM_DD_YYYY){
			mEditor.putBoolean(WEATHER_DATE_DD_MM_YYYY, false);
			mEditor.putBoolean(WEATHER_DATE_MM_DD_YYYY, true);
			mEditor.putBoolean(WEATHER_DATE_YYYY_MM_DD, false);
		}
		else if (settings == SettingsDate.YYYY_MM_DD){
			mEditor.putBoolean(WEATHER_DATE_DD_MM_YYYY, false);
			mEditor.putBoolean(WEATHER_DATE_MM_DD_YYYY, false);
			mEditor.putBoolean(WEATHER_DATE_YYYY_MM_DD, true);
		}
		

		mEditor.commit();		
	}
}
