/*
 * Base for the home-screen widget views. Each instance holds one RemoteViews for one layout
 * together with the provider it belongs to, and update() fills it in a fixed order before pushing
 * it to AppWidgetManager for that provider. The subclass hooks set the theme, date and weather
 * views, while the base reads the stored weather, sets the shared temperature text and uses a
 * saved time to decide whether to start a reload by city or by location. A reload runs as a task
 * whose callback either re-fills and pushes the views or only saves the city found for a location.
 */
package com.galrobex.hd.widgets.view;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.widget.RemoteViews;

import com.galrobex.hd.R;
import com.galrobex.hd.activities.VideoLoadingWeatherDetailActivity;
import com.galrobex.hd.base.App;
import com.galrobex.hd.base.L;
import com.galrobex.hd.dao.PremiumWeatherDAO;
import com.galrobex.hd.settings.SettingsDate;
import com.galrobex.hd.settings.SettingsPref;
import com.galrobex.hd.settings.SettingsUnit;
import com.galrobex.hd.tasks.LoadPremiumWeatherTask;
import com.galrobex.hd.utils.LocationUtils;
import com.galrobex.hd.weather.IconHolder;
import com.galrobex.hd.weather.vo.PremiumWeather;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import junit.framework.Assert;

public abstract class WidgetView {

	/**
	 * These are instance fields, so each view has its own formatters in the default locale.
	 * CLOCK_12 leaves out the AM/PM marker, which amPmFormat supplies separately.
	 */
	protected final SimpleDateFormat CLOCK_24 = new SimpleDateFormat("HH:mm");
	protected final SimpleDateFormat CLOCK_12 = new SimpleDateFormat("hh:mm");
	protected final SimpleDateFormat amPmFormat = new SimpleDateFormat("aa");
	protected final SimpleDateFormat DD_MM_YYYY = new SimpleDateFormat("dd MMM yyyy");
	protected final SimpleDateFormat MM_DD_YYYY = new SimpleDateFormat("MMM dd yyyy");
	protected final SimpleDateFormat YYYY_MM_DD = new SimpleDateFormat("yyyy MMM dd");
    /**
     * Default that holds until getSelectedDateFormat finds a matching setting.
     */
    protected SimpleDateFormat selectedDateFormat = DD_MM_YYYY;

	protected final Context context;
    protected final AppWidgetManager appWidgetManager;
    protected final RemoteViews views;
    protected final ComponentName componentName;

    /**
     * Re-reads the setting on every call. A value that matches none of the three keeps the
     * previous choice, which starts as DD_MM_YYYY.
     */
    protected SimpleDateFormat getSelectedDateFormat() {
        SettingsDate format = SettingsPref.getWeatherDate(context);
        if(format == SettingsDate.DD_MM_YYYY) {
            selectedDateFormat = DD_MM_YYYY;
        } else if(format == SettingsDate.MM_DD_YYYY) {
            selectedDateFormat = MM_DD_YYYY;
        } else if (format == SettingsDate.YYYY_MM_DD) {
            selectedDateFormat = YYYY_MM_DD;
        }
        return selectedDateFormat;
    }

	public WidgetView(final Context context, final AppWidgetManager appWidgetManager,
			final RemoteViews views, final ComponentName componentName) {
		// junit Assert throws AssertionFailedError on any null, so a view cannot be built without
		// all four parts.
		Assert.assertNotNull(context);
		Assert.assertNotNull(appWidgetManager);
		Assert.assertNotNull(views);
		Assert.assertNotNull(componentName);
		this.context = context;
		this.appWidgetManager = appWidgetManager;
		this.views = views;
        this.componentName = componentName;
        // The click intents are set on the RemoteViews once here, so every push from update()
        // carries them.
        initDateSettingsListener();
        initWeatherIconClickListener();

	}


	/**
	 * Theme and date come first, then the stored weather, then the reload check, and only after
	 * that a single push of the shared views. A reload started by checkWeatherUpdate finishes
	 * later and pushes again from its own callback.
	 */
	public void update() {
		updateTheme();
		updateDate();
		updateWeather();
        checkWeatherUpdate();
        appWidgetManager.updateAppWidget(componentName, views);
	}

    private void initWeatherIconClickListener() {
        Intent wdIntent = new Intent(App.getContext(),VideoLoadingWeatherDetailActivity.class);
        // With request code 0 and flags 0, tapping the weather icon opens
        // VideoLoadingWeatherDetailActivity.
        PendingIntent wdPendingIntent = PendingIntent.getActivity(context, 0, wdIntent, 0);
        views.setOnClickPendingIntent(R.id.imgWeatherIcon, wdPendingIntent);
    }



    private void initDateSettingsListener() {
        Intent dateIntent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
        // Tapping imgBgCenter opens the system date settings screen.
        PendingIntent dateSettingsPendingIntent = PendingIntent.getActivity(context, 0, dateIntent, 0);
        views.setOnClickPendingIntent(R.id.imgBgCenter, dateSettingsPendingIntent);
    }


