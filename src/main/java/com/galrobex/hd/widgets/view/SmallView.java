/*
 * Fills the small clock widget with two theme background layers, four digit images for hours and
 * minutes, a weather icon and an effect overlay matched to that icon. The digits follow the 12- or
 * 24-hour setting, are split by ClockHelper and are mapped to drawables. Every change lands in the
 * shared RemoteViews that WidgetView.update() pushes at its end.
 */
package com.galrobex.hd.widgets.view;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import com.galrobex.hd.R;
import com.galrobex.hd.base.App;
import com.galrobex.hd.dao.SmallClockDAO;
import com.galrobex.hd.settings.SettingsPref;
import com.galrobex.hd.settings.SettingsTime;
import com.galrobex.hd.themes.vo.SmallClock;
import com.galrobex.hd.weather.EffectHolder;
import com.galrobex.hd.weather.vo.ClockHelper;
import com.galrobex.hd.weather.vo.ClockNumbers;
import com.galrobex.hd.weather.vo.PremiumWeather;
import com.galrobex.hd.widget.SmallClockProvider;

import java.util.Date;

public class SmallView extends WidgetView {

    public SmallView() {
        super(App.getContext(), AppWidgetManager.getInstance(App.getContext()), new RemoteViews(App
                .getContext().getPackageName(), R.layout.widget_small),
                new ComponentName(App.getContext(), SmallClockProvider.class));

    }

    @Override
    protected void updateDate() {
        // The time is taken once so that all four digits come from the same moment.
        Date now = new Date();
        String sTime = "";
        // If neither setting matches, sTime stays empty and goes to ClockHelper.getNumbers as it
        // is. The hh:mm pattern gives two-digit hours 01 to 12, so 14:05 becomes 02:05, and its
        // digits 0, 2, 0, 5 feed the four images. amPmFormat is not used here.
        if (SettingsPref.getTimeFormat(context) == SettingsTime.TIME12) {
            sTime = CLOCK_12.format(now);
        } else if (SettingsPref.getTimeFormat(context) == SettingsTime.TIME24) {
            sTime = CLOCK_24.format(now);
        }
        // ClockHelper turns each digit into a drawable id, and the ids go to the four image views
        // in order from hour-left to minute-right.
        final ClockNumbers clockNumbers = ClockHelper.getNumbers(sTime);
        final int nHourLeft = ClockHelper.getNumberImage(clockNumbers.getHourLeft());
        final int nHourRight = ClockHelper.getNumberImage(clockNumbers.getHourRight());
        final int nMinuteLeft = ClockHelper.getNumberImage(clockNumbers.getMinuteLeft());
        final int nMinuteRight = ClockHelper.getNumberImage(clockNumbers.getMinuteRight());

        views.setImageViewResource(R.id.imgHourLeft, nHourLeft);
        views.setImageViewResource(R.id.imgHourRight, nHourRight);
        views.setImageViewResource(R.id.imgMinuteLeft, nMinuteLeft);
        views.setImageViewResource(R.id.imgMinuteRight, nMinuteRight);
    }

    @Override
    protected void updateTheme() {
        // Both background layers are re-read from the active small-clock theme on every update, so
        // a theme change shows on the next update.
        SmallClock smallClock = SmallClockDAO.getActive();
        views.setImageViewResource(R.id.imgBgBottom, smallClock.getBgBottom());
        views.setImageViewResource(R.id.imgBgTop, smallClock.getBgTop());
    }

    @Override
    protected void updateWeatherView(PremiumWeather weather, int icon) {
        // The weather argument is not read. The effect overlay and the icon both follow from the
        // icon id that WidgetView derived from the current condition URL.
        int effect = EffectHolder.INSTANCE.getEffectImage(icon);
        views.setImageViewResource(R.id.imgEffect, effect);
        views.setImageViewResource(R.id.imgWeatherIcon,icon);
    }
}
