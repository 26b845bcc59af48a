/*
 * Translates string keys, either image paths or wsymbol codes, into drawable resource ids,
 * choosing between a night table and a day table by the current hour. Both tables are filled once
 * when the enum's single instance is created and are only read afterwards by getWeatherIcon. At
 * night the night table is tried first and the day table covers any key it lacks. By day only the
 * day table is consulted. A key found in neither gives 0, which EffectHolder.getEffectImage also
 * turns into 0.
 */
package com.galrobex.hd.weather;

import com.galrobex.hd.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * The <code>IconHolder</code> implement singleton pattern for access to weather icons mapping. Icons are being mapped
 * to weather icon keys. For night-time detection we use <i>
 * Calendar.getInstance().get(Calendar.HOUR_OF_DAY)</i>, where night is defined as the hours from 20 through 6.
 * 
 * 
 */
public enum IconHolder {
	INSTANCE;

	/**
	 * Used for daytime hours and as the fallback for night lookups. It also holds the night
	 * wsymbol keys, so those resolve during the day too.
	 */
	private final Map<String, Integer> dayIconMap;
	/**
	 * Consulted first only in night hours. A key missing here falls through to dayIconMap, so keys
	 * absent here still resolve.
	 */
	private final Map<String, Integer> nightIconMap;

