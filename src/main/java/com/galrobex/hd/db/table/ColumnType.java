/*
 * Lists the SQLite storage types, each carrying the SQL word its toString returns.
 */
package com.galrobex.hd.db.table;

public enum ColumnType {
	
	INTEGER("INTEGER"),
	TEXT("TEXT"),
	REAL("REAL"),
	NULL("NULL");
	
	private String variable;
	private ColumnType(String variable) {
		this.variable = variable;
	}
	
	/**
	 * Returns the SQL word: the column type Table writes, or NULL as a value in QueryFactory.
	 */
	@Override
	public String toString() {
		return variable;
	}
}
