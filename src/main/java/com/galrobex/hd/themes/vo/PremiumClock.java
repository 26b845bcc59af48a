/*
 * Plain holder for the clock and center backgrounds, which PremiumClockDAO reads from the BG_CLOCK
 * and BG_CENTER columns after the small clock fields.
 */
package com.galrobex.hd.themes.vo;

/**
 * 
 * The {@link PremiumClock} class models a clock theme of one layoutId: clock, top, center and
 * bottom backgrounds and the digits 0 to 9, the last two parts as in a small clock.
 * 
 */
public class PremiumClock extends SmallClock {
	private int bgClock;
	private int bgCenter;
	public int getBgClock() {
		return bgClock;
	}
	public void setBgClock(int bgClock) {
		this.bgClock = bgClock;
	}
	public int getBgCenter() {
		return bgCenter;
	}
	public void setBgCenter(int bgCenter) {
		this.bgCenter = bgCenter;
	}
}
