/*
 * Binds repeated LPSFarmRecord elements to a typed list: the element name and class go to
 * SoapVector, and item builds each record from its child SoapObject.
 */
package com.ixvonia.springboard.webservices;

import org.ksoap2.serialization.SoapObject;

/**
 * A list of LPSFarmRecord, as repeated "LPSFarmRecord" elements.
 */
public class VectorLPSFarmRecord extends SoapVector<LPSFarmRecord> {

	public VectorLPSFarmRecord() {
		super("LPSFarmRecord", LPSFarmRecord.class);
	}

	public VectorLPSFarmRecord(SoapObject soapObject) {
		this();
		addItems(soapObject);
	}

	@Override
	protected LPSFarmRecord item(SoapObject child) {
		return new LPSFarmRecord(child);
	}
}
