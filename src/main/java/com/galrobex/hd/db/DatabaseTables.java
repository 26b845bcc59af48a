/*
 * Table and column names kept as string constants, one nested class per table. Code that fills
 * ContentValues, reads a cursor by name or writes SQL uses these strings, so each value must equal
 * the column name in the table as created. For a name the result set does not contain,
 * getColumnIndex returns -1. The same strings, such as "_id", "humidity" and "date", appear in
 * several groups, which is harmless because each group belongs to its own table.
 */
package com.galrobex.hd.db;

/**
 * Table and column names of the database.
 */
public class DatabaseTables {


  /**
   * The widget theme tables.
   */
  public static final class Widget {
    /**
     * The three theme tables that QueryFactory's INSERT statements fill; those statements give
     * values by position, not by these column names.
     */
    public static final String TABLE_NAME_PREMIUM_CLOCK = "table_premium_clock_widget";
    public static final String TABLE_NAME_FORECAST = "table_forecast_widget";
    public static final String TABLE_NAME_SMALL_CLOCK = "table_small_clock_widget";

    /**
     * Ten digit columns; QueryFactory writes the ten digit values in this order after the layout
     * and background columns.
     */
    public static final String ZERO = "zero";
    public static final String ONE = "one";
    public static final String TWO = "two";
    public static final String THREE = "three";
    public static final String FOUR = "four";
    public static final String FIFTH = "fifth";
    public static final String SIX = "six";
    public static final String SEVEN = "seven";
    public static final String EIGHT = "eight";
    public static final String NINE = "nine";

    /**
     * In the premium clock table, QueryFactory fills this column with 1, 2, 3 or 6 depending on
     * the theme.
     */
    public static final String LAYOUT_ID = "layoutId";
    public static final String PREVIEW = "preview";
    public static final String ACTIVE = "active";
    public static final String BG_BOTTOM = "bg_bottom";
    public static final String BG_CENTER = "bg_center";
    public static final String BG_TOP = "bg_top";
    public static final String BG_CLOCK = "bg_clock";

    /**
     * Same string as Weather.ID, each in its own table.
     */
    public static final String ID = "_id";
    public static final String NAME = "name";

  }

  /**
   * Columns of the weather table; WeatherDAO puts each column in saveData and reads each one back
   * in getData.
   */
  public static final class Weather {
    public static final String ID = "_id";
    public static final String CITY = "city";
    public static final String CONDITION = "condition";
    /**
     * Stored as a long; WeatherDAO.get(long) matches it by equality.
     */
    public static final String DATE = "date";
    /**
     * The C and F values are stored as separate ints, and no conversion between them happens in
     * this layer.
     */
    public static final String TEMP_HIGH_C = "tempHighC";
    public static final String TEMP_HIGH_F = "tempHighF";
    public static final String TEMP_LOW_C = "tempLowC";
    public static final String TEMP_LOW_F = "tempLowF";
    public static final String ICON = "icon";
    public static final String HUMIDITY = "humidity";
    public static final String WIND = "wind";
    public static final String WINDDIRECTION = "windDirection";
    public static final String WINDMILES = "windMiles";

    public static final String TABLE_NAME = "table_weather";

  }

  /**
   * Several names here (for example temp_C, weatherCode, humidity) also appear in Hourly; each
   * belongs to its own table.
   */
  public static final class CurrentCondition {

    public static final String OBSERVATION_TIME = "observation_time";
    public static final String TEMP_C = "temp_C";
    public static final String TEMP_F = "temp_F";
    public static final String WEATHER_CODE = "weatherCode";
    public static final String WEATHER_ICON_URL = "weatherIconUrl";
    public static final String WEATHER_DESC = "weatherDesc";
    public static final String WINDSPEED_MILES = "windspeedMiles";
    public static final String WINDSPEED_KMPH = "windspeedKmph";
    public static final String WINDDIR_DEGREE = "winddirDegree";
    public static final String WINDDIR_16_POINT = "winddir16Point";
    public static final String PRECIP_MM = "precipMM";
    public static final String HUMIDITY = "humidity";
    public static final String VISIBILITY = "visibility";
    public static final String PRESSURE = "pressure";
    public static final String CLOUD_COVER = "cloudcover";
    public static final String QUERY = "query";
    public static final String TYPE = "type";

    public static final String TABLE_NAME = "table_current_condition";

  }

  public static final class Forecast {

    public static final String DATE = "date";
    public static final String MAX_TEMP_C = "maxtempC";
    public static final String MAX_TEMP_F = "maxtempF";
    public static final String MIN_TEMP_C = "mintempC";
    public static final String MIN_TEMP_F = "mintempF";
    public static final String SUNRISE = "sunrise";
    public static final String SUNSET = "sunset";
    public static final String MOONRISE = "moonrise";
    public static final String MOONSET = "moonset";

    public static final String TABLE_NAME = "table_forecast_weather";

  }

  public static final class Hourly {

    /**
     * Differs from Forecast.DATE, which is "date".
     */
    public static final String FORECAST_DATE = "forecast_date";
    public static final String TIME = "time";
    public static final String TEMP_C = "tempC";
    public static final String TEMP_F = "tempF";
    public static final String WEATHER_CODE = "weatherCode";
    public static final String WEATHER_ICON_URL = "weatherIconUrl";
    public static final String WEATHER_DESC = "weatherDesc";
    public static final String WINDSPEED_MILES = "windspeedMiles";
    public static final String WINDSPEED_KMPH = "windspeedKmph";
    public static final String WINDDIR_DEGREE = "winddirDegree";
    public static final String WINDDIR_16_POINT = "winddir16Point";
    public static final String PRECIP_MM = "precipMM";
    public static final String HUMIDITY = "humidity";
    public static final String VISIBILITY = "visibility";
    public static final String PRESSURE = "pressure";
    public static final String CLOUD_COVER = "cloudcover";

    public static final String TABLE_NAME = "table_hourly";

  }
}
