package com.ixvonia.springboard.webservices;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * A list of RepRecord that ksoap2 can serialize as repeated "RepRecord" elements.
 */
public class VectorRepRecord extends Vector<RepRecord> implements KvmSerializable {

	public VectorRepRecord() {
	}

	/**
	 * Builds one RepRecord per child that is exactly a SoapObject; a null object gives an empty list.
	 */
	public VectorRepRecord(SoapObject soapObject) {
		if (soapObject == null)
			return;
		for (int i = 0; i < soapObject.getPropertyCount(); i++) {
			Object obj = soapObject.getProperty(i);
			if (obj != null && obj.getClass().equals(SoapObject.class))
				add(new RepRecord((SoapObject) obj));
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
		info.name = "RepRecord";
		info.type = RepRecord.class;
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
