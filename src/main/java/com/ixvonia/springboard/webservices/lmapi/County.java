/*
 * Turns a SOAP element with FIPS and CountyName children into two public string fields, and hands
 * the same two values back to the ksoap2 serializer by index: 0 is FIPS and 1 is CountyName. Each
 * child is read by name and kept as text whether it arrives as a SoapPrimitive or a String. A
 * missing child or a value of another type leaves its field null.
 */
package com.ixvonia.springboard.webservices.lmapi;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class County implements KvmSerializable {
	public County(){}
	
	public County(SoapObject soapObject)
	{
		if (soapObject == null)
			return;
		if (soapObject.hasProperty("FIPS"))
		{
			Object obj = soapObject.getProperty("FIPS");
			// The exact class comparison means a subclass of SoapPrimitive skips this branch and
			// falls through to the String test.
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				fIPS  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				fIPS  = (String) obj;
			}
		}
		if (soapObject.hasProperty("CountyName"))
		{
			Object obj = soapObject.getProperty("CountyName");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				countyName  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				countyName  = (String) obj;
			}
		}
	}

	public String fIPS;
	public String countyName;

	@Override
	public Object getProperty(int index) {
		switch(index){
		case 0:
			return fIPS;
			case 1:
			return countyName;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch(index){
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "FIPS";
			break;
			case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CountyName";
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {

	}
}
