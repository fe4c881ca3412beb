/*
 * Builds the list from a SOAP reply the same way. Each child that is a SoapObject becomes an
 * LPSFarm, and others are skipped.
 */
package com.ixvonia.springboard.webservices;

import org.ksoap2.serialization.SoapObject;

/**
 * A list of LPSFarm, as repeated "LPSFarm" elements.
 */
public class VectorLPSFarm extends SoapVector<LPSFarm> {

	public VectorLPSFarm() {
		super("LPSFarm", LPSFarm.class);
	}

	public VectorLPSFarm(SoapObject soapObject) {
		this();
		addItems(soapObject);
	}

	@Override
	protected LPSFarm item(SoapObject child) {
		return new LPSFarm(child);
	}
}
