package com.galrobex.hd.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.galrobex.hd.base.L;
import com.galrobex.hd.widgets.view.WidgetHolder;

import java.util.Calendar;

/**
 * Base for all widget providers. It schedules the WIDGET_UPDATE broadcast that each subclass
 * listens for.
 */
public class PremiumWidgetProvider extends AppWidgetProvider {
	public static String WIDGET_UPDATE = "com.premiumwidget.WIDGET_UPDATE";
	/**
	 * Static, so one count is shared by every subclass in this process. It is kept in the default
	 * shared preferences too, so a new process goes on with it.
	 */
	private static int widgetInstances = 0;
	private static final String WIDGET_INSTANCES = "widget.instances";

	protected void startUpdate(Context context) {

		// start timer
		Calendar cal = Calendar.getInstance();
		// At 12:00:25 this is 25000 ms, so the repeat starts 35000 ms later, near the next full
		// minute (milliseconds ignored).
		int secondMillis = cal.get(Calendar.SECOND) * 1000;
		long untilNextMinute = (60 * 1000) - secondMillis;

		// start of the next full minute
		long nextMinute = System.currentTimeMillis() + untilNextMinute;

		cal.add(Calendar.SECOND, 1);

		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		// Fire once immediately, then repeat every minute on the minute

		context.sendBroadcast(new Intent(WIDGET_UPDATE));
		am.setRepeating(AlarmManager.RTC, nextMinute,
				60 * 1000, getUpdateIntent(context));
	}

	protected void stopUpdate(Context context) {
		L.i("Found " + widgetInstances + " widgets. Turning off timer.");
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		am.cancel(getUpdateIntent(context));
	}

	/**
	 * The same action and request code 0 give the same PendingIntent on each call, so stopUpdate
	 * cancels the alarm set here.
	 */
	private PendingIntent getUpdateIntent(Context context) {
		Intent intent = new Intent(WIDGET_UPDATE);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		return pendingIntent;
	}

	/**
	 * Adds change to the stored count and returns the new count.
	 */
	private static int addWidgetInstances(Context context, int change) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		int count = prefs.getInt(WIDGET_INSTANCES, 0) + change;
		prefs.edit().putInt(WIDGET_INSTANCES, count).commit();
		return count;
	}

	@Override
	public void onEnabled(Context context) {
		WidgetHolder.INSTANCE.updateAllWidgets();
		startUpdate(context);
		widgetInstances = addWidgetInstances(context, 1);
		L.i("Widget Provider enabled. Found " + widgetInstances + " widgets.");
		super.onEnabled(context);
	}

	@Override
	public void onDisabled(Context context) {
		// The timer stops only once the count returns to zero.
		widgetInstances = addWidgetInstances(context, -1);
		if (widgetInstances == 0) {
			stopUpdate(context);
		}
		super.onDisabled(context);
	}
}
