/*
 * Sends an update addressed to a provider on as the per-id update for each widget id that provider
 * has, so a test reading one widget's views sees what the provider sent.
 */
package com.galrobex.hd;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The home screen's part that Robolectric's ShadowAppWidgetManager lacks: an update sent to a
 * provider reaches every widget of that provider, as it does on a device.
 */
@Implements(AppWidgetManager.class)
public class WidgetHost extends ShadowAppWidgetManager {

	@Implementation
	protected void updateAppWidget(ComponentName provider, RemoteViews views) {
		updateAppWidget(getAppWidgetIds(provider), views);
	}
}
