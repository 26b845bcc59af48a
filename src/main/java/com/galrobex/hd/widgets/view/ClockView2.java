/*
 * Fills the second clock widget layout, built from R.layout.widget_clock_2 and bound to
 * ClockProvider2, through the same three WidgetView hooks as the other clock views. updateDate
 * shows only the four time digits and writes no date text. updateTheme applies just the bottom and
 * center backgrounds of the active PremiumClock for index 2. updateWeatherView writes the effect
 * image, condition, city and icon into the shared inherited views object.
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
import com.galrobex.hd.widget.ClockProvider2;

import java.util.Date;

public class ClockView2 extends WidgetView {

	public ClockView2() {
		super(App.getContext(), AppWidgetManager.getInstance(App.getContext()),
				new RemoteViews(App.getContext().getPackageName(), R.layout.widget_clock_2), 
				new ComponentName(App.getContext(), ClockProvider2.class));
	}
	
	@Override
	protected void updateDate() {
		// A single Date feeds all four digit images; this layout gets no txtDaysMonth text.
		Date date = new Date();
		String time = "";
		// TIME12 is tested before TIME24 here, the reverse of ClockView1; if neither matches, the
		// initial time value reaches getNumbers.
		if (SettingsPref.getTimeFormat(context) == SettingsTime.TIME12) {
			time = CLOCK_12.format(date);
		} else if (SettingsPref.getTimeFormat(context) == SettingsTime.TIME24) {
			time = CLOCK_24.format(date);
		} 
		ClockNumbers numbers = ClockHelper.getNumbers(time);
		
		// The value 2 matches the index used for PremiumClockDAO.getActive below.
		int imgHourLeft = ClockHelper.getNumberImage(numbers.getHourLeft(), 2);
		int imgHourRight = ClockHelper.getNumberImage(numbers.getHourRight(), 2);
		int imgMinuteLeft = ClockHelper.getNumberImage(numbers.getMinuteLeft(), 2);
		int imgMinuteRight = ClockHelper.getNumberImage(numbers.getMinuteRight(), 2);
		
		views.setImageViewResource(R.id.imgHourLeft, imgHourLeft);
		views.setImageViewResource(R.id.imgHourRight, imgHourRight);
		views.setImageViewResource(R.id.imgMinuteLeft, imgMinuteLeft);
		views.setImageViewResource(R.id.imgMinuteRight, imgMinuteRight);
	}

	@Override
	protected void updateTheme() {
        // Only two background images are set; this layout receives no top image from the theme.
        PremiumClock premiumClock = PremiumClockDAO.getActive(2);
        
        views.setImageViewResource(R.id.imgBgBottom, premiumClock.getBgBottom());
        views.setImageViewResource(R.id.imgBgCenter, premiumClock.getBgCenter());
	}

	@Override
	protected void updateWeatherView(PremiumWeather premiumWeather, int weatherIconId) {
		// The current condition is read without a null check, so premiumWeather must be non-null.
		PremiumWeather.CurrentCondition currentCondition = premiumWeather.getCurrentCondition();

        int effect = EffectHolder.INSTANCE.getEffectImage(weatherIconId);

        views.setImageViewResource(R.id.imgEffect, effect);
        views.setTextViewText(R.id.txtCondition, currentCondition.getWeatherDesc());
        views.setTextViewText(R.id.txtCity, premiumWeather.getCity());

        views.setImageViewResource(R.id.imgWeatherIcon, weatherIconId);
	}
}
