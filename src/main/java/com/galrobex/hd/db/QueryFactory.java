/*
 * Builds SQL INSERT statements for widget themes as plain strings and collects them in one static
 * list that getQueryList exposes. Each create method appends one statement whose values follow the
 * table's column order, because the statements carry no column list. Nothing here runs the
 * statements. The public premium-clock variants fill in the clock background and the layout id,
 * then delegate to one private builder.
 */
package com.galrobex.hd.db;

import com.galrobex.hd.db.table.ColumnType;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the insert queries for the widget themes.
 */
public enum QueryFactory {

  /**
   * The only enum constant; every member is static, so calls do not need it.
   */
  ISNTANCE;

  private static final String COMMA = ",";
  private static final String END = ")";
  private static final String QUOTE = "'";

  /**
   * Shared mutable list. Each create call appends to it and nothing here clears it, so calling a
   * creator twice adds the same statement twice.
   */
  private static final List<String> queryList = new ArrayList<String>();

  public static List<String> getQueryList() {
    // Returns the list itself rather than a copy, so the caller sees later additions and can
    // change its contents.
    return queryList;
  }

  public static void createPremiumClockTheme1(String name, int bgBig, int bgMedium, int bgSmall,
                                              int preview, int active, int zero, int one, int two, int three, int four,
                                              int fifth, int six, int seven, int eight, int nine) {
    // Themes 1 to 3 pass 0 for the clock background and differ only in layoutId: 1, 2 or 3.
    createPremiumClockTheme(name, 0, bgBig, bgMedium, bgSmall, preview, active, 1, zero, one, two, three, four,
        fifth, six, seven, eight, nine);
  }

  public static void createPremiumClockTheme2(String name, int bgBig, int bgMedium, int bgSmall,
                                              int preview, int active, int zero, int one, int two, int three, int four,
                                              int fifth, int six, int seven, int eight, int nine) {
    createPremiumClockTheme(name, 0, bgBig, bgMedium, bgSmall, preview, active, 2, zero, one, two, three, four,
        fifth, six, seven, eight, nine);
  }

  public static void createPremiumClockTheme3(String name, int bgBig, int bgMedium, int bgSmall,
                                              int preview, int active, int zero, int one, int two, int three, int four,
                                              int fifth, int six, int seven, int eight, int nine) {
    createPremiumClockTheme(name, 0, bgBig, bgMedium, bgSmall, preview, active, 3, zero, one, two, three, four,
        fifth, six, seven, eight, nine);
  }

  public static void createPremiumClockTheme4(String name, int bgClock, int bgBig, int bgMedium, int bgSmall,
                                              int preview, int active, int zero, int one, int two, int three, int four,
                                              int fifth, int six, int seven, int eight, int nine) {
    // Only this variant takes its own bgClock, and it uses layoutId 6.
    createPremiumClockTheme(name, bgClock, bgBig, bgMedium, bgSmall, preview, active, 6, zero, one, two, three, four,
        fifth, six, seven, eight, nine);
  }

  private static void createPremiumClockTheme(String name, int bgClock, int bgBig, int bgMedium, int bgSmall,
                                              int preview, int active, int layoutId, int zero, int one, int two, int three, int four,
                                              int fifth, int six, int seven, int eight, int nine) {
    // The string form of ColumnType.NULL goes in the _id position.
    final String _id = String.valueOf(ColumnType.NULL);
    // Value order differs from parameter order. For example, name "A" with bgBig 10, bgMedium 20,
    // bgSmall 30, preview 40, active 1 through Theme1 gives VALUES(id,'A',0,30,20,10,40,1,1,
    // followed by the ten digit values: 19 in all.
    queryList.add("INSERT INTO " + DatabaseTables.Widget.TABLE_NAME_PREMIUM_CLOCK + " VALUES(" + _id + COMMA + QUOTE + name + QUOTE + COMMA + bgClock + COMMA + bgSmall + COMMA + bgMedium + COMMA + bgBig + COMMA + preview + COMMA + active + COMMA + layoutId + COMMA + zero + COMMA + one + COMMA + two + COMMA + three + COMMA + four + COMMA + fifth + COMMA + six + COMMA + seven + COMMA + eight + COMMA + nine + END);
  }

  public static void createForecastTheme(String name, int bgBig, int preview, int active) {
    final String _id = String.valueOf(ColumnType.NULL);
    // Five values: id, quoted name, bgBig, preview, active.
    queryList.add("INSERT INTO " + DatabaseTables.Widget.TABLE_NAME_FORECAST + " VALUES(" + _id + COMMA + QUOTE + name + QUOTE + COMMA + bgBig + COMMA + preview + COMMA + active + END);
  }

  public static void createSmallClockTheme(String name, int bgBig, int bgSmall, int preview, int active, int zero, int one, int two, int three, int four,
                                           int fifth, int six, int seven, int eight, int nine) {
    final String _id = String.valueOf(ColumnType.NULL);
    // Sixteen values. bgSmall comes before bgBig, the reverse of the parameter order, followed by
    // preview, active and the ten digit values.
    queryList.add("INSERT INTO " + DatabaseTables.Widget.TABLE_NAME_SMALL_CLOCK + " VALUES(" + _id + COMMA + QUOTE + name + QUOTE + COMMA + bgSmall + COMMA + bgBig + COMMA + preview + COMMA + active + COMMA + zero + COMMA + one + COMMA + two + COMMA + three + COMMA + four + COMMA + fifth + COMMA + six + COMMA + seven + COMMA + eight + COMMA + nine + END);
  }

}
