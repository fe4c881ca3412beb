package com.ixvonia.springboard.webservices;

import org.ksoap2.serialization.SoapObject;

/**
 * The status list (id, name, colour) as the raw "Status" elements.
 */
public class VectorStatus extends SoapVector<SoapObject> {

	public VectorStatus() {
		super("Status", SoapObject.class);
	}

	public VectorStatus(SoapObject soapObject) {
		this();
		addItems(soapObject);
	}

	@Override
	protected SoapObject item(SoapObject child) {
		return child;
	}
}
