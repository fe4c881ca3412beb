/*
 * Binds repeated RepRecord elements to a typed list: this() sets the element name and class first,
 * addItems then reads the given SoapObject, and item wraps each child as a RepRecord.
 */
package com.ixvonia.springboard.webservices;

import org.ksoap2.serialization.SoapObject;

/**
 * A list of RepRecord, as repeated "RepRecord" elements.
 */
public class VectorRepRecord extends SoapVector<RepRecord> {

	public VectorRepRecord() {
		super("RepRecord", RepRecord.class);
	}

	public VectorRepRecord(SoapObject soapObject) {
		this();
		addItems(soapObject);
	}

	@Override
	protected RepRecord item(SoapObject child) {
		return new RepRecord(child);
	}
}
