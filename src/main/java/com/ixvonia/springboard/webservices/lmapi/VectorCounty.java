/*
 * Builds a list of County objects from a SOAP array element and exposes that list to ksoap2 so
 * that each item serializes as a "county" element of type County. Only children that are exactly
 * SoapObject are converted. Primitives and nulls are dropped.
 */
package com.ixvonia.springboard.webservices.lmapi;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class  VectorCounty extends Vector<County> implements KvmSerializable 
{
	public VectorCounty(){
	}

	public VectorCounty(SoapObject soapObject)
	{
		if (soapObject == null)
			return;
		if (soapObject != null)
		{
			int size = soapObject.getPropertyCount();
			for (int i0=0; i0< size; i0++)
			{
				Object obj = soapObject.getProperty(i0);
				// Because skipped children are not added, list positions can differ from SOAP
				// child positions. For example, children [object, text, object] give a list of
				// two, where the second county came from child 2.
				if (obj!= null && obj.getClass().equals(SoapObject.class)){
					SoapObject countyObject =(SoapObject) soapObject.getProperty(i0);
					County county = new County(countyObject);
					add(county);
				}
			}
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

	@Override
	public void getPropertyInfo(int indx,  Hashtable ht, PropertyInfo info) {
		info.name = "county";
		info.type = County.class;
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
