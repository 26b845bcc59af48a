// A small stand-in for the outside com.jd library, written from its callers here.
package com.jd.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Static helpers grouped by topic: network state, display properties and stream copying.
 */
public final class Utils {

	private Utils() {
	}

	public static final class Network {

		private Network() {
		}

		/**
		 * True when the active network is connected.
		 */
		public static boolean isOn(Context context) {
			ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager.getActiveNetworkInfo();
			return info != null && info.isConnected();
		}
	}

	public static final class Properties {

		private Properties() {
		}

		/**
		 * Width of the display in pixels, from the context's display metrics.
		 */
		public static int getDisplayWidth(Context context) {
			return context.getResources().getDisplayMetrics().widthPixels;
		}

		/**
		 * Height of the display in pixels, from the context's display metrics.
		 */
		public static int getDisplayHeight(Context context) {
			return context.getResources().getDisplayMetrics().heightPixels;
		}
	}

	public static final class IO {

		private IO() {
		}

		/**
		 * Copies the stream into the file and closes the file; the stream stays open. A failed copy
		 * is logged and its partial file deleted.
		 */
		public static void copy(InputStream in, File file) {
			try (OutputStream out = new FileOutputStream(file)) {
				byte[] buffer = new byte[8192];
				int count;
				while ((count = in.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
			} catch (IOException e) {
				Log.e("Utils.IO", "Copy to " + file + " failed: " + e);
				file.delete();
			}
		}
	}
}
