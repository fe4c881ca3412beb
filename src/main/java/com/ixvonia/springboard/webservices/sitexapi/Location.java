/*
 * Turns a SOAP element describing a property record into thirty public string fields: site
 * address, coordinates, use code, owner and owner mailing address, assessment, sale and loan
 * figures. The constructor looks up each child element by name and stores its text. The ksoap2
 * serializer reads the values back by index, with names and types from getPropertyInfo.
 * getProperty, getPropertyCount and getPropertyInfo share one index order, which matches the field
 * declarations. No value is converted or checked: numbers, dates and coordinates all stay strings,
 * and any element that is absent leaves its field null.
 */
package com.ixvonia.springboard.webservices.sitexapi;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Location implements KvmSerializable {
	public Location(){}
	
	/**
	 * A null argument returns at once and leaves every field null. Otherwise each field is set at
	 * most once, so the result depends only on which elements are present, not on their order.
	 */
	public Location(SoapObject soapObject)
	{
		if (soapObject == null)
			return;
		// Lookup is by name rather than position, so the element order in the response does not
		// matter and extra elements the service adds are ignored.
		if (soapObject.hasProperty("FIPS"))
		{
			Object obj = soapObject.getProperty("FIPS");
			// Only the exact SoapPrimitive class matches, and its toString gives the element's
			// text. A subclass instance fails this check and, not being a String, leaves the field
			// null.
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				fIPS  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				fIPS  = (String) obj;
			}
		}
		// Each block below repeats the FIPS pattern, differing only in the element name and target
		// field. Adding an element needs a block here plus matching entries in getProperty,
		// getPropertyCount and getPropertyInfo.
		if (soapObject.hasProperty("APN"))
		{
			Object obj = soapObject.getProperty("APN");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				aPN  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				aPN  = (String) obj;
			}
		}
		// The site address is spread over independent elements, so a partial response such as one
		// without City still fills Address and State.
		if (soapObject.hasProperty("Address"))
		{
			Object obj = soapObject.getProperty("Address");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				address  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				address  = (String) obj;
			}
		}
		if (soapObject.hasProperty("City"))
		{
			Object obj = soapObject.getProperty("City");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				city  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				city  = (String) obj;
			}
		}
		if (soapObject.hasProperty("State"))
		{
			Object obj = soapObject.getProperty("State");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				state  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				state  = (String) obj;
			}
		}
		// ZIP and ZIP4 are read separately. A response carrying only ZIP fills zIP and leaves zIP4
		// null, and no combined form is built.
		if (soapObject.hasProperty("ZIP"))
		{
			Object obj = soapObject.getProperty("ZIP");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				zIP  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				zIP  = (String) obj;
			}
		}
		if (soapObject.hasProperty("ZIP4"))
		{
			Object obj = soapObject.getProperty("ZIP4");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				zIP4  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				zIP4  = (String) obj;
			}
		}
		// UnitType and UnitNumber are independent, so nothing here checks that a unit number comes
		// with a type or the reverse.
		if (soapObject.hasProperty("UnitType"))
		{
			Object obj = soapObject.getProperty("UnitType");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				unitType  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				unitType  = (String) obj;
			}
		}
		if (soapObject.hasProperty("UnitNumber"))
		{
			Object obj = soapObject.getProperty("UnitNumber");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				unitNumber  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				unitNumber  = (String) obj;
			}
		}
		// Latitude and Longitude stay as the raw text. A caller needing numbers must parse them
		// and handle null when either element is missing.
		if (soapObject.hasProperty("Latitude"))
		{
			Object obj = soapObject.getProperty("Latitude");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				latitude  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				latitude  = (String) obj;
			}
		}
		if (soapObject.hasProperty("Longitude"))
		{
			Object obj = soapObject.getProperty("Longitude");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				longitude  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				longitude  = (String) obj;
			}
		}
		// UseCode and UseCodeDescription are read as separate elements, and nothing here checks
		// that they are both present or that they agree.
		if (soapObject.hasProperty("UseCode"))
		{
			Object obj = soapObject.getProperty("UseCode");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				useCode  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				useCode  = (String) obj;
			}
		}
		if (soapObject.hasProperty("UseCodeDescription"))
		{
			Object obj = soapObject.getProperty("UseCodeDescription");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				useCodeDescription  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				useCodeDescription  = (String) obj;
			}
		}
		// The owner name and the owner mailing address elements below are kept apart from the site
		// address above, so a record can carry one set without the other.
		if (soapObject.hasProperty("Owner"))
		{
			Object obj = soapObject.getProperty("Owner");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				owner  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				owner  = (String) obj;
			}
		}
		if (soapObject.hasProperty("OwnerMailUnitType"))
		{
			Object obj = soapObject.getProperty("OwnerMailUnitType");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				ownerMailUnitType  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				ownerMailUnitType  = (String) obj;
			}
		}
		if (soapObject.hasProperty("OwnerMailUnit"))
		{
			Object obj = soapObject.getProperty("OwnerMailUnit");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				ownerMailUnit  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				ownerMailUnit  = (String) obj;
			}
		}
		if (soapObject.hasProperty("OwnerMailAddress"))
		{
			Object obj = soapObject.getProperty("OwnerMailAddress");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				ownerMailAddress  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				ownerMailAddress  = (String) obj;
			}
		}
		if (soapObject.hasProperty("OwnerMailCity"))
		{
			Object obj = soapObject.getProperty("OwnerMailCity");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				ownerMailCity  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				ownerMailCity  = (String) obj;
			}
		}
		if (soapObject.hasProperty("OwnerMailState"))
		{
			Object obj = soapObject.getProperty("OwnerMailState");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				ownerMailState  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				ownerMailState  = (String) obj;
			}
		}
		if (soapObject.hasProperty("OwnerMailZip"))
		{
			Object obj = soapObject.getProperty("OwnerMailZip");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				ownerMailZip  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				ownerMailZip  = (String) obj;
			}
		}
		if (soapObject.hasProperty("OwnerMailZip4"))
		{
			Object obj = soapObject.getProperty("OwnerMailZip4");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				ownerMailZip4  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				ownerMailZip4  = (String) obj;
			}
		}
		// AssessmentYear and LatestSaleRecordingDate are stored as received. No year or date
		// parsing is done, so their format is whatever the service sent.
		if (soapObject.hasProperty("AssessmentYear"))
		{
			Object obj = soapObject.getProperty("AssessmentYear");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				assessmentYear  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				assessmentYear  = (String) obj;
			}
		}
		if (soapObject.hasProperty("LatestSaleRecordingDate"))
		{
			Object obj = soapObject.getProperty("LatestSaleRecordingDate");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				latestSaleRecordingDate  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				latestSaleRecordingDate  = (String) obj;
			}
		}
		if (soapObject.hasProperty("TaxDelinquency"))
		{
			Object obj = soapObject.getProperty("TaxDelinquency");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				taxDelinquency  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				taxDelinquency  = (String) obj;
			}
		}
		if (soapObject.hasProperty("TaxRateCodeArea"))
		{
			Object obj = soapObject.getProperty("TaxRateCodeArea");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				taxRateCodeArea  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				taxRateCodeArea  = (String) obj;
			}
		}
		// The value and amount elements from here on are kept as text too, so any formatting the
		// service applies passes through unchanged and arithmetic requires parsing by the caller.
		if (soapObject.hasProperty("TotalMarketValue"))
		{
			Object obj = soapObject.getProperty("TotalMarketValue");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				totalMarketValue  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				totalMarketValue  = (String) obj;
			}
		}
		if (soapObject.hasProperty("LoanAmount"))
		{
			Object obj = soapObject.getProperty("LoanAmount");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				loanAmount  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				loanAmount  = (String) obj;
			}
		}
		if (soapObject.hasProperty("BorrowAmount"))
		{
			Object obj = soapObject.getProperty("BorrowAmount");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				borrowAmount  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				borrowAmount  = (String) obj;
			}
		}
		if (soapObject.hasProperty("TotalAssessedValue"))
		{
			Object obj = soapObject.getProperty("TotalAssessedValue");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				totalAssessedValue  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				totalAssessedValue  = (String) obj;
			}
		}
		// LatestSalePrice is the last element read and maps to index 29, the highest index
		// getProperty serves.
		if (soapObject.hasProperty("LatestSalePrice"))
		{
			Object obj = soapObject.getProperty("LatestSalePrice");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) obj;
				latestSalePrice  = primitive.toString();
			}
			else if (obj!= null && obj instanceof String){
				latestSalePrice  = (String) obj;
			}
		}
	}

	/**
	 * Declaration order here equals the index order used by getProperty and getPropertyInfo, from
	 * fIPS at 0 to latestSalePrice at 29. Keep all three in step when editing.
	 */
	public String fIPS;
	public String aPN;
	public String address;
	public String city;
	public String state;
	public String zIP;
	public String zIP4;
	public String unitType;
	public String unitNumber;
	/**
	 * Index 9. Null when the Latitude element is absent.
	 */
	public String latitude;
	public String longitude;
	public String useCode;
	public String useCodeDescription;
	public String owner;
	public String ownerMailUnitType;
	public String ownerMailUnit;
	public String ownerMailAddress;
	public String ownerMailCity;
	public String ownerMailState;
	public String ownerMailZip;
	public String ownerMailZip4;
	/**
	 * Index 21, serialized under the name "AssessmentYear".
	 */
	public String assessmentYear;
	public String latestSaleRecordingDate;
	public String taxDelinquency;
	public String taxRateCodeArea;
	public String totalMarketValue;
	public String loanAmount;
	public String borrowAmount;
	public String totalAssessedValue;
	public String latestSalePrice;

	/**
	 * Maps indices 0 to 29 onto the fields in declaration order, so index 9 returns latitude and
	 * index 22 returns latestSaleRecordingDate. Any other index, including negative ones, returns
	 * null rather than throwing.
	 */
	@Override
	public Object getProperty(int index) {
		switch(index){
		case 0:
			return fIPS;
			case 1:
			return aPN;
			case 2:
			return address;
			case 3:
			return city;
			case 4:
			return state;
			case 5:
			return zIP;
			case 6:
			return zIP4;
			case 7:
			return unitType;
			case 8:
			return unitNumber;
			case 9:
			return latitude;
			case 10:
			return longitude;
			case 11:
			return useCode;
			case 12:
			return useCodeDescription;
			case 13:
			return owner;
			case 14:
			return ownerMailUnitType;
			case 15:
			return ownerMailUnit;
			case 16:
			return ownerMailAddress;
			case 17:
			return ownerMailCity;
			case 18:
			return ownerMailState;
			case 19:
			return ownerMailZip;
			case 20:
			return ownerMailZip4;
			case 21:
			return assessmentYear;
			case 22:
			return latestSaleRecordingDate;
			case 23:
			return taxDelinquency;
			case 24:
			return taxRateCodeArea;
			case 25:
			return totalMarketValue;
			case 26:
			return loanAmount;
			case 27:
			return borrowAmount;
			case 28:
			return totalAssessedValue;
			case 29:
			return latestSalePrice;
		}
		return null;
	}

	/**
	 * The serializer visits indices from 0 up to this count minus one. It must equal the number of
	 * cases in getProperty and getPropertyInfo, or fields will be skipped or serialized as null.
	 */
	@Override
	public int getPropertyCount() {
		return 30;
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
			info.name = "APN";
			break;
			case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Address";
			break;
			case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "City";
			break;
			case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "State";
			break;
			case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ZIP";
			break;
			case 6:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ZIP4";
			break;
			case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "UnitType";
			break;
			case 8:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "UnitNumber";
			break;
			case 9:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Latitude";
			break;
			case 10:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Longitude";
			break;
			case 11:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "UseCode";
			break;
			case 12:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "UseCodeDescription";
			break;
			case 13:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Owner";
			break;
			case 14:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "OwnerMailUnitType";
			break;
			case 15:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "OwnerMailUnit";
			break;
			case 16:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "OwnerMailAddress";
			break;
			case 17:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "OwnerMailCity";
			break;
			case 18:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "OwnerMailState";
			break;
			case 19:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "OwnerMailZip";
			break;
			case 20:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "OwnerMailZip4";
			break;
			case 21:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AssessmentYear";
			break;
			case 22:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "LatestSaleRecordingDate";
			break;
			case 23:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "TaxDelinquency";
			break;
			case 24:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "TaxRateCodeArea";
			break;
			case 25:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "TotalMarketValue";
			break;
			case 26:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "LoanAmount";
			break;
			case 27:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "BorrowAmount";
			break;
			case 28:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "TotalAssessedValue";
			break;
			case 29:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "LatestSalePrice";
			break;
		}
	}

	/**
	 * Incoming values passed here leave the object unchanged. Fields are filled only by the
	 * constructor or by assigning the public fields.
	 */
	@Override
	public void setProperty(int index, Object value) {

	}
}
