/*
 * Fills the first clock widget layout, built from R.layout.widget_clock_1 and bound to
 * ClockProvider1, by overriding three WidgetView hooks. updateDate turns the current time into
 * four digit images and a date text, following the user's 12/24-hour setting. updateTheme applies
 * three background images from the active PremiumClock for index 1. updateWeatherView shows an
 * effect image, the condition text, the city and the weather icon. Every hook only writes into the
 * inherited views object; none calls another hook or pushes the views to the widget manager
 * itself.
 */
package com.galrobex.hd.widgets.view;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import com.galrobex.hd.R;
import com.galrobex.hd.base.App;
import com.galrobex.hd.dao.PremiumClockDAO;
import com.galrobex.hd.settings.SettingsPref;
import com.galrobex.hd.settings.SettingsTime;
import com.galrobex.hd.themes.vo.PremiumClock;
import com.galrobex.hd.weather.EffectHolder;
import com.galrobex.hd.weather.vo.ClockHelper;
import com.galrobex.hd.weather.vo.ClockNumbers;
import com.galrobex.hd.weather.vo.PremiumWeather;
import com.galrobex.hd.widget.ClockProvider1;

import java.util.Calendar;

public class ClockView1 extends WidgetView {

	/**
	 * Each instance inflates a fresh RemoteViews and reaches everything through App.getContext(),
	 * so callers supply no context.
	 */
	public ClockView1() {
		super(App.getContext(), AppWidgetManager.getInstance(App.getContext()),
				new RemoteViews(App.getContext().getPackageName(), R.layout.widget_clock_1), new ComponentName(App.getContext(), ClockProvider1.class));		
	}
	
	@Override
	protected void updateDate() {
		// The same Calendar supplies both the digit images and the date text, so the two always
		// show one instant.
		Calendar calendar = Calendar.getInstance();
		String time = "";
		// TIME24 is tested first; if the setting matches neither constant, time keeps its initial
		// value and is still handed to getNumbers.
		if (SettingsPref.getTimeFormat(context) == SettingsTime.TIME24) {
			time = CLOCK_24.format(calendar.getTime());
		} else if (SettingsPref.getTimeFormat(context) == SettingsTime.TIME12) {
			time = CLOCK_12.format(calendar.getTime());
		}
		ClockNumbers numbers = ClockHelper.getNumbers(time);
		
		// The value 1 here is also the index passed to PremiumClockDAO.getActive in updateTheme.
		int imgHourLeft = ClockHelper.getNumberImage(numbers.getHourLeft(), 1);
		int imgHourRight = ClockHelper.getNumberImage(numbers.getHourRight(), 1);
		int imgMinuteLeft = ClockHelper.getNumberImage(numbers.getMinuteLeft(), 1);
		int imgMinuteRight = ClockHelper.getNumberImage(numbers.getMinuteRight(), 1);
		
		
		views.setImageViewResource(R.id.imgHourLeft, imgHourLeft);
		views.setImageViewResource(R.id.imgHourRight, imgHourRight);
		views.setImageViewResource(R.id.imgMinuteLeft, imgMinuteLeft);
		views.setImageViewResource(R.id.imgMinuteRight, imgMinuteRight);
		
		views.setTextViewText(R.id.txtDaysMonth, getSelectedDateFormat().format(calendar.getTime()));
	}
	
	@Override
	protected void updateTheme() {		
        PremiumClock premiumClock = PremiumClockDAO.getActive(1);
        
        views.setImageViewResource(R.id.imgBgBottom, premiumClock.getBgBottom());
        views.setImageViewResource(R.id.imgBgCenter, premiumClock.getBgCenter());
        views.setImageViewResource(R.id.imgBgTop, premiumClock.getBgTop());
	}

	@Override
	protected void updateWeatherView(PremiumWeather premiumWeather, int weatherIconId) {
        // premiumWeather and its current condition are read directly, so the caller must pass a
        // non-null object.
        PremiumWeather.CurrentCondition currentCondition = premiumWeather.getCurrentCondition();

        int effect = EffectHolder.INSTANCE.getEffectImage(weatherIconId);

        views.setImageViewResource(R.id.imgEffect, effect);
        views.setTextViewText(R.id.txtCondition, currentCondition.getWeatherDesc());
        views.setTextViewText(R.id.txtCity, premiumWeather.getCity());

        views.setImageViewResource(R.id.imgWeatherIcon, weatherIconId);
	}
}
