/*
 * Has the same response shape as SitexApiResult, but its Locations element becomes a
 * VectorLocationWithOwnerName instead of a VectorLocation. The constructor reads Status,
 * ReportURL, Locations, MatchStatus and StatusCode when each is present. getProperty and
 * getPropertyInfo expose them at indexes 0 to 4 in that order, under the names the constructor
 * reads.
 */
package com.ixvonia.springboard.webservices.sitexapi;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SitexApiResultWithOwner implements KvmSerializable {
	public String status;
	public String reportURL;
	public VectorLocationWithOwnerName locations;
	public String matchStatus;
	public String statusCode;
	
	public SitexApiResultWithOwner(){
		
	}
	
	/**
	 * A null source gives an object with all five fields null, with no exception.
	 */
	public SitexApiResultWithOwner(SoapObject soapObject){
		if (soapObject == null)
			return;
		if (soapObject.hasProperty("Status"))
		{
			Object property = soapObject.getProperty("Status");
			// Text is taken from a value whose class is exactly SoapPrimitive, or from a String.
			// Any other value type leaves the field null.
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
		
		// The Locations element is cast to SoapObject and passed whole to
		// VectorLocationWithOwnerName. If the element is absent, locations stays null, so callers
		// must check it before iterating.
		if (soapObject.hasProperty("Locations"))
		{
			SoapObject property = (SoapObject) soapObject.getProperty("Locations");
			locations = new VectorLocationWithOwnerName(property);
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
	 * The order here must match getPropertyInfo. Index 2 returns the locations list, and anything
	 * outside 0 to 4 gives null.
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
	 * Five slots, the same count and order as SitexApiResult, so both result types are written
	 * with identical element names.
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
				// The list slot is declared VECTOR_CLASS, while the other four slots are strings.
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