	/**
	 * As an enum constant constructor this runs a single time, when INSTANCE is initialized, so
	 * both maps are complete before any lookup.
	 */
	private IconHolder() {
		dayIconMap = new HashMap<String, Integer>();
		nightIconMap = new HashMap<String, Integer>();
		// daytime mappings

		// icon path keys
		dayIconMap.put("/ig/images/weather/chance_of_snow.gif", R.drawable.icon_snow);
		// Image-path keys can share one drawable: fog.gif and smoke.gif both give icon_fog.
		dayIconMap.put("/ig/images/weather/flurries.gif", R.drawable.icon_flurry);
		dayIconMap.put("/ig/images/weather/snow.gif", R.drawable.icon_snow);
		dayIconMap.put("/ig/images/weather/sleet.gif", R.drawable.icon_rainandsnow);
		dayIconMap.put("/ig/images/weather/chance_of_rain.gif", R.drawable.icon_rain);
		dayIconMap.put("/ig/images/weather/chance_of_storm.gif", R.drawable.icon_storm);
		dayIconMap.put("/ig/images/weather/mist.gif", R.drawable.icon_showers);
		dayIconMap.put("/ig/images/weather/showers.gif", R.drawable.icon_showers);
		dayIconMap.put("/ig/images/weather/rain.gif", R.drawable.icon_rain);
		dayIconMap.put("/ig/images/weather/storm.gif", R.drawable.icon_storm);
		dayIconMap.put("/ig/images/weather/thunderstorm.gif", R.drawable.icon_thunderstorm);
		dayIconMap.put("/ig/images/weather/rain_snow.gif", R.drawable.icon_rainandsnow);
		dayIconMap.put("/ig/images/weather/sunny.gif", R.drawable.icon_clear);
		dayIconMap.put("/ig/images/weather/mostly_sunny.gif", R.drawable.icon_mostlysunny);
		dayIconMap.put("/ig/images/weather/partly_cloudy.gif", R.drawable.icon_partlycloudy);
		dayIconMap.put("/ig/images/weather/mostly_cloudy.gif", R.drawable.icon_partlysunny);
		dayIconMap.put("/ig/images/weather/cloudy.gif", R.drawable.icon_cloudy);
		dayIconMap.put("/ig/images/weather/fog.gif", R.drawable.icon_fog);
		dayIconMap.put("/ig/images/weather/smoke.gif", R.drawable.icon_fog);
		dayIconMap.put("/ig/images/weather/haze.gif", R.drawable.icon_haze);
		dayIconMap.put("/ig/images/weather/dust.gif", R.drawable.icon_wind);
		dayIconMap.put("/ig/images/weather/icy.gif", R.drawable.icon_ice);

		// weather symbol keys
		dayIconMap.put("wsymbol_0012_heavy_snow_showers", R.drawable.icon_showers);
		// Symbol keys resolve only by exact string match, so the numeric part and any suffix must
		// match the incoming key character for character.
		dayIconMap.put("wsymbol_0016_thundery_showers", R.drawable.icon_showers);
		dayIconMap.put("wsymbol_0024_thunderstorms", R.drawable.icon_thunderstorm);
		dayIconMap.put("wsymbol_0021_cloudy_with_sleet", R.drawable.icon_hail);
		dayIconMap.put("wsymbol_0013_sleet_showers", R.drawable.icon_rain);
		// This key was already put above. HashMap keeps the value of the last put, so a lookup of
		// wsymbol_0012_heavy_snow_showers returns icon_flurry.
		dayIconMap.put("wsymbol_0012_heavy_snow_showers", R.drawable.icon_flurry);
		dayIconMap.put("wsymbol_0011_light_snow_showers", R.drawable.icon_flurry);
		dayIconMap.put("wsymbol_0018_cloudy_with_heavy_rain", R.drawable.icon_rain);
		dayIconMap.put("wsymbol_0010_heavy_rain_showers", R.drawable.icon_rain);
		dayIconMap.put("wsymbol_0009_light_rain_showers", R.drawable.icon_showers);
		dayIconMap.put("wsymbol_0020_cloudy_with_heavy_snow", R.drawable.icon_snow);
		dayIconMap.put("wsymbol_0019_cloudy_with_light_snow", R.drawable.icon_snow);
		dayIconMap.put("wsymbol_0017_cloudy_with_light_rain", R.drawable.icon_light_rain);
		dayIconMap.put("wsymbol_0007_fog", R.drawable.icon_fog);
		dayIconMap.put("wsymbol_0006_mist", R.drawable.icon_fog);
		dayIconMap.put("wsymbol_0004_black_low_cloud", R.drawable.icon_overcast);
		dayIconMap.put("wsymbol_0003_white_cloud", R.drawable.icon_partlysunny);
		dayIconMap.put("wsymbol_0002_sunny_intervals", R.drawable.icon_partlycloudy);
		dayIconMap.put("wsymbol_0001_sunny", R.drawable.icon_clear);

		// night weather symbol keys in the day map
		dayIconMap.put("wsymbol_0028_heavy_snow_showers_night", R.drawable.icon_n_scatteredshowers);
		// Night symbol keys in the day table let a night symbol resolve at, say, 14:00, when
		// nightIconMap is not consulted. At that hour wsymbol_0008_clear_sky_night gives
		// icon_n_clear from here.
		dayIconMap.put("wsymbol_0032_thundery_showers_night", R.drawable.icon_n_scatteredthunderstorms);
		dayIconMap.put("wsymbol_0040_thunderstorms_night", R.drawable.icon_n_scatteredthunderstorms);
		dayIconMap.put("wsymbol_0037_cloudy_with_sleet_night", R.drawable.icon_hail);
		dayIconMap.put("wsymbol_0029_sleet_showers_night", R.drawable.icon_n_scatteredshowers);
		// This repeats the first key of this group. As the later put, icon_flurry is the value
		// that remains.
		dayIconMap.put("wsymbol_0028_heavy_snow_showers_night", R.drawable.icon_flurry);
		dayIconMap.put("wsymbol_0027_light_snow_showers_night", R.drawable.icon_flurry);
		dayIconMap.put("wsymbol_0026_heavy_rain_showers_night", R.drawable.icon_n_scatteredshowers);
		dayIconMap.put("wsymbol_0025_light_rain_showers_night", R.drawable.icon_n_scatteredshowers);
		dayIconMap.put("wsymbol_0034_cloudy_with_heavy_rain_night", R.drawable.icon_rain);
		dayIconMap.put("wsymbol_0036_cloudy_with_heavy_snow_night", R.drawable.icon_n_scatteredsnow);
		dayIconMap.put("wsymbol_0035_cloudy_with_light_snow_night", R.drawable.icon_n_scatteredsnow);
		dayIconMap.put("wsymbol_0033_cloudy_with_light_rain_night", R.drawable.icon_light_rain);
		dayIconMap.put("wsymbol_0002_sunny_intervals_night", R.drawable.icon_n_mostlysunny);
		dayIconMap.put("wsymbol_0008_clear_sky_night", R.drawable.icon_n_clear);

		// nighttime mappings
		nightIconMap.put("/ig/images/weather/cloudy.gif", R.drawable.icon_n_partlysunny);
		// Night overrides for image paths: at 22:00 sunny.gif gives icon_n_clear, while rain.gif,
		// absent here, falls back to the day table's icon_rain.
		nightIconMap.put("/ig/images/weather/sunny.gif", R.drawable.icon_n_clear);
		nightIconMap.put("/ig/images/weather/haze.gif", R.drawable.icon_n_haze);
		nightIconMap.put("/ig/images/weather/mostly_sunny.gif", R.drawable.icon_n_mostlysunny);
		nightIconMap.put("/ig/images/weather/partly_cloudy.gif", R.drawable.icon_n_partlycloudy);
		nightIconMap.put("/ig/images/weather/mostly_cloudy.gif", R.drawable.icon_n_partlysunny);
		nightIconMap.put("/ig/images/weather/showers.gif", R.drawable.icon_n_scatteredshowers);
		nightIconMap.put("/ig/images/weather/snow.gif", R.drawable.icon_n_scatteredsnow);
		nightIconMap.put("/ig/images/weather/thunderstorm.gif", R.drawable.icon_n_scatteredthunderstorms);

		// weather symbol keys
		nightIconMap.put("wsymbol_0028_heavy_snow_showers_night", R.drawable.icon_n_scatteredshowers);
		// For the keys this group shares with the day table's night symbols the values are the
		// same, so the hour does not change their result. Here too, wsymbol_0028 ends with
		// icon_flurry from the later put.
		nightIconMap.put("wsymbol_0032_thundery_showers_night", R.drawable.icon_n_scatteredthunderstorms);
		nightIconMap.put("wsymbol_0040_thunderstorms_night", R.drawable.icon_n_scatteredthunderstorms);
		nightIconMap.put("wsymbol_0037_cloudy_with_sleet_night", R.drawable.icon_hail);
		nightIconMap.put("wsymbol_0029_sleet_showers_night", R.drawable.icon_n_scatteredshowers);
		nightIconMap.put("wsymbol_0028_heavy_snow_showers_night", R.drawable.icon_flurry);
		nightIconMap.put("wsymbol_0027_light_snow_showers_night", R.drawable.icon_flurry);
		nightIconMap.put("wsymbol_0026_heavy_rain_showers_night", R.drawable.icon_n_scatteredshowers);
		nightIconMap.put("wsymbol_0025_light_rain_showers_night", R.drawable.icon_n_scatteredshowers);
		nightIconMap.put("wsymbol_0034_cloudy_with_heavy_rain_night", R.drawable.icon_rain);
		nightIconMap.put("wsymbol_0036_cloudy_with_heavy_snow_night", R.drawable.icon_n_scatteredsnow);
		nightIconMap.put("wsymbol_0035_cloudy_with_light_snow_night", R.drawable.icon_n_scatteredsnow);
		nightIconMap.put("wsymbol_0033_cloudy_with_light_rain", R.drawable.icon_light_rain);
		nightIconMap.put("wsymbol_0007_fog", R.drawable.icon_fog);
		nightIconMap.put("wsymbol_0006_mist", R.drawable.icon_fog);
		nightIconMap.put("wsymbol_0004_black_low_cloud", R.drawable.icon_overcast);
		nightIconMap.put("wsymbol_0003_white_cloud_night", R.drawable.icon_n_partlycloudy);
		nightIconMap.put("wsymbol_0002_sunny_intervals_night", R.drawable.icon_n_mostlysunny);
		nightIconMap.put("wsymbol_0008_clear_sky_night", R.drawable.icon_n_clear);

	}

	/**
	 * Get icon ID from icon mapping depending on passed weather type and current time
	 * 
	 * @param key
	 *            - weather type from data package
	 * @return icon resource ID
	 */
	public int getWeatherIcon(String key) {
		Integer iconResourceId;
		// HOUR_OF_DAY runs 0 to 23 in the default time zone, so the night test covers 20 to 23 and
		// 0 to 6. For example, 06:59 counts as night and 07:00 as day.
		int currHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// auto-detect night time
		if ((currHour >= 20 && currHour <= 24) || (currHour <= 6)) {
			// The night lookup comes first. On a miss the next line retries the day table, so
			// day-only keys still resolve at night.
			iconResourceId = nightIconMap.get(key);
			// couldn't find night icon
			iconResourceId = (iconResourceId == null) ? dayIconMap.get(key) : iconResourceId;
		} else {
			// By day the night table is skipped entirely, so night-only keys such as
			// wsymbol_0003_white_cloud_night give 0 here.
			iconResourceId = dayIconMap.get(key);
		}
		// Unboxes the found id, or returns 0 for a key in neither table. A null key also gives 0,
		// because HashMap finds no value for it here.
		return iconResourceId == null ? 0 : iconResourceId;
	}

}
