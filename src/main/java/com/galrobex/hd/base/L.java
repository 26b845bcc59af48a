/*
 * Logging helper whose three methods tag each message with its caller, found from the stack trace
 * of a fresh Throwable, where index 0 is the logging method and index 1 is its caller. A call logs
 * only if CURRENT_STATE is ALL or names that method's own level. For example, L.e("x") called from
 * method bar of class Foo logs the tag ERROR [Foo's full class name] with the message [bar] x.
 */
package com.galrobex.hd.base;

import android.util.Log;

public class L {

	public static final LogState CURRENT_STATE = LogState.ALL;

	private enum LogState {
		INFO, WARNING, ERROR, ALL;
	}

	public static void e(final String msg) {
		switch (L.CURRENT_STATE) {
		case ERROR:
		case ALL:
			final Throwable t = new Throwable();
			final StackTraceElement[] ste = t.getStackTrace();
			final String callerClassName = ste[1].getClassName();
			final String callerMethodName = ste[1].getMethodName();
			final String TAG = new StringBuilder()
					.append(LogState.ERROR.name()).append(" [")
					.append(callerClassName).append("]").toString();
			Log.e(TAG, "[" + callerMethodName + "] " + msg);
			break;
		default:
			break;
		}
	}

	public static void i(final String msg) {
		switch (L.CURRENT_STATE) {
		case INFO:
		case ALL:
			final Throwable t = new Throwable();
			final StackTraceElement[] ste = t.getStackTrace();
			final String callerClassName = ste[1].getClassName();
			final String callerMethodName = ste[1].getMethodName();
			final String TAG = new StringBuilder()
					.append(LogState.INFO.name()).append(" [")
					.append(callerClassName).append("]").toString();
			// Info messages are written at Android debug level.
			Log.d(TAG, "[" + callerMethodName + "] " + msg);

			break;
		default:
			break;
		}
	}

	public static void w(final String msg) {
		switch (L.CURRENT_STATE) {
		case WARNING:
		case ALL:
			final Throwable t = new Throwable();
			final StackTraceElement[] ste = t.getStackTrace();
			// Warnings are tagged with the caller's source file name, such as Foo.java, instead of
			// its class name.
			final String callerClassName = ste[1].getFileName();
			final String callerMethodName = ste[1].getMethodName();
			final String TAG = new StringBuilder()
					.append(LogState.WARNING.name()).append(" [")
					.append(callerClassName).append("]").toString();
			Log.w(TAG, "[" + callerMethodName + "] " + msg);
			break;
		default:
			break;
		}
	}

}
