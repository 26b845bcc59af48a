/*
 * Immutable pair of pixel sizes; getText joins them with an x, so width 720 and height 1280 give
 * "720x1280".
 */
package com.galrobex.hd.video;

/**
 * A display size that background videos are made for, in pixels.
 */
public class VideoVO {
	private final int width;
	private final int height;
	
	public VideoVO(int width, int height) {
		this.width = width;
		this.height = height;
	}
	
	public int getWidth() {
		return width;
	}
	
	public int getHeight() {
		return height;
	}
	
	/**
	 * Returns the size as it starts the video file names, e.g. "480x800".
	 */
	public String getText() {
		return width + "x" + height;
	}
}
