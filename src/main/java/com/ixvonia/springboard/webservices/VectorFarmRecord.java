/*
 * Builds the list from a SOAP reply. Each child that is a SoapObject becomes a FarmRecord, and
 * other children are skipped.
 */
package com.ixvonia.springboard.webservices;

import org.ksoap2.serialization.SoapObject;

/**
 * A list of FarmRecord, as repeated "FarmRecord" elements.
 */
public class VectorFarmRecord extends SoapVector<FarmRecord> {

	public VectorFarmRecord() {
		super("FarmRecord", FarmRecord.class);
	}

	public VectorFarmRecord(SoapObject soapObject) {
		this();
		addItems(soapObject);
	}

	@Override
	protected FarmRecord item(SoapObject child) {
		return new FarmRecord(child);
	}
}
