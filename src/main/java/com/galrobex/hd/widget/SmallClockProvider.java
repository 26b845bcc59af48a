/*
 * Redraws the small clock widget through WidgetHolder on system update requests and on the
 * per-minute WIDGET_UPDATE broadcast set up by PremiumWidgetProvider.
 */
package com.galrobex.hd.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.galrobex.hd.widgets.view.WidgetHolder;

public class SmallClockProvider extends PremiumWidgetProvider {

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		WidgetHolder.INSTANCE.updateSmallClock();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (WIDGET_UPDATE.equals(action)) {
			WidgetHolder.INSTANCE.updateSmallClock();
		}
		// Passed on so AppWidgetProvider still routes standard widget actions to onUpdate,
		// onEnabled and onDisabled.
		super.onReceive(context, intent);
	}
}
