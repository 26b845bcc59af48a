package com.galrobex.hd.themes.vo;

/**
 * 
 * The {@link Forecasts} class models the forecasts widget.
 * 
 */
public class Forecasts extends BaseWidget {

}
