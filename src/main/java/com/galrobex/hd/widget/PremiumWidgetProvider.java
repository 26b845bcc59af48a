package com.galrobex.hd.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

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
	 * Static, so one count is shared by every subclass in this process.
	 */
	private static int widgetInstances = 0;

	protected void startUpdate(Context context) {

		// start timer
		Calendar cal = Calendar.getInstance();
		// At 12:00:25 this is 25000 ms, so the repeat starts 35000 ms later, near the next full
		// minute (milliseconds ignored).
		int second = cal.get(Calendar.SECOND) * 1000;
		long FIRE_ALARM_TIME = (60 * 1000) - second;

		// start of the next full minute
		long nextMinute = System.currentTimeMillis() + FIRE_ALARM_TIME;

		long now = System.currentTimeMillis();

		cal.add(Calendar.SECOND, 1);

		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		// Fire once immediately, then repeat every minute on the minute

		am.set(AlarmManager.RTC, now, getUpdateIntent(context));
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

	@Override
	public void onEnabled(Context context) {
		WidgetHolder.INSTANCE.updateAllWidgets();
		startUpdate(context);
		widgetInstances++;
		L.i("Widget Provider enabled. Found " + widgetInstances + " widgets.");
		super.onEnabled(context);
	}

	@Override
	public void onDisabled(Context context) {
		// The timer stops only once the count returns to zero.
		widgetInstances--;
		if (widgetInstances == 0) {
			stopUpdate(context);
		}
		super.onDisabled(context);
	}
}
