package com.galrobex.hd.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galrobex.hd.base.L;
import com.galrobex.hd.db.table.Table;

/**
 *
 * SQLite data base helper. Purpose of this class is to simplify creation and version management of SQL tables.
 *
 *
 */
public class SQLiteHelper extends SQLiteOpenHelper {
	/** Database creation and configuration data */
	private final DatabaseInfo dbInfo;
	
	/**
	 * Constructor
	 * @param databaseInfo creation and configuration parameters of the DB
	 */
	public SQLiteHelper(DatabaseInfo databaseInfo) {
		// The version passed here is compared by SQLiteOpenHelper with the one stored in the
		// database file; raising it makes onUpgrade run on the next open.
		super(databaseInfo.getContext(), databaseInfo.getDatabaseName(), null, databaseInfo.getDatabaseVersion());
		this.dbInfo = databaseInfo;
	}
	
	/**
	 * Method gets called when database is created
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Tables are created before the extra queries run, so those queries can refer to any table
		// in the list.
		for(Table table : dbInfo.getTableList()){
			db.execSQL(table.getCreateQuery());
			L.i(table.getCreateQuery());
			L.i("Creating table: " + table.getName());

		}
		for(String query : dbInfo.getQueryList()){
			db.execSQL(query);
			L.i("Executing SQL statement: "+query);

		}

	}

	/**
	 * Method gets called when database is being upgraded
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		L.i("Upgrading database from version " + oldVersion + " to " + newVersion +  ", which will destroy all old data");
		// Every listed table is dropped and then recreated, so any version change loses all stored
		// rows; tables not in the list are left as they are.
		for(Table table : dbInfo.getTableList()){
			db.execSQL(table.getDeleteQuery());
		}
		onCreate(db);
	}

	/**
	 * Method helps to retrieve boolean value from database (return) 
	 * @param bool value from database, typically 1 or 0
	 * @return boolean value
	 */

	public static boolean intToBool(int bool) {
		// Any nonzero value reads as true, not just 1.
		return (bool == 0) ? false : true;
	}

	/**
	 * Method helps to store boolean value to database
	 * @param bool value to be stored
	 * @return 1 if value was true, 0 if value was false
	 */
	public static int boolToInt(boolean bool) {
		return (bool == false) ? 0 : 1;
	}
}
