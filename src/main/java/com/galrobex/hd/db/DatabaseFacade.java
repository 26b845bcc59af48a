/*
 * Keeps one process-wide SQLiteDatabase behind a reference-counted open/close pair and forwards
 * insert, update, delete and query calls to it. instance(Context) creates the singleton; later
 * calls to instance() return it. Callers bracket work with open() and close(): the first open
 * creates the helper and database, and the close that brings the count back to zero closes them.
 * The data and transaction methods use the db field directly, so they need the facade to be open.
 */
package com.galrobex.hd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.galrobex.hd.base.WidgetDatabaseInfo;

public class DatabaseFacade {

	public static final String TAG = DatabaseFacade.class.getSimpleName();

	private static DatabaseFacade instance;

	private SQLiteDatabase db;
	private SQLiteHelper dbHelper;

	/**
	 * Kept so that each first open can build a new helper.
	 */
	private final Context context;
	/**
	 * Number of open() calls not yet matched by close().
	 */
	private int openCounter = 0;

	private DatabaseFacade(Context theContext) {
		this.context = theContext;
	}

	/**
	 * Once the singleton exists, the context passed by later calls is ignored.
	 */
	public static synchronized DatabaseFacade instance(Context theContext) {
		if (instance == null) {
			instance = new DatabaseFacade(theContext);
		}
		return instance;
	}

	public static DatabaseFacade instance() {
		if (instance == null) {
			throw new IllegalStateException("Called method on uninitialized database facade");
		}
		return instance;
	}

	/**
	 * These three act on db and need the facade open.
	 */
	public void beginTransactions() {
		db.beginTransaction();
	}

	public void setTransactionSuccessful() {
		db.setTransactionSuccessful();
	}

	public void endTransactions() {
		db.endTransaction();
	}

	public synchronized DatabaseFacade open() throws SQLException {
		// Only the first open creates the helper and the database. Nested opens just raise the
		// count. A first open that throws leaves the count at zero, so the next one tries again.
		if (openCounter == 0) {
			dbHelper = new SQLiteHelper(new WidgetDatabaseInfo(context));
			db = dbHelper.getWritableDatabase();
		}
		openCounter++;
		return this;
	}

	public synchronized void close() {
		try {
			// Only the close that matches the outermost open releases the database; inner closes
			// only lower the count.
			if (openCounter == 1) {
				db.close();
				dbHelper.close();
			}
		} finally {
			openCounter--;
			// A close without a matching open drives the count below zero and throws.
			if (openCounter < 0) {
				throw new RuntimeException("datbase is already closed");
			}
		}
	}

	public boolean containsRecord(String theTable, String theWhereClause, String[] theColumns) {
		// A distinct query; any returned row makes the result true, and the cursor is closed
		// before returning.
		Cursor cursor = db.query(true, theTable, theColumns, theWhereClause, null, null, null, null, null);
		boolean result = (cursor.getCount() > 0);
		cursor.close();
		return result;
	}

	/*
	 * Saves data by inserting into DB
	 */
	public long save(String theTable, ContentValues theValues) {
		// Returns the new row ID, or -1 if the insert failed.
		return db.insert(theTable, null, theValues);
	}

	/*
	 * Removes items from DB matching the where clause
	 */
	public void remove(String theTable, String whereClause) {
		// Same as delete but drops the row count.
		delete(theTable, whereClause);
	}

	/*
	 * Update items in DB matching the where clause
	 */
	public int update(String theTable, String theWhereClause, ContentValues theValues) {
		return db.update(theTable, theValues, theWhereClause, null);
	}

	public int update(String theTable, String theWhereClause, String[] theWhereArgs, ContentValues theValues) {
		return db.update(theTable, theValues, theWhereClause, theWhereArgs);
	}

	/*
	 * Delete item in DB
	 */
	public int delete(String theTable, String theWhereClause) {
		// Returns the number of rows deleted; a null where clause deletes every row.
		return db.delete(theTable, theWhereClause, null);
	}

	/*
	 * Get All Records from Database
	 */
	public Cursor getAllRecords(String theTable, String[] theColumns, String theSelection) {
		return db.query(false, theTable, theColumns, theSelection, null, null, null, null, null);
	}

	public Cursor getAllRecords(String theTable, String[] theColumns, String theSelection, String theOrderBy) {
		return db.query(false, theTable, theColumns, theSelection, null, null, null, theOrderBy, null);
	}

	public Cursor getAllRecords(String theTable, String[] theColumns, String theSelection, String theOrderBy, String theLimit) {
		return db.query(false, theTable, theColumns, theSelection, null, null, null, theOrderBy, theLimit);
	}

	/**
	 * Runs raw SQL with ? placeholders bound, in order, to the selection args.
	 */
	public Cursor getAllRecords(String theQuery, String[] theSelectionArgs) {
		return db.rawQuery(theQuery, theSelectionArgs);
	}
}
