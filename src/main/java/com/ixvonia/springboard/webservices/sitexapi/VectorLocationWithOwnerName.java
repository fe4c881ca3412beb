package com.ixvonia.springboard.webservices.sitexapi;

import com.ixvonia.springboard.webservices.SoapVector;

import org.ksoap2.serialization.SoapObject;

/**
 * A list of LocationWithOwnerName records, as VectorLocation is of Location: each element is a
 * "location".
 */
public class VectorLocationWithOwnerName extends SoapVector<LocationWithOwnerName> {

	public VectorLocationWithOwnerName() {
		super("location", LocationWithOwnerName.class);
	}

	public VectorLocationWithOwnerName(SoapObject soapObject) {
		this();
		addItems(soapObject);
	}

	@Override
	protected LocationWithOwnerName item(SoapObject child) {
		return new LocationWithOwnerName(child);
	}
}
