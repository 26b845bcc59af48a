/*
 * Base value for widget themes: it adds the bottom background to Displayable, which ForecastsDAO
 * and SmallClockDAO fill from the BG_BOTTOM column.
 */
package com.galrobex.hd.themes.vo;

import com.galrobex.hd.weather.vo.Displayable;

/**
 * 
 * The {@link BaseWidget} class holds what every widget theme row has: id, preview, active flag
 * and the bottom background.
 * 
 */
public class BaseWidget extends Displayable {
	private int bgBottom;
	public int getBgBottom() {
		return bgBottom;
	}
	public void setBgBottom(int bgBottom) {
		this.bgBottom = bgBottom;
	}
}
