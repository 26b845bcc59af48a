/*
 * Describes the app's SQLite database to the database layer: its file name, its version, the
 * tables to create and extra query strings. getTableList builds seven Table objects. Each one is
 * named, given its columns in order, built, and appended to the list. The version comes from
 * ThemeCreator and the queries from QueryFactory, so neither is defined in this class.
 */
package com.galrobex.hd.base;

import android.content.Context;
import android.provider.BaseColumns;

import com.galrobex.hd.db.DatabaseInfo;
import com.galrobex.hd.db.QueryFactory;
import com.galrobex.hd.db.table.ColumnConstraint;
import com.galrobex.hd.db.table.ColumnType;
import com.galrobex.hd.db.table.Table;
import com.galrobex.hd.themes.ThemeCreator;

import java.util.ArrayList;
import java.util.List;

public class WidgetDatabaseInfo implements DatabaseInfo {
	
	private final Context context;
	
	public WidgetDatabaseInfo(Context context) {
		this.context = context;
	}
	
	@Override
	public int getDatabaseVersion() {
		// The version is ThemeCreator's constant, so raising it means editing ThemeCreator, not
		// this class.
		return ThemeCreator.DATABASE_VERSION;
	}

	@Override
	public Context getContext() {
		return context;
	}

	@Override
	public String getDatabaseName() {
		// The file name is fixed; any other name would open a separate database file instead of
		// the existing one.
		return "premium.widget.db";
	}

	@Override
	public List<Table> getTableList() {
		// Each helper appends exactly one built table, so the list ends with seven entries in this
		// call order.
		List<Table> tableList = new ArrayList<Table>();
		addWeatherTable(tableList);
		addForecastTable(tableList);
		addPremiumWidgetTable(tableList);
		addSmallClockTable(tableList);
		
		addCurrentConditionTable(tableList);
		addForecastWeatherTable(tableList);
		addHourlyTable(tableList);
		return tableList;
	}

	private void addForecastTable(List<Table> tableList) {
		// Five columns: an autoincrement _ID key, a TEXT name, and INTEGER bg_bottom, preview and
		// active; unlike the two clock tables, it has no bg_top and no digit columns.
		Table forecastWidgetTable = new Table("table_forecast_widget");
		
		forecastWidgetTable.addColumn(BaseColumns._ID, ColumnType.INTEGER, ColumnConstraint.PRIMARY_KEY_AUTOINCREMENT);
		forecastWidgetTable.addColumn("name", ColumnType.TEXT);
		
		forecastWidgetTable.addColumn("bg_bottom", ColumnType.INTEGER);
		
		
		forecastWidgetTable.addColumn("preview", ColumnType.INTEGER);
		forecastWidgetTable.addColumn("active", ColumnType.INTEGER);
		
		// Each helper calls build() once all of its columns are in place and before the table
		// joins the list, so new columns belong above this call.
		forecastWidgetTable.build();
		
		tableList.add(forecastWidgetTable);
	}
	
	private void addSmallClockTable(List<Table> tableList) {
		// Sixteen columns: the key, name, preview and active columns shared with the other widget
		// tables, plus bg_top, bg_bottom and ten INTEGER digit columns.
		Table smallClockTable = new Table("table_small_clock_widget");
		
		smallClockTable.addColumn(BaseColumns._ID, ColumnType.INTEGER, ColumnConstraint.PRIMARY_KEY_AUTOINCREMENT);
		smallClockTable.addColumn("name", ColumnType.TEXT);
		
		smallClockTable.addColumn("bg_top", ColumnType.INTEGER);
		smallClockTable.addColumn("bg_bottom", ColumnType.INTEGER);
		
		smallClockTable.addColumn("preview", ColumnType.INTEGER);
		smallClockTable.addColumn("active", ColumnType.INTEGER);
		
		// The ten digit columns run from zero to nine, with the column for 5 spelled fifth; any
		// query against this table must use that spelling.
		smallClockTable.addColumn("zero", ColumnType.INTEGER);
		smallClockTable.addColumn("one", ColumnType.INTEGER);
		smallClockTable.addColumn("two", ColumnType.INTEGER);
		smallClockTable.addColumn("three", ColumnType.INTEGER);
		smallClockTable.addColumn("four", ColumnType.INTEGER);
		smallClockTable.addColumn("fifth", ColumnType.INTEGER);
		smallClockTable.addColumn("six", ColumnType.INTEGER);
		smallClockTable.addColumn("seven", ColumnType.INTEGER);
		smallClockTable.addColumn("eight", ColumnType.INTEGER);
		smallClockTable.addColumn("nine", ColumnType.INTEGER);
		smallClockTable.build();
		
		tableList.add(smallClockTable);
	}
	
