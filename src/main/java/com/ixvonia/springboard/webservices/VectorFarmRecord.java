package com.ixvonia.springboard.webservices;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * A list of FarmRecord that ksoap2 can serialize as repeated "FarmRecord" elements.
 */
public class VectorFarmRecord extends Vector<FarmRecord> implements KvmSerializable {

	public VectorFarmRecord() {
	}

	/**
	 * Builds one FarmRecord per child that is exactly a SoapObject; a null object gives an empty list.
	 */
	public VectorFarmRecord(SoapObject soapObject) {
		if (soapObject == null)
			return;
		for (int i = 0; i < soapObject.getPropertyCount(); i++) {
			Object obj = soapObject.getProperty(i);
			if (obj != null && obj.getClass().equals(SoapObject.class))
				add(new FarmRecord((SoapObject) obj));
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
		info.name = "FarmRecord";
		info.type = FarmRecord.class;
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
