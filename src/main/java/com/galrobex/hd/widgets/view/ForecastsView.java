/*
 * Fills the forecasts home-screen widget with a bottom background from the active forecasts theme,
 * the current temperature, condition and icon, and three day slots, each with a min/max
 * temperature, a day name and an icon. WidgetView.update() calls these hooks on the shared
 * RemoteViews and pushes the views afterward, so the methods here only set views. The temperatures
 * follow the unit setting, which is read on each call, and each day's icon comes from that day's
 * first hourly entry.
 */
package com.galrobex.hd.widgets.view;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import com.galrobex.hd.R;
import com.galrobex.hd.base.App;
import com.galrobex.hd.dao.ForecastsDAO;
import com.galrobex.hd.settings.SettingsPref;
import com.galrobex.hd.settings.SettingsUnit;
import com.galrobex.hd.themes.vo.Forecasts;
import com.galrobex.hd.weather.IconHolder;
import com.galrobex.hd.weather.vo.PremiumWeather;
import com.galrobex.hd.widget.ForecastsProvider;

import java.util.List;

public class ForecastsView extends WidgetView {

    /**
     * Binds the widget_forecasts layout to ForecastsProvider, so update() pushes these views to
     * every widget instance of that provider.
     */
    public ForecastsView() {
        super(App.getContext(), AppWidgetManager.getInstance(App.getContext()), new RemoteViews(App
                .getContext().getPackageName(), R.layout.widget_forecasts),
                new ComponentName(App.getContext(), ForecastsProvider.class));
    }

    @Override
    protected void updateTheme() {
        Forecasts forecasts = ForecastsDAO.getActive();
        // Only the bottom background comes from the active forecasts theme, and no other image is
        // set at this step.
        views.setImageViewResource(R.id.imgBgBottom, forecasts.getBgBottom());
    }

    /**
     * Nothing is set at this step, so this part of update() leaves the views unchanged.
     */
    @Override
    protected void updateDate() {
    }

    @Override
    protected void updateWeatherView(PremiumWeather weather, int icon) {
        // Null weather leaves every view as it was.
        if (weather != null) {
            PremiumWeather.CurrentCondition cc = weather.getCurrentCondition();
            List<PremiumWeather.Weather> weatherList = weather.getWeathers();
            PremiumWeather.Weather day1wr;
            // Entries 1 to 3 of the list fill the three day slots, and entry 0 is not shown. A
            // list of 2 entries, for example, fills slot 1 from entry 1 and slots 2 and 3 from new
            // empty Weather objects, so the getters below are called on those objects instead of
            // reading a missing index.
            if (weatherList.size() >= 2) {
                day1wr = weatherList.get(1);
            } else {
                day1wr = new PremiumWeather.Weather();
            }
            PremiumWeather.Weather day2wr;
            if (weatherList.size() >= 3) {
                day2wr = weatherList.get(2);
            } else {
                day2wr = new PremiumWeather.Weather();
            }
            PremiumWeather.Weather day3wr;
            if (weatherList.size() >= 4) {
                day3wr = weatherList.get(3);
            } else {
                day3wr = new PremiumWeather.Weather();
            }
            SettingsUnit unit = SettingsPref.getWeatherUnit(context);
            // Temperature texts are written only for FARENHEIT or CELSIUS, and any other unit
            // leaves all four as they were. txtTemp repeats the value WidgetView.updateWeather
            // already set, and each day reads as min, sign_degree, a slash, max, sign_degree.
            if (unit == SettingsUnit.FARENHEIT) {
                views.setTextViewText(R.id.txtTemp, cc.getTemp_F()
                        + context.getString(R.string.sign_degree));
                views.setTextViewText(R.id.txtTempDay1, day1wr.getMintempF()
                        + context.getString(R.string.sign_degree) + "/" + day1wr.getMaxtempF()
                        + context.getString(R.string.sign_degree));
                views.setTextViewText(R.id.txtTempDay2, day2wr.getMintempF()
                        + context.getString(R.string.sign_degree) + "/" + day2wr.getMaxtempF()
                        + context.getString(R.string.sign_degree));
                views.setTextViewText(R.id.txtTempDay3, day3wr.getMintempF()
                        + context.getString(R.string.sign_degree) + "/" + day3wr.getMaxtempF()
                        + context.getString(R.string.sign_degree));
            } else if (unit == SettingsUnit.CELSIUS) {
                views.setTextViewText(R.id.txtTemp,
                        cc.getTemp_C() + context.getString(R.string.sign_degree));
                views.setTextViewText(R.id.txtTempDay1, day1wr.getMintempC()
                        + context.getString(R.string.sign_degree) + "/" + day1wr.getMaxtempC()
                        + context.getString(R.string.sign_degree));
                views.setTextViewText(R.id.txtTempDay2, day2wr.getMintempC()
                        + context.getString(R.string.sign_degree) + "/" + day2wr.getMaxtempC()
                        + context.getString(R.string.sign_degree));
                views.setTextViewText(R.id.txtTempDay3, day3wr.getMintempC()
                        + context.getString(R.string.sign_degree) + "/" + day3wr.getMaxtempC()
                        + context.getString(R.string.sign_degree));
            }
            views.setTextViewText(R.id.txtCondition, cc.getWeatherDesc());

            views.setTextViewText(R.id.txtDay1, day1wr.getDay());
            views.setTextViewText(R.id.txtDay2, day2wr.getDay());
            views.setTextViewText(R.id.txtDay3, day3wr.getDay());

            // The current icon is recomputed from the same URL instead of using the icon argument,
            // which WidgetView derives the same way.
            int imgWeatherIcon = IconHolder.INSTANCE.getWeatherIcon(cc.getWeatherIconUrl());
            // -1 marks a day with no icon, and each value is only read inside the branch that sets
            // it.
            int icon1 = -1;
            int icon2 = -1;
            int icon3 = -1;

            // Each forecast day uses the icon of its first hourly entry
            List<PremiumWeather.Hourly> hourlies = day1wr.getHourlies();
            // A day with no hourly entries keeps whatever image its view already held.
            if(hourlies.size() != 0) {
                icon1 = IconHolder.INSTANCE.getWeatherIcon(hourlies.get(0).
                        getWeatherIconUrl());
                views.setImageViewResource(R.id.imgDay1Icon, icon1);
            }
            hourlies = day2wr.getHourlies();
            if(hourlies.size() != 0) {
                icon2 = IconHolder.INSTANCE.getWeatherIcon(hourlies.get(0).
                        getWeatherIconUrl());
                views.setImageViewResource(R.id.imgDay2Icon, icon2);
            }
            hourlies = day3wr.getHourlies();
            if(hourlies.size() != 0) {
                icon3 = IconHolder.INSTANCE.getWeatherIcon(hourlies.get(0).
                        getWeatherIconUrl());
                views.setImageViewResource(R.id.imgDay3Icon, icon3);
            }

            // Each call targets a different view and nothing is pushed until WidgetView.update()
            // ends, so the order of these calls does not matter.
            views.setImageViewResource(R.id.imgWeatherIcon, imgWeatherIcon);
        }
    }
}
