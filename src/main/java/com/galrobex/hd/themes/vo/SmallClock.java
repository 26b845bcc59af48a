/*
 * Plain holder of int values for a small clock theme, each set by SmallClockDAO.getData from the
 * column of the matching name. Every field starts at 0, so a theme built without a database row,
 * such as the one getActive returns when no theme is active, has 0 for every background and digit.
 */
package com.galrobex.hd.themes.vo;

/**
 * 
 * The {@link SmallClock} class models a small clock theme: top and bottom backgrounds and the
 * drawables of the digits 0 to 9.
 * 
 */
public class SmallClock extends BaseWidget {
	/**
	 * Filled from BG_TOP; the bottom background comes from BaseWidget.
	 */
	private int bgTop;
	private int zero;
	private int one;
	private int two;
	private int three;
	private int four;
	/**
	 * Filled from the FIFTH column, between four and six.
	 */
	private int fifth;
	private int six;
	private int seven;
	private int eight;
	private int nine;
	public int getBgTop() {
		return bgTop;
	}
	public void setBgTop(int bgTop) {
		this.bgTop = bgTop;
	}
	public int getZero() {
		return zero;
	}
	public void setZero(int zero) {
		this.zero = zero;
	}
	public int getOne() {
		return one;
	}
	public void setOne(int one) {
		this.one = one;
	}
	public int getTwo() {
		return two;
	}
	public void setTwo(int two) {
		this.two = two;
	}
	public int getThree() {
		return three;
	}
	public void setThree(int three) {
		this.three = three;
	}
	public int getFour() {
		return four;
	}
	public void setFour(int four) {
		this.four = four;
	}
	public int getFifth() {
		return fifth;
	}
	public void setFifth(int fifth) {
		this.fifth = fifth;
	}
	public int getSix() {
		return six;
	}
	public void setSix(int six) {
		this.six = six;
	}
	public int getSeven() {
		return seven;
	}
	public void setSeven(int seven) {
		this.seven = seven;
	}
	public int getEight() {
		return eight;
	}
	public void setEight(int eight) {
		this.eight = eight;
	}
	public int getNine() {
		return nine;
	}
	public void setNine(int nine) {
		this.nine = nine;
	}
}
