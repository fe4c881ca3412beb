package com.ixvonia.springboard.webservices;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * The status list (id, name, colour) as the raw "Status" elements.
 */
public class VectorStatus extends Vector<SoapObject> implements KvmSerializable {

	public VectorStatus() {
	}

	/**
	 * Builds one SoapObject per child that is exactly a SoapObject; a null object gives an empty list.
	 */
	public VectorStatus(SoapObject soapObject) {
		if (soapObject == null)
			return;
		for (int i = 0; i < soapObject.getPropertyCount(); i++) {
			Object obj = soapObject.getProperty(i);
			if (obj != null && obj.getClass().equals(SoapObject.class))
				add((SoapObject) obj);
		}
	}

	@Override
	public Object getProperty(int index) {
		return this.get(index);
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name = "Status";
		info.type = SoapObject.class;
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
