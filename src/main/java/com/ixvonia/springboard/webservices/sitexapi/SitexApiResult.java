/*
 * Holds one top-level service response and maps it to and from ksoap2: status text, a report link,
 * the matched locations, a match status and a status code. The SoapObject constructor copies the
 * four text elements and hands the Locations element to VectorLocation, which builds one Location
 * per nested child object. getProperty and getPropertyInfo expose the five slots by index 0 to 4
 * under the same element names.
 */
package com.ixvonia.springboard.webservices.sitexapi;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SitexApiResult implements KvmSerializable {
	public String status;
	public String reportURL;
	public VectorLocation locations;
	public String matchStatus;
	public String statusCode;
	
	public SitexApiResult(){
		
	}
	
	/**
	 * A null source leaves every field null. Each element is optional and is read only when
	 * present.
	 */
	public SitexApiResult(SoapObject soapObject){
		if (soapObject == null)
			return;
		if (soapObject.hasProperty("Status"))
		{
			Object property = soapObject.getProperty("Status");
			// Values whose class is exactly SoapPrimitive give their text, plain Strings are
			// stored as they are, and any other value leaves the field null.
			if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
				SoapPrimitive primitive =(SoapPrimitive) property;
				status = primitive.toString();
			}
			else if (property!= null && (property instanceof String)){
				status = (String) property;
			}
		}
		
		if (soapObject.hasProperty("ReportURL"))
		{
			Object property = soapObject.getProperty("ReportURL");
			if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
				SoapPrimitive primitive =(SoapPrimitive) property;
				reportURL = primitive.toString();
			}
			else if (property!= null && (property instanceof String)){
				reportURL = (String) property;
			}
		}
		
		// Locations is taken as a nested SoapObject and converted as a whole. When the element
		// holds null, the cast passes null through and VectorLocation returns an empty list. An
		// absent element leaves locations null.
		if (soapObject.hasProperty("Locations"))
		{
			SoapObject property = (SoapObject) soapObject.getProperty("Locations");
			locations = new VectorLocation(property);
		}
		
		if (soapObject.hasProperty("MatchStatus"))
		{
			Object property = soapObject.getProperty("MatchStatus");
			if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
				SoapPrimitive primitive =(SoapPrimitive) property;
				matchStatus = primitive.toString();
			}
			else if (property!= null && (property instanceof String)){
				matchStatus = (String) property;
			}
		}
		
		if (soapObject.hasProperty("StatusCode"))
		{
			Object property = soapObject.getProperty("StatusCode");
			if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
				SoapPrimitive primitive =(SoapPrimitive) property;
				statusCode = primitive.toString();
			}
			else if (property!= null && (property instanceof String)){
				statusCode = (String) property;
			}
		}
	}
	
	
	/**
	 * Index 2 returns the VectorLocation itself, which is declared as a vector in getPropertyInfo.
	 * Indexes outside 0 to 4 give null.
	 */
	public Object getProperty(int index) {
		switch(index){
		case 0:
			return this.status;
		case 1:
			return this.reportURL;
		case 2:
			return this.locations;
		case 3:
			return this.matchStatus;
		case 4:
			return this.statusCode;
		default:
			return null;
		}
	}

	public void setProperty(int index, Object value) {}

	/**
	 * Five matches the cases in both switches.
	 */
	public int getPropertyCount() {
		return 5;
	}

	
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		
		switch (index){
			case 0:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Status";
				break;
			case 1:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "ReportURL";
				break;
			case 2:
				// Locations is the only non-string slot, and it is declared VECTOR_CLASS to match
				// the list that getProperty returns at index 2.
				info.type = PropertyInfo.VECTOR_CLASS;
				info.name = "Locations";
				break;
			case 3:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "MatchStatus";
				break;
			case 4:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "StatusCode";
				break;
			
		}
	}

}
