package com.galrobex.hd.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.galrobex.hd.R;
import com.galrobex.hd.base.L;
import com.galrobex.hd.utils.DateHelper;

/**
 *
 * Settings access functions class.
 * Purpose of this class is to provide set/get functionality for current settings. 
 * Implementation is using Shared_Preferences way of saving content.
 *
 *
 */
public final class SettingsPref {


	/**
	 * These keys are read from the default shared preferences, not from the file used by Settings,
	 * so identical key names hold separate values.
	 */
	private static final String APP_LAUNCHED_FIRST_TIME				= "app.launched.first.time";
	private static final String WEATHER_UPDATE_TIME					= "pref.weather.update.time";
	private static final String BACKGROUND_VIDEO					= "app.background";

	
	private SettingsPref() {
		
	}
	
	/**
	 * Store if application is first launch or not
	 * @param context
	 * @param isFirstLaunch is first launch (true) or not (false)
	 */
	public static void setFirstLaunch(Context context, boolean isFirstLaunch){

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor mEditor = prefs.edit();
		
		mEditor.putBoolean(APP_LAUNCHED_FIRST_TIME, isFirstLaunch);
		
		mEditor.commit();		
	}
	
	/**
	 * Return if application is first launch or not
	 * @param context
	 * @return true if this is first launch, false if otherwise
	 */
	public static boolean isFirstLaunch(Context context){

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean(APP_LAUNCHED_FIRST_TIME, true);
	}
	
	/**
	 * Store if application has to use current city
	 * @param context
	 * @param useCity is user city (true) or not (false)
	 */
	public static void useCity(Context context, boolean useCity){


		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor mEditor = prefs.edit();
		
		// The stored flag is inverted: key_my_location is true when the current city is not used,
		// so useCity(true) stores false.
		mEditor.putBoolean(context.getString(R.string.key_my_location), !useCity);
		
		mEditor.commit();		
	}
	
	/**
	 * Return if application has to use current city
	 * @param context
	 * @return true if city has to be used, false otherwise
	 */
	public static boolean useCity(Context context) {


		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// An unset key reads as false, which after inversion means the current city is used by
		// default.
		boolean isCity = prefs.getBoolean(context.getString(R.string.key_my_location), false);
				
		return !isCity;	
	}
	
	/**
	 * Store settings city provided by user
	 * @param context
	 * @param city city name
	 */
	public static void setSettingsCity(Context context, String city) {

		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor mEditor = prefs.edit();
		
		mEditor.putString(context.getString(R.string.key_city_location), city);
		
		mEditor.commit();		
	}
	
	/**
	 * Store settings region provided by user
	 * @param context
	 * @param region region name
	 */
	public static void setSettingsRegion(Context context, String region) {


		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor mEditor = prefs.edit();
		
		mEditor.putString(context.getString(R.string.key_region_location), region);
		
		mEditor.commit();		
	}
	/**
	 * Return settings city provided by user
	 * @param context
	 * @return city as string
	 */
	public static String getSettingsCity(Context context) {

		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

		// Returns null until the user enters a city.
		return prefs.getString(context.getString(R.string.key_city_location), null);
	}	
	/**
	 * Return settings region provided by user
	 * @param context
	 * @return region as string
	 */
	public static String getSettingsRegion(Context context) {


		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

		return prefs.getString(context.getString(R.string.key_region_location), null);
	}	

	/**
	 * Store last weather information update time
	 * @param context
	 * @param timeMillis update time in milliseconds
	 */
	public static void setWeatherUpdateTime(Context context, long timeMillis) {

		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor mEditor = prefs.edit();

		L.i(DateHelper.getFormattedDate(timeMillis));
		
		mEditor.putLong(WEATHER_UPDATE_TIME, timeMillis);
		
		mEditor.commit();		
	}
	
