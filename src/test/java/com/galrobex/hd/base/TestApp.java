package com.galrobex.hd.base;

import com.galrobex.hd.db.DatabaseFacade;
import com.galrobex.hd.db.QueryFactory;
import com.galrobex.hd.widgets.view.WidgetHolder;
import com.galrobex.hd.widgets.view.WidgetView;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The app as the tests start it: Robolectric keeps one sandbox's statics across tests while each
 * test gets a new Application, so the seed query list and the database facade of the previous
 * test are dropped before App.onCreate runs as it does on a device, and the widget views that
 * WidgetHolder.INSTANCE holds are built anew with this test's context and widget manager.
 */
public class TestApp extends App {

	@Override
	@SuppressWarnings("unchecked")
	public void onCreate() {
		QueryFactory.getQueryList().clear();
		try {
			Field instance = DatabaseFacade.class.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
			super.onCreate();
			Field views = WidgetHolder.class.getDeclaredField("widgetViewList");
			views.setAccessible(true);
			List<WidgetView> list = (List<WidgetView>) views.get(WidgetHolder.INSTANCE);
			for (int i = 0; i < list.size(); i++) {
				list.set(i, list.get(i).getClass().getConstructor().newInstance());
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
