// A small stand-in for the outside com.jd library, written from its callers here.
package com.jd.client.model;

/**
 * Callbacks of one request: onPreExecute on the calling thread, processInBackground with the
 * response on a background thread, then onPostExecute on the main thread.
 */
public interface ICommandEvent<T> {

	void onPreExecute();

	void processInBackground(T data);

	void onPostExecute();
}
