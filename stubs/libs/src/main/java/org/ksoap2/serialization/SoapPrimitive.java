// Stand-in for the ksoap2 library's SoapPrimitive, written for this project from how its code calls it.
package org.ksoap2.serialization;

/** An element of a reply that held only text. */
public final class SoapPrimitive {
	private final String value;
	/** Attributes the element carried in the reply. */
	int attributeCount;

	public SoapPrimitive(String value) {
		this.value = value;
	}

	public int getAttributeCount() {
		return attributeCount;
	}

	/** The element's text. */
	@Override
	public String toString() {
		return value;
	}
}
