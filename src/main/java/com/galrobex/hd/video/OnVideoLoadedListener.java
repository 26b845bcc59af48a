/*
 * Declares a single no-argument callback, onVideoLoaded, for implementing classes.
 */
package com.galrobex.hd.video;

public interface OnVideoLoadedListener {
	public void onVideoLoaded();
}
