// Stand-in for the ksoap2 library's SoapFault, written for this project from how its code calls it.
package org.ksoap2;

import java.io.IOException;

/** A SOAP 1.1 Fault read from a reply; the envelope puts it in bodyIn. */
public class SoapFault extends IOException {
	public String faultstring;

	SoapFault(String faultstring) {
		super(faultstring);
		this.faultstring = faultstring;
	}
}
