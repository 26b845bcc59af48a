/*
 * Fills the fourth clock widget layout, built from R.layout.widget_clock_4 and bound to
 * ClockProvider4, which shows a full forecast beside the clock. updateDate sets four digit images
 * and a date text from one Date. updateTheme applies four backgrounds of the active PremiumClock
 * for index 6. updateWeatherView does most of the work. It picks up to four days and four hourly
 * slots from the PremiumWeather lists and uses empty objects where a list is short. It then writes
 * temperatures in the chosen unit, wind, humidity, hourly icons and times, forecast day icons, the
 * effect image and city into the inherited views object.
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
import com.galrobex.hd.settings.SettingsUnit;
import com.galrobex.hd.themes.vo.PremiumClock;
import com.galrobex.hd.weather.EffectHolder;
import com.galrobex.hd.weather.IconHolder;
import com.galrobex.hd.weather.vo.ClockHelper;
import com.galrobex.hd.weather.vo.ClockNumbers;
import com.galrobex.hd.weather.vo.PremiumWeather;
import com.galrobex.hd.widget.ClockProvider4;

import java.util.Date;
import java.util.List;

public class ClockView4 extends WidgetView {

	public ClockView4() {
		// The layout is widget_clock_4, while the digit and theme index used below is 6.
		super(App.getContext(), AppWidgetManager.getInstance(App.getContext()), 
				new RemoteViews(App.getContext().getPackageName(), R.layout.widget_clock_4), 
				new ComponentName(App.getContext(), ClockProvider4.class));
	}
	
	@Override
	protected void updateDate() {
		// One Date feeds both the digits and the date text, so both show the same minute.
		Date date = new Date();
		String time = "";
		// If the setting matches neither TIME12 nor TIME24, time keeps its initial value and still
		// reaches getNumbers.
		if (SettingsPref.getTimeFormat(context) == SettingsTime.TIME12) {
			time = CLOCK_12.format(date);
		} else if (SettingsPref.getTimeFormat(context) == SettingsTime.TIME24) {
			time = CLOCK_24.format(date);
		} 
		
		ClockNumbers numbers = ClockHelper.getNumbers(time);
		
		// The value 6, not 4, is passed here and also to PremiumClockDAO.getActive in updateTheme.
		int imgHourLeft = ClockHelper.getNumberImage(numbers.getHourLeft(), 6);
		int imgHourRight = ClockHelper.getNumberImage(numbers.getHourRight(), 6);
		int imgMinuteLeft = ClockHelper.getNumberImage(numbers.getMinuteLeft(), 6);
		int imgMinuteRight = ClockHelper.getNumberImage(numbers.getMinuteRight(), 6);
		
		views.setImageViewResource(R.id.imgHourLeft, imgHourLeft);
		views.setImageViewResource(R.id.imgHourRight, imgHourRight);
		views.setImageViewResource(R.id.imgMinuteLeft, imgMinuteLeft);
		views.setImageViewResource(R.id.imgMinuteRight, imgMinuteRight);
		views.setTextViewText(R.id.txtDaysMonth, getSelectedDateFormat().format(date));
	}
	
	@Override
	protected void updateTheme() {
        PremiumClock premiumClock = PremiumClockDAO.getActive(6);
        
        // This is the only clock view that also sets imgBgClock from the theme.
        views.setImageViewResource(R.id.imgBgClock, premiumClock.getBgClock());
        views.setImageViewResource(R.id.imgBgBottom, premiumClock.getBgBottom());
        views.setImageViewResource(R.id.imgBgCenter, premiumClock.getBgCenter());
        views.setImageViewResource(R.id.imgBgTop, premiumClock.getBgTop());
	}

	@Override
	protected void updateWeatherView(PremiumWeather premiumWeather, int weatherIconId) {

        // With a null premiumWeather, no weather field is written at all.
        if (premiumWeather != null) {
            PremiumWeather.CurrentCondition currentCondition = premiumWeather.getCurrentCondition();
            List<PremiumWeather.Weather> weathers = premiumWeather.getWeathers();

            // An empty forecast list returns before anything is written, not even the current
            // temperature or city.
            if (weathers.size() == 0) {
                return;
            }

            // List entries 0 to 3 become today, tomorrow and the two following days; any missing
            // entry becomes a fresh empty Weather, so later getters need no null checks. For
            // example, two entries fill today and tomorrow, while after2Days and after3Days are
            // empty objects.
            PremiumWeather.Weather today = null;
            PremiumWeather.Weather tomorrow = null;
            PremiumWeather.Weather after2Days = null;
            PremiumWeather.Weather after3Days = null;

            if (weathers.size() >= 1) {
                today = weathers.get(0);
            } else  {
                today = new PremiumWeather.Weather();
            }

            if (weathers.size() >= 2) {
                tomorrow = weathers.get(1);
            } else {
                tomorrow = new PremiumWeather.Weather();
            }

            if(weathers.size() >= 3) {
                after2Days = weathers.get(2);
            } else {
                after2Days = new PremiumWeather.Weather();
            }

            if (weathers.size() >= 4) {
                after3Days = weathers.get(3);
            } else {
                after3Days = new PremiumWeather.Weather();
            }

            // Only today's hourly list supplies the four hourly slots; the days after today are
            // used only for their min/max text and one icon each.
            List<PremiumWeather.Hourly> hourlies = today.getHourlies();

            // The slots take indices 2, 4, 6 and 7 of today's list; for example, with 5 entries
            // hourly1 and hourly2 come from indices 2 and 4, while hourly3 and hourly4 are empty
            // Hourly objects.
            PremiumWeather.Hourly hourly1 = null;
            PremiumWeather.Hourly hourly2 = null;
            PremiumWeather.Hourly hourly3 = null;
            PremiumWeather.Hourly hourly4 = null;

            if (hourlies.size() >= 3) {
                hourly1 = hourlies.get(2);
            } else {
                hourly1 = new PremiumWeather.Hourly();
            }

            if (hourlies.size() >= 5) {
                hourly2 = hourlies.get(4);
            } else {
                hourly2 = new PremiumWeather.Hourly();
            }

            if (hourlies.size() >= 7) {
                hourly3 = hourlies.get(6);
            } else {
                hourly3 = new PremiumWeather.Hourly();
            }

            if (hourlies.size() >= 8) {
                hourly4 = hourlies.get(7);
            } else {
                hourly4 = new PremiumWeather.Hourly();
            }

            // FARENHEIT uses the _F and miles getters and CELSIUS the _C and km getters; any other
            // unit leaves every temperature and wind text unwritten, though icons, times, humidity
            // and description below are still set.
            SettingsUnit weatherUnit = SettingsPref.getWeatherUnit(context);

            if (weatherUnit == SettingsUnit.FARENHEIT) {
                views.setTextViewText(R.id.txtTemp, currentCondition.getTemp_F() + context.getString(R.string.sign_degree));
                views.setTextViewText(R.id.txtWind, "Wind: " + currentCondition.getWindspeedMiles() + " Mph " + currentCondition.getWinddir16Point());
                // Each forecast text is the day, a newline, then min and max each followed by
                // R.string.sign_degree and joined by a slash; for example, day Mon, min 12 and max
                // 20 give Mon, a line break, then 12, sign, slash, 20, sign.
                views.setTextViewText(R.id.txtTempDay1, tomorrow.getDay() + "\n" + tomorrow.getMintempF() + 
                        context.getString(R.string.sign_degree) + "/"
                                + tomorrow.getMaxtempF() + context.getString(R.string.sign_degree));
                views.setTextViewText(R.id.txtTempDay2, after2Days.getDay() + "\n" + after2Days.getMintempF() + 
                        context.getString(R.string.sign_degree) + "/"
                                + after2Days.getMaxtempF() + context.getString(R.string.sign_degree));
                views.setTextViewText(R.id.txtTempDay3, after3Days.getDay() + "\n" + after3Days.getMintempF() + 
                        context.getString(R.string.sign_degree) + "/"
                                + after3Days.getMaxtempF() + context.getString(R.string.sign_degree));

                // Hourly temperatures go to the txtHourly ids; the matching times go to the
                // txtTempHourly ids further down.
                views.setTextViewText(R.id.txtHourly1, hourly1.getTemp_F() + context.getString(R.string.sign_degree));
                views.setTextViewText(R.id.txtHourly2, hourly2.getTemp_F() + context.getString(R.string.sign_degree));
                views.setTextViewText(R.id.txtHourly3, hourly3.getTemp_F() + context.getString(R.string.sign_degree));
                views.setTextViewText(R.id.txtHourly4, hourly4.getTemp_F() + context.getString(R.string.sign_degree));

            } else if(weatherUnit == SettingsUnit.CELSIUS){
                views.setTextViewText(R.id.txtTemp, currentCondition.getTemp_C() + context.getString(R.string.sign_degree));
                views.setTextViewText(R.id.txtWind, "Wind: " + currentCondition.getWindspeedKmph() + " Kmh " + currentCondition.getWinddir16Point());
                views.setTextViewText(R.id.txtTempDay1, tomorrow.getDay() + "\n" + tomorrow.getMintempC() + 
                        context.getString(R.string.sign_degree) + "/"
                        + tomorrow.getMaxtempC() + context.getString(R.string.sign_degree));
                views.setTextViewText(R.id.txtTempDay2, after2Days.getDay() + "\n" + after2Days.getMintempC() + 
                        context.getString(R.string.sign_degree) + "/"
                        + after2Days.getMaxtempC() + context.getString(R.string.sign_degree));
                views.setTextViewText(R.id.txtTempDay3, after3Days.getDay() + "\n" + after3Days.getMintempC() + 
                        context.getString(R.string.sign_degree) + "/"
                        + after3Days.getMaxtempC() + context.getString(R.string.sign_degree));

                views.setTextViewText(R.id.txtHourly1, hourly1.getTemp_C() + context.getString(R.string.sign_degree));
                views.setTextViewText(R.id.txtHourly2, hourly2.getTemp_C() + context.getString(R.string.sign_degree));
                views.setTextViewText(R.id.txtHourly3, hourly3.getTemp_C() + context.getString(R.string.sign_degree));
                views.setTextViewText(R.id.txtHourly4, hourly4.getTemp_C() + context.getString(R.string.sign_degree));

            }

            // Hourly icons are resolved from each slot's icon URL through IconHolder, whatever the
            // unit, and empty Hourly objects go through the same lookup.
            int hourlyResId1 = IconHolder.INSTANCE.getWeatherIcon(hourly1.getWeatherIconUrl());
            views.setImageViewResource(R.id.imgHourly1Icon, hourlyResId1);
            String formattedTime = hourly1.getFormattedTime();
            views.setTextViewText(R.id.txtTempHourly1, formattedTime);

            int hourlyResId2 = IconHolder.INSTANCE.getWeatherIcon(hourly2.getWeatherIconUrl());
            views.setImageViewResource(R.id.imgHourly2Icon, hourlyResId2);
            formattedTime = hourly2.getFormattedTime();
            views.setTextViewText(R.id.txtTempHourly2, formattedTime);

            int hourlyResId3 = IconHolder.INSTANCE.getWeatherIcon(hourly3.getWeatherIconUrl());
            views.setImageViewResource(R.id.imgHourly3Icon, hourlyResId3);
            formattedTime = hourly3.getFormattedTime();
            views.setTextViewText(R.id.txtTempHourly3, formattedTime);

            int hourlyResId4 = IconHolder.INSTANCE.getWeatherIcon(hourly4.getWeatherIconUrl());
            views.setImageViewResource(R.id.imgHourly4Icon, hourlyResId4);
            formattedTime = hourly4.getFormattedTime();
            views.setTextViewText(R.id.txtTempHourly4, formattedTime);

            views.setTextViewText(R.id.txtHumidity, currentCondition.getFormattedHumidity());

            // Each forecast day uses the icon of its middle hourly entry
            List<PremiumWeather.Hourly> hourliesDay1 = tomorrow.getHourlies();

            // An empty hourly list leaves that day's icon as it is. size / 2 is always a valid
            // index: 8 entries give index 4, 3 give index 1 and 1 gives index 0.
            if(hourliesDay1.size() != 0) {
                int position = hourliesDay1.size() / 2;

                PremiumWeather.Hourly hourly = hourliesDay1.get(position);

                int weatherIcon = IconHolder.INSTANCE.getWeatherIcon(hourly.getWeatherIconUrl());
                views.setImageViewResource(R.id.imgDay1Icon, weatherIcon);
            }

            List<PremiumWeather.Hourly> hourliesDay2 = after2Days.getHourlies();

            if(hourliesDay2.size() != 0) {
                int position = hourliesDay2.size() / 2;

                PremiumWeather.Hourly hourly = hourliesDay2.get(position);

                int weatherIcon = IconHolder.INSTANCE.getWeatherIcon(hourly.getWeatherIconUrl());
                views.setImageViewResource(R.id.imgDay2Icon, weatherIcon);
            }

            List<PremiumWeather.Hourly> hourliesDay3 = after3Days.getHourlies();

            if(hourliesDay3.size() != 0) {
                int position = hourliesDay3.size() / 2;
                PremiumWeather.Hourly hourly = hourliesDay3.get(position);
                int weatherIcon = IconHolder.INSTANCE.getWeatherIcon(hourly.getWeatherIconUrl());
                views.setImageViewResource(R.id.imgDay3Icon, weatherIcon);
            }

            // The effect image and main icon both come from the caller's weatherIconId, not from
            // the forecast lists; this layout writes the description to txtDesc, not txtCondition.
            int effect = EffectHolder.INSTANCE.getEffectImage(weatherIconId);

            views.setImageViewResource(R.id.imgEffect, effect);
            views.setTextViewText(R.id.txtDesc, currentCondition.getWeatherDesc());
            views.setTextViewText(R.id.txtCity, premiumWeather.getCity());

            views.setImageViewResource(R.id.imgWeatherIcon, weatherIconId);

        }
	}
}
