/*
 * Fills the third clock widget layout, built from R.layout.widget_clock_3 and bound to
 * ClockProvider3. updateDate formats one Date in the chosen 12/24-hour style and splits it into
 * four digit images plus a date text. updateTheme applies the bottom, center and top backgrounds
 * of the active PremiumClock for index 3. updateWeatherView shows the effect image, condition,
 * city and icon. Each hook only writes into the inherited views object.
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
import com.galrobex.hd.widget.ClockProvider3;

import java.util.Date;

public class ClockView3 extends WidgetView {

	public ClockView3() {
		super(App.getContext(), AppWidgetManager.getInstance(App.getContext()),
				new RemoteViews(App.getContext().getPackageName(), R.layout.widget_clock_3),
				new ComponentName(App.getContext(), ClockProvider3.class));
	}
	
	@Override
	protected void updateDate() {
		// The same Date drives both the digits and txtDaysMonth, so a minute change during the
		// method cannot split them.
		Date date = new Date();
		
		String time = "";
		
		// TIME12 is checked first; when the setting is neither value, time stays at its initial
		// value.
		if (SettingsPref.getTimeFormat(context) == SettingsTime.TIME12) {
			time = CLOCK_12.format(date);
		} else if (SettingsPref.getTimeFormat(context) == SettingsTime.TIME24) {
			time = CLOCK_24.format(date);
		}
		ClockNumbers numbers = ClockHelper.getNumbers(time);
		
		// The value 3 is the same index used by PremiumClockDAO.getActive in updateTheme.
		int imgHourLeft = ClockHelper.getNumberImage(numbers.getHourLeft(), 3);
		int imgHourRight = ClockHelper.getNumberImage(numbers.getHourRight(), 3);
		int imgMinuteLeft = ClockHelper.getNumberImage(numbers.getMinuteLeft(), 3);
		int imgMinuteRight = ClockHelper.getNumberImage(numbers.getMinuteRight(), 3);
		
		views.setImageViewResource(R.id.imgHourLeft, imgHourLeft);
		views.setImageViewResource(R.id.imgHourRight, imgHourRight);
		views.setImageViewResource(R.id.imgMinuteLeft, imgMinuteLeft);
		views.setImageViewResource(R.id.imgMinuteRight, imgMinuteRight);
		
		views.setTextViewText(R.id.txtDaysMonth, getSelectedDateFormat().format(date));
	}
	
	@Override
	protected void updateTheme() {
        // All three backgrounds come from the one PremiumClock returned for index 3.
        PremiumClock premiumClock = PremiumClockDAO.getActive(3);

        views.setImageViewResource(R.id.imgBgBottom, premiumClock.getBgBottom());
        views.setImageViewResource(R.id.imgBgCenter, premiumClock.getBgCenter());
        views.setImageViewResource(R.id.imgBgTop, premiumClock.getBgTop());
	}

	@Override
	protected void updateWeatherView(PremiumWeather premiumWeather, int weatherIconId) {
        // premiumWeather and its current condition are dereferenced directly and must be non-null.
        PremiumWeather.CurrentCondition currentCondition = premiumWeather.getCurrentCondition();

        int effect = EffectHolder.INSTANCE.getEffectImage(weatherIconId);

        views.setImageViewResource(R.id.imgEffect, effect);
        views.setTextViewText(R.id.txtCondition, currentCondition.getWeatherDesc());
        views.setTextViewText(R.id.txtCity, premiumWeather.getCity());

        views.setImageViewResource(R.id.imgWeatherIcon, weatherIconId);
	}
}
