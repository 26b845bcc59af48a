// A small stand-in for the outside com.jd library, written from its callers here.
package com.jd.client.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jd.client.http.cmd.IRequestCommand;
import com.jd.client.model.ICommandEvent;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs each request on its own background thread with HttpURLConnection, so the JVM's proxy
 * settings apply.
 */
public class HttpClient {

	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Calls onPreExecute here, hands the response body to processInBackground on a background
	 * thread, then posts onPostExecute to the main thread. A failed request is logged and skips
	 * processInBackground; onPostExecute still follows.
	 */
	public void execute(final IRequestCommand request) {
		final ICommandEvent<InputStream> event = request.getEvent();
		event.onPreExecute();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
					try (InputStream in = connection.getInputStream()) {
						event.processInBackground(in);
					} finally {
						connection.disconnect();
					}
				} catch (IOException e) {
					Log.e("HttpClient", "GET " + request.getUrl() + " failed: " + e);
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						event.onPostExecute();
					}
				});
			}
		}).start();
	}
}
