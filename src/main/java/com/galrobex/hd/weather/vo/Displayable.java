/*
 * Holds three independent values behind plain getters and setters; nothing checks or links them,
 * so until set they read 0, 0 and false.
 */
package com.galrobex.hd.weather.vo;

/**
 * A theme as the theme chooser shows it: its row id, preview drawable and active flag.
 */
public class Displayable {
	private long id;
	private int preview;
	private boolean active;
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public int getPreview() {
		return preview;
	}
	public void setPreview(int preview) {
		this.preview = preview;
	}
	public boolean isActive() {
		return active;
	}
	public void setActive(boolean active) {
		this.active = active;
	}
}
