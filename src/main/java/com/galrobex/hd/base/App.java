/*
 * Application entry point that, on creation, builds all themes, opens and closes the SQLite
 * database once, and then keeps itself as a static context; getContext returns null until onCreate
 * has stored it.
 */
package com.galrobex.hd.base;

import android.app.Application;
import android.content.Context;

import com.galrobex.hd.db.DatabaseFacade;
import com.galrobex.hd.themes.ThemeCreator;

public class App extends Application {

	private static Context context;
	
	@Override
	public void onCreate() {
		super.onCreate();
		initModel();
		context = this;
	}
	
	public static Context getContext() {
		return context;
	}
	
	private void initModel() {
		ThemeCreator.initAllThemes();
		
		//initialize sqlite database
		DatabaseFacade facade = DatabaseFacade.instance(this);
		facade.open();
		facade.close();
	}
	
}