    private void updateWeather() {
        PremiumWeather weather = PremiumWeatherDAO.getPremiumWeather();
        // With no stored weather nothing changes and updateWeatherView is not called, so
        // subclasses only get non-null weather from here. A unit other than these two leaves
        // txtTemp as it was.
        if (weather != null) {
            PremiumWeather.CurrentCondition cc = weather.getCurrentCondition();
            SettingsUnit unit = SettingsPref.getWeatherUnit(context);
            if (unit == SettingsUnit.FARENHEIT) {
                views.setTextViewText(R.id.txtTemp, cc.getTemp_F()
                        + context.getString(R.string.sign_degree));
            } else if (unit == SettingsUnit.CELSIUS) {
                views.setTextViewText(R.id.txtTemp,
                        cc.getTemp_C() + context.getString(R.string.sign_degree));
            }
            // The icon id is derived once here and passed to the subclass hook together with the
            // full weather.
            final int icon = IconHolder.INSTANCE.getWeatherIcon(cc.getWeatherIconUrl());
            L.i(cc.getWeatherIconUrl());
            updateWeatherView(weather, icon);
        }
    }

    // Reloads the weather once the stored next-update time has passed
    private void checkWeatherUpdate() {
        Calendar nowCalendar = Calendar.getInstance();
        // Only the seconds are cleared, not the milliseconds. For example, with a stored time of
        // 10:30:00 and a current time of 10:31:45, now becomes 10:31:00, which is after 10:30:00,
        // so a reload is due; with a 30-minute interval the next time becomes about 11:01:00.
        nowCalendar.set(Calendar.SECOND, 0);

        Calendar updateTimeCalendar = Calendar.getInstance();
        updateTimeCalendar.setTimeInMillis(SettingsPref.getWeatherUpdateTime(context));
        if (nowCalendar.after(updateTimeCalendar)) {
            String city = SettingsPref.getSettingsCity(context);
            // With no saved city the next time is not moved, so the check repeats on every update
            // until a city is set.
            if (city != null) {
                L.i("Need to update weather " + city);
                int interval = SettingsPref.getWeatherInterval(context);
                Calendar newUpdateCalendar = Calendar.getInstance();
                newUpdateCalendar.set(Calendar.SECOND, 0);
                newUpdateCalendar.add(Calendar.MINUTE, interval);
                // The next time is saved before any load starts, so updates within the interval do
                // not start another load. An empty city still moves the time forward and waits a
                // full interval without loading.
                SettingsPref.setWeatherUpdateTime(context, newUpdateCalendar.getTimeInMillis());
                if (city.length() > 0) {
                    loadWeather(city);
                }
            }
        }
    }

    private void loadWeather(String city) {
        // In location mode, a latitude or longitude of exactly 0 counts as no fix, and the load
        // falls back to the saved city.
        if (SettingsPref.useCity(context)) {
            loadWeatherFromCity(city);
        } else {
            Location location = LocationUtils.getAccurateLocation(context);
            if (location.getLatitude() != 0 && location.getLongitude() != 0) {
                loadWeatherFromLocation(location);
            } else {
                loadWeatherFromCity(city);
            }
        }
    }

    private void loadWeatherFromCity(String city) {
        String region = SettingsPref.getSettingsRegion(context);
        // The callback ignores its result argument.
        final LoadPremiumWeatherTask loadWeatherTask = new LoadPremiumWeatherTask() {
            @Override
            protected void onPostExecute(final PremiumWeather premiumWeather) {
                L.i("Weather updated");
                // Re-reads the stored weather into views once the task finishes, and shows it.
                WidgetView.this.updateWeather();
                appWidgetManager.updateAppWidget(componentName, views);
            }
        };
        loadWeatherTask.setCity(city);
        loadWeatherTask.setRegion(region);
        loadWeatherTask.execute();
    }

    private void loadWeatherFromLocation(Location location) {
        final LoadPremiumWeatherTask loadWeatherTask = new LoadPremiumWeatherTask() {
            @Override
            protected void onPostExecute(final PremiumWeather premiumWeather) {
                // The callback only saves the city name from the result to settings, and it
                // neither refreshes nor pushes the views.
                if (premiumWeather != null && getLocation() != null) {
                    String city = premiumWeather.getCity();
                    SettingsPref.setSettingsCity(WidgetView.this.context, city);
                }
            }
        };
        loadWeatherTask.setLocation(location);
        loadWeatherTask.execute();
    }

    /**
     * Sets the theme images on views, as the first step of update().
     */
    protected abstract void updateTheme();

    /**
     * Sets the clock or date views as the second step of update(), and a subclass may leave it
     * empty.
     */
    protected abstract void updateDate();

    /**
     * Called only from updateWeather with non-null weather, where icon is the drawable id for the
     * current condition.
     */
    protected abstract void updateWeatherView(final PremiumWeather weather, final int icon);


}
