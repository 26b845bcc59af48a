// A small stand-in for the outside com.jd library, written from its callers here.
package com.jd.client.http.cmd;

import android.net.Uri;

import com.jd.client.model.ICommandEvent;

import java.io.InputStream;

/**
 * The request kinds HttpClient runs.
 */
public final class RequestCommands {

	private RequestCommands() {
	}

	/**
	 * An HTTP GET of the builder's address.
	 */
	public static final class Get implements IRequestCommand {

		private final String url;
		private final ICommandEvent<InputStream> event;

		private Get(String url, ICommandEvent<InputStream> event) {
			this.url = url;
			this.event = event;
		}

		public static IRequestCommand build(Uri.Builder uri, ICommandEvent<InputStream> event) {
			return new Get(uri.build().toString(), event);
		}

		@Override
		public String getUrl() {
			return url;
		}

		@Override
		public ICommandEvent<InputStream> getEvent() {
			return event;
		}
	}
}
