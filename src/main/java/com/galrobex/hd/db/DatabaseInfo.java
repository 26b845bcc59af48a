package com.galrobex.hd.db;

import android.content.Context;

import com.galrobex.hd.db.table.Table;

import java.util.List;

/**
 * The database info interface.
 */
public interface DatabaseInfo {
  /**
   * Gets the name of the database.
   *
   * @return name of the database
   */
  String getDatabaseName();
  /**
   * Gets the context.
   *
   * @return the context
   */
  Context getContext();
  /**
   * Gets the version of the database.
   *
   * @return version of the database
   */
  int getDatabaseVersion();
  /**
   * Returns the list of queries.
   *
   * @return the query list
   */
  List<String> getQueryList();
  /**
   * Returns list of database schema.
   *
   * @return list of database schema
   */
  List<Table> getTableList();
}
