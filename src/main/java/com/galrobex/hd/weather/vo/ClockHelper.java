/*
 * Turns clock digits into image ids for drawing clock widgets. getNumbers splits an "HH:MM" string
 * into four single digits held in a ClockNumbers. Each digit then goes to one of the
 * getNumberImage overloads, which read the matching image id from the active premium clock (picked
 * by layout) or from the active small clock.
 */
package com.galrobex.hd.weather.vo;

import com.galrobex.hd.dao.PremiumClockDAO;
import com.galrobex.hd.dao.SmallClockDAO;
import com.galrobex.hd.themes.vo.PremiumClock;
import com.galrobex.hd.themes.vo.SmallClock;

public class ClockHelper {
	/**
	 * Private so the class is only used through its static methods.
	 */
	private ClockHelper() {
	}

	/**
	 * Returns the digit image id from the active premium clock of layoutId. Digits outside 0-9
	 * give -1.
	 */
	public static int getNumberImage(int num, int layoutId) {
		// The active clock is fetched again on every call, so drawing four digits means four
		// lookups.
		PremiumClock clock = PremiumClockDAO.getActive(layoutId);

		int id;
		switch (num) {
		case 0:
			id = clock.getZero();
			break;
		case 1:
			id = clock.getOne();
			break;
		case 2:
			id = clock.getTwo();
			break;
		case 3:
			id = clock.getThree();
			break;
		case 4:
			id = clock.getFour();
			break;
		case 5:
			id = clock.getFifth();
			break;
		case 6:
			id = clock.getSix();
			break;
		case 7:
			id = clock.getSeven();
			break;
		case 8:
			id = clock.getEight();
			break;
		case 9:
			id = clock.getNine();
			break;
		default:
			id = -1;

		}

		return id;
	}

	/**
	 * Same mapping as above, but against the single active small clock, with no layout.
	 */
	public static int getNumberImage(int num) {
		SmallClock clock = SmallClockDAO.getActive();

		int id;
		switch (num) {
		case 0:
			id = clock.getZero();
			break;
		case 1:
			id = clock.getOne();
			break;
		case 2:
			id = clock.getTwo();
			break;
		case 3:
			id = clock.getThree();
			break;
		case 4:
			id = clock.getFour();
			break;
		case 5:
			id = clock.getFifth();
			break;
		case 6:
			id = clock.getSix();
			break;
		case 7:
			id = clock.getSeven();
			break;
		case 8:
			id = clock.getEight();
			break;
		case 9:
			id = clock.getNine();
			break;
		default:
			id = -1;

		}

		return id;
	}

	public static ClockNumbers getNumbers(String time) {
		ClockNumbers numbers = new ClockNumbers();

		// Reads characters 0, 1, 3 and 4 and skips 2, the separator, so "09:45" gives 0, 9, 4, 5.
		// A non-digit character makes Integer.parseInt throw NumberFormatException, and a string
		// shorter than five characters makes charAt throw.
		int hourFirst = Integer.parseInt("" + time.charAt(0));
		int hourSecond = Integer.parseInt("" + time.charAt(1));
		int minuteFirst = Integer.parseInt("" + time.charAt(3));
		int minuteSecond = Integer.parseInt("" + time.charAt(4));

		numbers.setHourLeft(hourFirst);
		numbers.setHourRight(hourSecond);
		numbers.setMinuteLeft(minuteFirst);
		numbers.setMinuteRight(minuteSecond);

		return numbers;
	}

}
