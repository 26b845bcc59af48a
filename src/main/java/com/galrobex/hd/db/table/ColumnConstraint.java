/*
 * SQL column constraints; toString returns the keyword text that Table.addColumn appends after the
 * column type.
 */
package com.galrobex.hd.db.table;

public enum ColumnConstraint {
	
	PRIMARY_KEY("PRIMARY KEY"),
	PRIMARY_KEY_AUTOINCREMENT("PRIMARY KEY AUTOINCREMENT"),
	UNIQUE("UNIQUE"),
	NOT_NULL("NOT NULL");
	
	private String variable;
	private ColumnConstraint(String variable) {
		this.variable = variable;
	}
	
	@Override
	public String toString() {
		return variable;
	}
}
