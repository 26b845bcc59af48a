// A small stand-in for the outside com.jd library, written from its callers here.
package com.jd.client.http.cmd;

import com.jd.client.model.ICommandEvent;

import java.io.InputStream;

/**
 * A request for HttpClient: the address to get and the event that receives the response.
 */
public interface IRequestCommand {

	String getUrl();

	ICommandEvent<InputStream> getEvent();
}
