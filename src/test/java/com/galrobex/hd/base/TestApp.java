package com.galrobex.hd.base;

import com.galrobex.hd.db.DatabaseFacade;
import com.galrobex.hd.db.QueryFactory;

import java.lang.reflect.Field;

/**
 * The app as the tests start it: Robolectric keeps one sandbox's statics across tests while each
 * test gets a new Application, so the seed query list and the database facade of the previous
 * test are dropped before App.onCreate runs as it does on a device.
 */
public class TestApp extends App {

	@Override
	public void onCreate() {
		QueryFactory.getQueryList().clear();
		try {
			Field instance = DatabaseFacade.class.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		super.onCreate();
	}
}
