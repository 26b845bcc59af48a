package com.galrobex.hd.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Helper class for operations with 'Date'
 *
 */
public final class DateHelper {

    /**
     * Create a private constructor, to prevent from initiation
     */
    private DateHelper() {
    }

    /**
     * Adds numberDays to 'date' and returns new Date with applied days.
     *
     * @param date      the date
     * @param numberDays the number of days to add
     * @return a new Date with applied 'numberDays'
     */
    public static final Date addDays(Date date, int numberDays) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Adding to DAY_OF_MONTH rolls over months and years, e.g. 30 January plus 3 days gives 2
        // February. A negative numberDays moves backwards.
        cal.add(Calendar.DAY_OF_MONTH, numberDays);
        return cal.getTime();
    }
    
    /**
     * Get formatted String from millisecond date.
     * 
     * @param timeMillis - milliseconds
     * @return String
     */
    public static final String getFormattedDate(long timeMillis) {
		Calendar cl = Calendar.getInstance();
		cl.setTimeInMillis(timeMillis);
		// The default pattern and the Calendar both follow the device's default locale and time
		// zone, so the same millis can format differently per device.
		SimpleDateFormat sdf = new SimpleDateFormat();
		return sdf.format(cl.getTime());
    }
}
