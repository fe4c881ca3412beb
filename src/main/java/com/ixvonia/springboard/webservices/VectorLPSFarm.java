package com.ixvonia.springboard.webservices;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * A list of LPSFarm that ksoap2 can serialize as repeated "LPSFarm" elements.
 */
public class VectorLPSFarm extends Vector<LPSFarm> implements KvmSerializable {

	public VectorLPSFarm() {
	}

	/**
	 * Builds one LPSFarm per child that is exactly a SoapObject; a null object gives an empty list.
	 */
	public VectorLPSFarm(SoapObject soapObject) {
		if (soapObject == null)
			return;
		for (int i = 0; i < soapObject.getPropertyCount(); i++) {
			Object obj = soapObject.getProperty(i);
			if (obj != null && obj.getClass().equals(SoapObject.class))
				add(new LPSFarm((SoapObject) obj));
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
		info.name = "LPSFarm";
		info.type = LPSFarm.class;
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
