/*
 * Plain holder for the four digits of a time, filled by ClockHelper.getNumbers: hour tens and
 * units, then minute tens and units, each in 0-9 so it maps to a digit image.
 */
package com.galrobex.hd.weather.vo;

public class ClockNumbers {
	private int hourLeft;
	private int hourRight;
	private int minuteLeft;
	private int minuteRight;
	public int getHourLeft() {
		return hourLeft;
	}
	public void setHourLeft(int hourLeft) {
		this.hourLeft = hourLeft;
	}
	public int getHourRight() {
		return hourRight;
	}
	public void setHourRight(int hourRight) {
		this.hourRight = hourRight;
	}
	public int getMinuteLeft() {
		return minuteLeft;
	}
	public void setMinuteLeft(int minuteLeft) {
		this.minuteLeft = minuteLeft;
	}
	public int getMinuteRight() {
		return minuteRight;
	}
	public void setMinuteRight(int minuteRight) {
		this.minuteRight = minuteRight;
	}
}
