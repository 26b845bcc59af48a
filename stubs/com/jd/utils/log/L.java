// A small stand-in for the outside com.jd library, written from its callers here.
package com.jd.utils.log;

import android.util.Log;

/**
 * Logging through android.util.Log.
 */
public final class L {

	private static final String TAG = "L";

	private L() {
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