	private void addPremiumWidgetTable(List<Table> tableList) {
		// Nineteen columns, the largest widget table: four backgrounds (bg_clock, bg_top,
		// bg_center, bg_bottom), a layoutId and the same ten digit columns as the small clock
		// table.
		Table premiumWidgetTable = new Table("table_premium_clock_widget");
		
		premiumWidgetTable.addColumn(BaseColumns._ID, ColumnType.INTEGER, ColumnConstraint.PRIMARY_KEY_AUTOINCREMENT);
		premiumWidgetTable.addColumn("name", ColumnType.TEXT);
		
		premiumWidgetTable.addColumn("bg_clock", ColumnType.INTEGER);
		premiumWidgetTable.addColumn("bg_top", ColumnType.INTEGER);
		premiumWidgetTable.addColumn("bg_center", ColumnType.INTEGER);
		premiumWidgetTable.addColumn("bg_bottom", ColumnType.INTEGER);
		
		premiumWidgetTable.addColumn("preview", ColumnType.INTEGER);
		premiumWidgetTable.addColumn("active", ColumnType.INTEGER);
		
		premiumWidgetTable.addColumn("layoutId", ColumnType.INTEGER);
		
		premiumWidgetTable.addColumn("zero", ColumnType.INTEGER);
		premiumWidgetTable.addColumn("one", ColumnType.INTEGER);
		premiumWidgetTable.addColumn("two", ColumnType.INTEGER);
		premiumWidgetTable.addColumn("three", ColumnType.INTEGER);
		premiumWidgetTable.addColumn("four", ColumnType.INTEGER);
		premiumWidgetTable.addColumn("fifth", ColumnType.INTEGER);
		premiumWidgetTable.addColumn("six", ColumnType.INTEGER);
		premiumWidgetTable.addColumn("seven", ColumnType.INTEGER);
		premiumWidgetTable.addColumn("eight", ColumnType.INTEGER);
		premiumWidgetTable.addColumn("nine", ColumnType.INTEGER);
		premiumWidgetTable.build();
		
		tableList.add(premiumWidgetTable);
	}
	
	private void addWeatherTable(List<Table> tableList) {
		// Thirteen columns; its _ID is a plain INTEGER without the PRIMARY_KEY_AUTOINCREMENT
		// constraint used by the widget tables, so the table definition does not generate its ids.
		Table table = new Table("table_weather");
		
		table.addColumn(BaseColumns._ID, ColumnType.INTEGER);
		table.addColumn("city", ColumnType.TEXT);
		table.addColumn("condition", ColumnType.TEXT);
		
		table.addColumn("date", ColumnType.INTEGER);
		table.addColumn("tempHighF", ColumnType.INTEGER);
		table.addColumn("tempLowF", ColumnType.INTEGER);
		
		table.addColumn("tempHighC", ColumnType.INTEGER);
		table.addColumn("tempLowC", ColumnType.INTEGER);
		
		table.addColumn("icon", ColumnType.TEXT);
		// Humidity, wind direction, wind miles and wind are TEXT here, while
		// table_current_condition and table_hourly store humidity and wind speeds as INTEGER.
		table.addColumn("humidity", ColumnType.TEXT);
		table.addColumn("windDirection", ColumnType.TEXT);
		
		table.addColumn("windMiles", ColumnType.TEXT);
		table.addColumn("wind", ColumnType.TEXT);
		
		table.build();
		
		tableList.add(table);
	}
	
