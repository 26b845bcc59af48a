/*
 * SAX handler that keeps the first LocalityName text of a geocoder reply. Text is gathered per
 * element in one builder and taken at the element's end; getResult is read after parsing.
 */
package com.galrobex.hd.weather.parser;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the city from a geocoder reply (kml/Response/Placemark/AddressDetails/.../Locality/
 * LocalityName). With several placemarks the first one wins.
 */
public class GeoHandler extends DefaultHandler {

	private final StringBuilder text = new StringBuilder();
	private String result;

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// Clearing at every start keeps only the current element's text, which for a leaf such as
		// LocalityName is its whole content.
		text.setLength(0);
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		// SAX may split one element's text over several calls, so the pieces are appended.
		text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if ("LocalityName".equals(qName) && result == null) {
			// Trimmed so line breaks and indentation around the name are dropped.
			result = text.toString().trim();
		}
	}

	/**
	 * @return the city, or null when the reply named none
	 */
	public String getResult() {
		return result;
	}
}
