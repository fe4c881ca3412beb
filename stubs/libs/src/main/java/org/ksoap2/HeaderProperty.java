// Stand-in for the ksoap2 library's HeaderProperty, written for this project from how its code calls it.
package org.ksoap2;

/** One extra HTTP request header for HttpTransportSE.call. */
public class HeaderProperty {
	private final String key;
	private final String value;

	public HeaderProperty(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
