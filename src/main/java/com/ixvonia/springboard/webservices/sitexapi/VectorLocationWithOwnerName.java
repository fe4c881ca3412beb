package com.ixvonia.springboard.webservices.sitexapi;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * A list of LocationWithOwnerName records that ksoap2 can serialize as a SOAP array.
 */
public class VectorLocationWithOwnerName extends Vector<LocationWithOwnerName> implements KvmSerializable {
	
	public VectorLocationWithOwnerName(){
		super();
	}
	
	
	/**
	 * A null SoapObject gives an empty list. Only children whose class is exactly SoapObject
	 * become LocationWithOwnerName entries, so primitive or other children are skipped. The list can therefore
	 * be shorter than the SOAP property count.
	 */
	public VectorLocationWithOwnerName(SoapObject soapObject){
		super();
		if (soapObject == null)
		{
			return;
		}
		if (soapObject != null){
			int count = soapObject.getPropertyCount();
			for (int i = 0; i < count; i++) {
				Object obj = soapObject.getProperty(i);
				if (obj != null && obj.getClass().equals(SoapObject.class)) {
					SoapObject locationObject = (SoapObject) soapObject.getProperty(i);
					this.add(new LocationWithOwnerName(locationObject));
				}		
			}
		}
	}
	
	
	/**
	 * Throws ArrayIndexOutOfBoundsException for an index outside 0 to size-1, unlike the result
	 * classes, which return null.
	 */
	public Object getProperty(int index) {
		return this.get(index);
	}

	
	public void setProperty(int index, Object value) {
	}

	
	public int getPropertyCount() {
		return this.size();
	}

	
	/**
	 * Every element is described as a "location" of type LocationWithOwnerName, whatever the index.
	 */
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		info.name = "location";
		info.type = LocationWithOwnerName.class;
	}

}
