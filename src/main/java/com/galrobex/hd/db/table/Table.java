/*
 * Builds a CREATE TABLE statement: the constructor writes its prefix, addColumn stores each
 * column's definition in insertion order, and build appends them comma-separated and closes the
 * statement, so build must run before getCreateQuery.
 */
package com.galrobex.hd.db.table;

import java.util.LinkedHashMap;
import java.util.Map;

public class Table {
	
	private final String tableName;
	private final Map<String, String> columnsMap = new LinkedHashMap<String, String>();
	private final StringBuilder query = new StringBuilder();
	
	public Table(String tableName) {
		this.tableName = tableName;
		query.append("CREATE TABLE ");
		query.append(tableName);
		query.append("(");
	}
	
	public void addColumn(String columnName, ColumnType dataType, ColumnConstraint constraints) {
		String value = dataType.toString() + " " + constraints.toString();
		// A repeated column name replaces the definition but keeps its first position.
		columnsMap.put(columnName, value);
	}
	
	public void addColumn(String columnName, ColumnType dataType) {
		columnsMap.put(columnName, dataType.toString());
	}

	public void build() {
		for (Map.Entry<String, String> entrySet : columnsMap.entrySet()) {
			String columnName = entrySet.getKey();
			String columnValue = entrySet.getValue();
			query.append(columnName);
			query.append(" ");
			query.append(columnValue);
			query.append(",");
		}
		// Drops the trailing comma; with no columns it drops the opening parenthesis instead.
		query.deleteCharAt(query.length() - 1);
		query.append(");");
	}
	
	public String getCreateQuery() {
		return query.toString();
	}
	public String getDeleteQuery() {
		return "DROP TABLE IF EXISTS "+tableName ;
	}
	public String getName() {
		return tableName;
	}	
}
