/*
 * Redraws the forecasts through WidgetHolder on system update requests and on each WIDGET_UPDATE
 * broadcast, which PremiumWidgetProvider sends when enabled and then every minute.
 */
package com.galrobex.hd.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.galrobex.hd.widgets.view.WidgetHolder;

/**
 * Provider for the forecasts widget.
 */
public class ForecastsProvider extends PremiumWidgetProvider {

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		// The given widget ids are not used.
		WidgetHolder.INSTANCE.updateForecasts();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (WIDGET_UPDATE.equals(action)) {
			WidgetHolder.INSTANCE.updateForecasts();
		}
		// Passed on so AppWidgetProvider still routes standard widget actions to onUpdate,
		// onEnabled and onDisabled.
		super.onReceive(context, intent);
	}

}