	/**
	 * Store if video background has to be used
	 * @param context
	 * @param useVideo use video background (true) or not (false)
	 */
	public static void setBackground(Context context, boolean useVideo) {

		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor mEditor = prefs.edit();
				
		mEditor.putBoolean(BACKGROUND_VIDEO, useVideo);
		
		mEditor.commit();		
	}
	
	/**
	 * Return if video background has to be used
	 * @param context
	 * @return true if video background is used, false otherwise
	 */
	public static boolean useVideoBackground(Context context) {

		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

		// The video background is on when nothing is stored.
		return prefs.getBoolean(BACKGROUND_VIDEO, true);
	}
	
	/**
	 * Return last weather information update time
	 * @param context
	 * @return update time in milliseconds
	 */
	public static long getWeatherUpdateTime(Context context) {

		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

		return prefs.getLong(WEATHER_UPDATE_TIME, 0L);
	}
	
	/**
	 * Return Weather update interval using shared preferences
	 * @param context
	 * @return interval value parsed from the stored preference
	 */
	public static int getWeatherInterval(Context context) {

		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

		// The default is the first entry of refresh_intervals_values. The stored string must be a
		// decimal integer, or parseInt throws NumberFormatException.
		String[] intervalsValues = context.getResources().getStringArray(R.array.refresh_intervals_values);
		String defValue = intervalsValues[0];
		String value = prefs.getString(context.getString(R.string.key_refresh_interval), defValue);
		return Integer.parseInt(value);
	}
	
	/**
	 * Return current time format used in app
	 * @param context
	 * @return SettingsTime (TIME12, TIME24)
	 */
	public static SettingsTime getTimeFormat(Context context) {

		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Entry 0 of clock_format_values means 12-hour. Any other stored value, including the
		// default entry 1, gives 24 hours, so the array needs at least two entries.
		String[] formatsValues = context.getResources().getStringArray(R.array.clock_format_values);
		
		String value = prefs.getString(context.getString(R.string.key_clock_format), formatsValues[1]);
		
		SettingsTime time = SettingsTime.TIME24;

		if(formatsValues[0].equals(value)){
			time = SettingsTime.TIME12;
		} else {
			time = SettingsTime.TIME24;
		}
		
		return time;	
	}
	
	/**
	 * Return weather unit used in app
	 * @param context
	 * @return SettingsUnit unit (FARENHEIT, CELSUIS)
	 */
	public static SettingsUnit getWeatherUnit(Context context) {


		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

		// Entry 0 of units_values means Celsius and is the default; any other stored value reads
		// as Fahrenheit.
		String[] unitsValues = context.getResources().getStringArray(R.array.units_values);
		
		String value = prefs.getString(context.getString(R.string.key_units), unitsValues[0]);
		
		SettingsUnit unit = SettingsUnit.CELSIUS;
		
		if(!unitsValues[0].equals(value)){
			unit = SettingsUnit.FARENHEIT;
		} else {
			unit = SettingsUnit.CELSIUS;
		}
		
		return unit;	
	}
	
	/**
	 * Return date format used in app
	 * @param context
	 * @return SettingsDate date (MM_DD_YYYY, DD_MM_YYYY, YYYY_MM_DD)
	 */
	public static SettingsDate getWeatherDate(Context context) {


		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

		// The order of date_format_values must be: 0 MM_DD_YYYY, 1 DD_MM_YYYY (the default), 2
		// YYYY_MM_DD, so at least three entries are needed. Unmatched values give DD_MM_YYYY.
		String[] dateValues = context.getResources().getStringArray(R.array.date_format_values);
		
		String date = prefs.getString(context.getString(R.string.key_date_format), dateValues[1]);
		
		SettingsDate format = SettingsDate.DD_MM_YYYY;
		
		if(dateValues[0].equals(date)){
			format = SettingsDate.MM_DD_YYYY;
		} else if(dateValues[2].equals(date)){
			format = SettingsDate.YYYY_MM_DD;
		} else {
			format = SettingsDate.DD_MM_YYYY;
		}
		
		return format;	
	}
	

}
