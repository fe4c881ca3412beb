// Stand-in for the ksoap2 library's MarshalFloat, written for this project from how its code calls it.
package org.ksoap2.serialization;

import java.math.BigDecimal;

/** Registers the XML Schema types of Float, Double and BigDecimal with an envelope. */
public class MarshalFloat {
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping(SoapSerializationEnvelope.XSD, "float", Float.class);
		envelope.addMapping(SoapSerializationEnvelope.XSD, "double", Double.class);
		envelope.addMapping(SoapSerializationEnvelope.XSD, "decimal", BigDecimal.class);
	}
}