	private void addCurrentConditionTable(List<Table> tableList) {
		// Seventeen columns and no _ID key, running from the request type and query to cloud
		// cover, with temperatures named temp_C and temp_F.
		final Table currentWeatherTable = new Table("table_current_condition");
		
		currentWeatherTable.addColumn("type", ColumnType.TEXT);
		currentWeatherTable.addColumn("query", ColumnType.TEXT);
		currentWeatherTable.addColumn("observation_time", ColumnType.TEXT);
		
		currentWeatherTable.addColumn("temp_C", ColumnType.INTEGER);
		currentWeatherTable.addColumn("temp_F", ColumnType.INTEGER);
		currentWeatherTable.addColumn("weatherCode", ColumnType.INTEGER);
		
		currentWeatherTable.addColumn("weatherIconUrl", ColumnType.TEXT);
		currentWeatherTable.addColumn("weatherDesc", ColumnType.TEXT);
		currentWeatherTable.addColumn("windspeedMiles", ColumnType.INTEGER);
		
		currentWeatherTable.addColumn("windspeedKmph", ColumnType.INTEGER);
		currentWeatherTable.addColumn("winddirDegree", ColumnType.INTEGER);
		currentWeatherTable.addColumn("winddir16Point", ColumnType.TEXT);
		
		// precipMM is this table's only REAL column, so fractional precipitation keeps its
		// decimals.
		currentWeatherTable.addColumn("precipMM", ColumnType.REAL);
		currentWeatherTable.addColumn("humidity", ColumnType.INTEGER);
		
		currentWeatherTable.addColumn("visibility", ColumnType.INTEGER);
		currentWeatherTable.addColumn("pressure", ColumnType.INTEGER);
		
		
		currentWeatherTable.addColumn("cloudcover", ColumnType.INTEGER);
		
		currentWeatherTable.build();
		
		tableList.add(currentWeatherTable);
	}
	
	private void addForecastWeatherTable(List<Table> tableList) {
		// Nine columns and no key: the date and the sun and moon times as TEXT, and the maximum
		// and minimum temperatures as INTEGER in both units.
		final Table forecastWeatherTable = new Table("table_forecast_weather");
		
		forecastWeatherTable.addColumn("date", ColumnType.TEXT);
		forecastWeatherTable.addColumn("sunrise", ColumnType.TEXT);
		
		forecastWeatherTable.addColumn("sunset", ColumnType.TEXT);
		forecastWeatherTable.addColumn("moonrise", ColumnType.TEXT);
		forecastWeatherTable.addColumn("moonset", ColumnType.TEXT);
		
		forecastWeatherTable.addColumn("maxtempC", ColumnType.INTEGER);
		forecastWeatherTable.addColumn("maxtempF", ColumnType.INTEGER);
		
		forecastWeatherTable.addColumn("mintempC", ColumnType.INTEGER);
		forecastWeatherTable.addColumn("mintempF", ColumnType.INTEGER);
		
		forecastWeatherTable.build();
		
		tableList.add(forecastWeatherTable);
	}
	
	private void addHourlyTable(List<Table> tableList) {
		// Sixteen columns and no key; the measurement columns match table_current_condition, but
		// the temperatures are spelled tempC and tempF without an underscore, and each row carries
		// forecast_date as TEXT and time as INTEGER.
		final Table hourlyTable = new Table("table_hourly");
		
		hourlyTable.addColumn("forecast_date", ColumnType.TEXT);
		hourlyTable.addColumn("time", ColumnType.INTEGER);
		
		hourlyTable.addColumn("tempC", ColumnType.INTEGER);
		hourlyTable.addColumn("tempF", ColumnType.INTEGER);
		
		hourlyTable.addColumn("weatherCode", ColumnType.INTEGER);
		hourlyTable.addColumn("weatherIconUrl", ColumnType.TEXT);
		hourlyTable.addColumn("weatherDesc", ColumnType.TEXT);
		
		hourlyTable.addColumn("windspeedMiles", ColumnType.INTEGER);
		hourlyTable.addColumn("windspeedKmph", ColumnType.INTEGER);
		hourlyTable.addColumn("winddirDegree", ColumnType.INTEGER);
		hourlyTable.addColumn("winddir16Point", ColumnType.TEXT);
		
		hourlyTable.addColumn("precipMM", ColumnType.REAL);
		hourlyTable.addColumn("humidity", ColumnType.INTEGER);
		hourlyTable.addColumn("visibility", ColumnType.INTEGER);
		hourlyTable.addColumn("pressure", ColumnType.INTEGER);
		hourlyTable.addColumn("cloudcover", ColumnType.INTEGER);
		
		hourlyTable.build();
		
		tableList.add(hourlyTable);
	}
	
	@Override
	public List<String> getQueryList() {
		// Extra statements come from QueryFactory's static list, which does not depend on the
		// context held here.
		return QueryFactory.getQueryList();
	}
	
}
