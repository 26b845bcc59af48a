/*
 * Maps each weather icon drawable id to a background effect drawable id, with several icons
 * sharing one effect. The table lives in a single enum instance, is built once in its constructor
 * and is only read afterwards. Its keys are icon ids of the kind IconHolder.getWeatherIcon
 * returns, and the result is another drawable id or 0.
 */
package com.galrobex.hd.weather;

import com.galrobex.hd.R;

import java.util.HashMap;
import java.util.Map;

public enum EffectHolder {
	INSTANCE;

	/**
	 * Keyed by icon resource id. Only icons put in the constructor have an effect.
	 */
	private final Map<Integer, Integer> effectMap;

	private EffectHolder() {
		effectMap = new HashMap<Integer, Integer>();
		// Icons of similar conditions share an effect: the clear, haze and sunny icons give
		// effect_clear, while fog, overcast and wind give effect_no.
		effectMap.put(R.drawable.icon_clear, R.drawable.effect_clear);
		effectMap.put(R.drawable.icon_cloudy, R.drawable.effect_cloud);
		effectMap.put(R.drawable.icon_flurry, R.drawable.effect_snow);
		effectMap.put(R.drawable.icon_fog, R.drawable.effect_no);
		effectMap.put(R.drawable.icon_hail, R.drawable.effect_rain);
		effectMap.put(R.drawable.icon_haze, R.drawable.effect_clear);
		effectMap.put(R.drawable.icon_ice, R.drawable.effect_snow);
		effectMap.put(R.drawable.icon_icesnow, R.drawable.effect_snow);
		effectMap.put(R.drawable.icon_light_rain, R.drawable.effect_rain);
		effectMap.put(R.drawable.icon_mostlysunny,R.drawable.effect_clear);
		effectMap.put(R.drawable.icon_n_clear, R.drawable.effect_clear);
		effectMap.put(R.drawable.icon_n_mostlysunny,R.drawable.effect_clear);
		effectMap.put(R.drawable.icon_n_partlycloudy, R.drawable.effect_cloud);
		effectMap.put(R.drawable.icon_n_partlysunny, R.drawable.effect_cloud);
		effectMap.put(R.drawable.icon_n_scatteredshowers, R.drawable.effect_rain);
		effectMap.put(R.drawable.icon_n_scatteredsnow, R.drawable.effect_snow);
		effectMap.put(R.drawable.icon_n_scatteredthunderstorms, R.drawable.effect_rain);
		effectMap.put(R.drawable.icon_overcast, R.drawable.effect_no);
		effectMap.put(R.drawable.icon_partlycloudy, R.drawable.effect_cloud);
		effectMap.put(R.drawable.icon_partlysunny, R.drawable.effect_cloud);
		effectMap.put(R.drawable.icon_rain, R.drawable.effect_rain);
		effectMap.put(R.drawable.icon_rainandsnow, R.drawable.effect_snow);
		effectMap.put(R.drawable.icon_scatteredshowers, R.drawable.effect_rain);
		effectMap.put(R.drawable.icon_scatteredsnow, R.drawable.effect_snow);
		effectMap.put(R.drawable.icon_scatteredthunderstorms, R.drawable.effect_rain);
		effectMap.put(R.drawable.icon_showers, R.drawable.effect_rain);
		effectMap.put(R.drawable.icon_snow, R.drawable.effect_snow);
		effectMap.put(R.drawable.icon_storm, R.drawable.effect_rain);
		effectMap.put(R.drawable.icon_thunderstorm, R.drawable.effect_rain);
		effectMap.put(R.drawable.icon_wind, R.drawable.effect_no);
	}
	
	public int getEffectImage(int key) {
		Integer effectImage = effectMap.get(key);
		// Returns 0 for any unmapped id. For example, icon_n_haze, which IconHolder gives for
		// haze.gif at night, is not put here and so yields 0, as does the 0 that IconHolder
		// returns for an unknown key.
		return effectImage == null ? 0 : effectImage;
	}
}
