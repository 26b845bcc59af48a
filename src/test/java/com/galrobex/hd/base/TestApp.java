/*
 * Every reset here goes through reflection on private static fields, so a renamed or missing field
 * fails every test at application start with IllegalStateException rather than leaving old state
 * in place.
 */
package com.galrobex.hd.base;

import android.os.Environment;

import com.galrobex.hd.db.DatabaseFacade;
import com.galrobex.hd.db.QueryFactory;
import com.galrobex.hd.widget.PremiumWidgetProvider;
import com.galrobex.hd.widgets.view.WidgetHolder;

import java.lang.reflect.Field;
import java.util.List;

import org.robolectric.shadows.ShadowEnvironment;

/**
 * The app as the tests start it: Robolectric keeps one sandbox's statics across tests while each
 * test gets a new Application, so the seed query list and the database facade of the previous
 * test are dropped before App.onCreate runs as it does on a device; the widget count starts at
 * zero, and the widget views that WidgetHolder keeps are built again with this Application and
 * its AppWidgetManager. External storage is mounted as on a device, so the videos go to the app's
 * external cache.
 */
public class TestApp extends App {

	@Override
	public void onCreate() {
		// Set before super.onCreate so anything the app decides about storage at start sees a
		// mounted card.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Cleared before super.onCreate, which otherwise would add its seed queries to the
		// previous test's list.
		QueryFactory.getQueryList().clear();
		try {
			Field instance = DatabaseFacade.class.getDeclaredField("instance");
			instance.setAccessible(true);
			// A null static instance makes the next DatabaseFacade.instance() build a facade bound
			// to this Application.
			instance.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		// Reset before super.onCreate so the app starts with zero widgets, as a new process would.
		resetWidgetCount();
		super.onCreate();
		try {
			Field list = WidgetHolder.class.getDeclaredField("widgetViewList");
			list.setAccessible(true);
			@SuppressWarnings("unchecked")
			List<Object> views = (List<Object>) list.get(WidgetHolder.INSTANCE);
			for (int i = 0; i < views.size(); i++) {
				// Each view is replaced by a new object of its own class, through a public
				// no-argument constructor, so that it picks up the new Application.
				views.set(i, views.get(i).getClass().getConstructor().newInstance());
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The widget count in memory as a new process starts with it. */
	public static void resetWidgetCount() {
		try {
			Field count = PremiumWidgetProvider.class.getDeclaredField("widgetInstances");
			count.setAccessible(true);
			// Set to 0 through reflection; the widget tests also call this on their own to act out
			// a process restart.
			count.set(null, 0);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
