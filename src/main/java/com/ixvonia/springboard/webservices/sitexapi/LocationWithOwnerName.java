/*
 * Carries one location record, with owner mailing details and assessment and sale figures, as
 * thirty public String fields that ksoap2 can read from and write to a SOAP body. The SoapObject
 * constructor copies each named child element it finds into its field. It accepts either a
 * SoapPrimitive, whose text it takes, or a plain String. For writing, getPropertyCount,
 * getProperty and getPropertyInfo describe the same thirty slots by index 0 to 29, and the element
 * name used when reading is the name reported when writing. A change to one slot must be made in
 * the constructor, in both switches and in the count together.
 */
package com.ixvonia.springboard.webservices.sitexapi;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Every property is a string both on the wire and in memory. Numbers, coordinates and dates are
 * stored exactly as the service sent them, with no parsing or validation.
 */
public class LocationWithOwnerName implements KvmSerializable {
		/**
		 * Location fields, read from the elements FIPS through UseCodeDescription and exposed at
		 * indexes 0 to 12. Any of them may be null when the element was absent or held something
		 * other than text.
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
		public String latitude;
		public String longitude;
		public String useCode;
		public String useCodeDescription;
	
		/**
		 * Owner name and mailing address fields, read from the elements Owner through
		 * OwnerMailZip4 and exposed at indexes 13 to 20.
		 */
		public String owner;
		public String ownerMailUnitType;
		public String ownerMailUnit;
		public String ownerMailAddress;
		public String ownerMailCity;
		public String ownerMailState;
		public String ownerMailZip;
		public String ownerMailZip4;
				
		/**
		 * Assessment, tax, loan and sale fields, read from AssessmentYear through LatestSalePrice
		 * and exposed at indexes 21 to 29. Amounts stay as strings, so callers must parse them
		 * before doing arithmetic.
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
		 * Leaves every field null, for callers that fill the public fields themselves.
		 */
		public LocationWithOwnerName(){
			
		}
		
		/**
		 * Reads thirty optional child elements by name, one guarded block per field, in the same
		 * order as the indexes. Each block sets its field only when the element exists and its
		 * value is a SoapPrimitive or a String. Anything else, such as a nested SoapObject or a
		 * null value, leaves the field null without raising an error.
		 */
		public LocationWithOwnerName(SoapObject soapObject){
			// A null source yields the same all-null object as the no-argument constructor, rather
			// than a NullPointerException.
			if (soapObject == null)
				return;
			// The presence check comes first, so a response without FIPS simply leaves fIPS null.
			// The same pattern repeats for every element below.
			if (soapObject.hasProperty("FIPS"))
			{
				Object property = soapObject.getProperty("FIPS");
				// The class test is exact, so only an object whose runtime class is SoapPrimitive
				// itself takes this branch, and a subclass would not. Its toString gives the
				// element's text; for example, a FIPS element holding 12345 stores the string
				// "12345".
				if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
					SoapPrimitive primitive =(SoapPrimitive) property;
					fIPS = primitive.toString();
				}
				else if (property!= null && (property instanceof String)){
					fIPS = (String) property;
				}
			}
			
			if (soapObject.hasProperty("APN"))
			{
				Object property = soapObject.getProperty("APN");
				if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
					SoapPrimitive primitive =(SoapPrimitive) property;
					aPN = primitive.toString();
				}
				else if (property!= null && (property instanceof String)){
					aPN = (String) property;
				}
			}
			
			if (soapObject.hasProperty("Address"))
			{
				Object property = soapObject.getProperty("Address");
				if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
					SoapPrimitive primitive =(SoapPrimitive) property;
					address = primitive.toString();
				}
				else if (property!= null && (property instanceof String)){
					address = (String) property;
				}
			}
			
			if (soapObject.hasProperty("City"))
			{
				Object property = soapObject.getProperty("City");
				if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
					SoapPrimitive primitive =(SoapPrimitive) property;
					city = primitive.toString();
				}
				else if (property!= null && (property instanceof String)){
					city = (String) property;
				}
			}
			
			if (soapObject.hasProperty("State"))
			{
				Object property = soapObject.getProperty("State");
				if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
					SoapPrimitive primitive =(SoapPrimitive) property;
					state = primitive.toString();
				}
				else if (property!= null && (property instanceof String)){
					state = (String) property;
				}
			}
			
			// ZIP and ZIP4 are separate elements and separate fields, and nothing here joins them
			// into one code.
			if (soapObject.hasProperty("ZIP"))
			{
				Object property = soapObject.getProperty("ZIP");
				if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
					SoapPrimitive primitive =(SoapPrimitive) property;
					zIP = primitive.toString();
				}
				else if (property!= null && (property instanceof String)){
					zIP = (String) property;
				}
			}
			
			if (soapObject.hasProperty("ZIP4"))
			{
				Object property = soapObject.getProperty("ZIP4");
				if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
					SoapPrimitive primitive =(SoapPrimitive) property;
					zIP4 = primitive.toString();
				}
				else if (property!= null && (property instanceof String)){
					zIP4 = (String) property;
				}
			}
			
			if (soapObject.hasProperty("UnitType"))
			{
				Object property = soapObject.getProperty("UnitType");
				if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
					SoapPrimitive primitive =(SoapPrimitive) property;
					unitType = primitive.toString();
				}
				else if (property!= null && (property instanceof String)){
					unitType = (String) property;
				}
			}
			
			if (soapObject.hasProperty("UnitNumber"))
			{
				Object property = soapObject.getProperty("UnitNumber");
				if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
					SoapPrimitive primitive =(SoapPrimitive) property;
					unitNumber = primitive.toString();
				}
				else if (property!= null && (property instanceof String)){
					unitNumber = (String) property;
				}
			}
			
			// Latitude and Longitude are kept as text. A value such as "34.05" must be converted
			// by the caller, and a missing one stays null rather than becoming 0.
			if (soapObject.hasProperty("Latitude"))
			{
				Object property = soapObject.getProperty("Latitude");
				if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
					SoapPrimitive primitive =(SoapPrimitive) property;
					latitude = primitive.toString();
				}
				else if (property!= null && (property instanceof String)){
					latitude = (String) property;
				}
			}
				
			if (soapObject.hasProperty("Longitude"))
			{
				Object property = soapObject.getProperty("Longitude");
				if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
					SoapPrimitive primitive =(SoapPrimitive) property;
					longitude = primitive.toString();
				}
				else if (property!= null && (property instanceof String)){
					longitude = (String) property;
				}
			}

			if (soapObject.hasProperty("UseCode"))
			{
				Object property = soapObject.getProperty("UseCode");
				if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
					SoapPrimitive primitive =(SoapPrimitive) property;
					useCode = primitive.toString();
				}
				else if (property!= null && (property instanceof String)){
					useCode = (String) property;
				}
			}
			
			if (soapObject.hasProperty("UseCodeDescription"))
			{
				Object property = soapObject.getProperty("UseCodeDescription");
				if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
					SoapPrimitive primitive =(SoapPrimitive) property;
					useCodeDescription = primitive.toString();
				}
				else if (property!= null && (property instanceof String)){
					useCodeDescription = (String) property;
				}
			}

			// The owner block starts here, and its elements fill indexes 13 to 20 in getProperty
			// and getPropertyInfo.
			if (soapObject.hasProperty("Owner"))
			{
				Object property = soapObject.getProperty("Owner");
				if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
					SoapPrimitive primitive =(SoapPrimitive) property;
					owner = primitive.toString();
				}
				else if (property!= null && (property instanceof String)){
					owner = (String) property;
				}
			}
			
			// OwnerMailUnitType and OwnerMailUnit are read independently, so either one may be set
			// while the other stays null.
			if (soapObject.hasProperty("OwnerMailUnitType"))
			{
				Object property = soapObject.getProperty("OwnerMailUnitType");
				if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
					SoapPrimitive primitive =(SoapPrimitive) property;
					ownerMailUnitType = primitive.toString();
				}
				else if (property!= null && (property instanceof String)){
					ownerMailUnitType = (String) property;
				}
			}
			
			if (soapObject.hasProperty("OwnerMailUnit"))
			{
				Object property = soapObject.getProperty("OwnerMailUnit");
				if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
					SoapPrimitive primitive =(SoapPrimitive) property;
					ownerMailUnit = primitive.toString();
				}
				else if (property!= null && (property instanceof String)){
					ownerMailUnit = (String) property;
				}
			}
			
			if (soapObject.hasProperty("OwnerMailAddress"))
			{
				Object property = soapObject.getProperty("OwnerMailAddress");
				if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
					SoapPrimitive primitive =(SoapPrimitive) property;
					ownerMailAddress = primitive.toString();
				}
				else if (property!= null && (property instanceof String)){
					ownerMailAddress = (String) property;
				}
			}
			
			if (soapObject.hasProperty("OwnerMailCity"))
			{
				Object property = soapObject.getProperty("OwnerMailCity");
				if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
					SoapPrimitive primitive =(SoapPrimitive) property;
					ownerMailCity = primitive.toString();
				}
				else if (property!= null && (property instanceof String)){
					ownerMailCity = (String) property;
				}
			}
				
			
			if (soapObject.hasProperty("OwnerMailState"))
			{
				Object property = soapObject.getProperty("OwnerMailState");
				if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
					SoapPrimitive primitive =(SoapPrimitive) property;
					ownerMailState = primitive.toString();
				}
				else if (property!= null && (property instanceof String)){
					ownerMailState = (String) property;
				}
			}
			
			if (soapObject.hasProperty("OwnerMailZip"))
			{
				Object property = soapObject.getProperty("OwnerMailZip");
				if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
					SoapPrimitive primitive =(SoapPrimitive) property;
					ownerMailZip = primitive.toString();
				}
				else if (property!= null && (property instanceof String)){
					ownerMailZip = (String) property;
				}
			}
			
			if (soapObject.hasProperty("OwnerMailZip4"))
			{
				Object property = soapObject.getProperty("OwnerMailZip4");
				if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
					SoapPrimitive primitive =(SoapPrimitive) property;
					ownerMailZip4 = primitive.toString();
				}
				else if (property!= null && (property instanceof String)){
					ownerMailZip4 = (String) property;
				}
			}
			
			// The assessment and sale elements from here on fill indexes 21 to 29.
			if (soapObject.hasProperty("AssessmentYear"))
			{
				Object property = soapObject.getProperty("AssessmentYear");
				if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
					SoapPrimitive primitive =(SoapPrimitive) property;
					assessmentYear = primitive.toString();
				}
				else if (property!= null && (property instanceof String)){
					assessmentYear = (String) property;
				}
			}
			
			// The recording date is kept in whatever text form the service sends, because no date
			// parsing happens here.
			if (soapObject.hasProperty("LatestSaleRecordingDate"))
			{
				Object property = soapObject.getProperty("LatestSaleRecordingDate");
				if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
					SoapPrimitive primitive =(SoapPrimitive) property;
					latestSaleRecordingDate = primitive.toString();
				}
				else if (property!= null && (property instanceof String)){
					latestSaleRecordingDate = (String) property;
				}
			}
			
			if (soapObject.hasProperty("TaxDelinquency"))
			{
				Object property = soapObject.getProperty("TaxDelinquency");
				if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
					SoapPrimitive primitive =(SoapPrimitive) property;
					taxDelinquency = primitive.toString();
				}
				else if (property!= null && (property instanceof String)){
					taxDelinquency = (String) property;
				}
			}
				
			if (soapObject.hasProperty("TaxRateCodeArea"))
			{
				Object property = soapObject.getProperty("TaxRateCodeArea");
				if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
					SoapPrimitive primitive =(SoapPrimitive) property;
					taxRateCodeArea = primitive.toString();
				}
				else if (property!= null && (property instanceof String)){
					taxRateCodeArea = (String) property;
				}
			}
			
			// Money values such as TotalMarketValue stay as text. For example, "250000.00" is kept
			// with its decimals exactly as sent.
			if (soapObject.hasProperty("TotalMarketValue"))
			{
				Object property = soapObject.getProperty("TotalMarketValue");
				if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
					SoapPrimitive primitive =(SoapPrimitive) property;
					totalMarketValue = primitive.toString();
				}
				else if (property!= null && (property instanceof String)){
					totalMarketValue = (String) property;
				}
			}
			
			if (soapObject.hasProperty("LoanAmount"))
			{
				Object property = soapObject.getProperty("LoanAmount");
				if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
					SoapPrimitive primitive =(SoapPrimitive) property;
					loanAmount = primitive.toString();
				}
				else if (property!= null && (property instanceof String)){
					loanAmount = (String) property;
				}
			}
			
			if (soapObject.hasProperty("BorrowAmount"))
			{
				Object property = soapObject.getProperty("BorrowAmount");
				if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
					SoapPrimitive primitive =(SoapPrimitive) property;
					borrowAmount = primitive.toString();
				}
				else if (property!= null && (property instanceof String)){
					borrowAmount = (String) property;
				}
			}
			
			if (soapObject.hasProperty("TotalAssessedValue"))
			{
				Object property = soapObject.getProperty("TotalAssessedValue");
				if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
					SoapPrimitive primitive =(SoapPrimitive) property;
					totalAssessedValue = primitive.toString();
				}
				else if (property!= null && (property instanceof String)){
					totalAssessedValue = (String) property;
				}
			}
			
			// This is the last element read. Response elements not named in this constructor are
			// ignored, since only these thirty names are looked up.
			if (soapObject.hasProperty("LatestSalePrice"))
			{
				Object property = soapObject.getProperty("LatestSalePrice");
				if ((property!= null)&&(property.getClass().equals(SoapPrimitive.class))){
					SoapPrimitive primitive =(SoapPrimitive) property;
					latestSalePrice = primitive.toString();
				}
				else if (property!= null && (property instanceof String)){
					latestSalePrice = (String) property;
				}
			}
		} 
		
		
		/**
		 * Returns the field for a serialization index through a fixed switch, so index 0 gives
		 * fIPS and index 29 gives latestSalePrice. The order must match getPropertyInfo, or a
		 * value would be written under another element's name. A null field is returned as null.
		 */
		public Object getProperty(int index) {
			switch(index){
				case 0:
					return this.fIPS;
				case 1:
					return this.aPN;
				case 2:
					return this.address;
				case 3:
					return this.city;
				case 4:
					return this.state;
				case 5:
					return this.zIP;
				case 6:
					return this.zIP4;
				case 7:
					return this.unitType;
				case 8:
					return this.unitNumber;
				case 9:
					return this.latitude;
				case 10:
					return this.longitude;
				case 11:
					return this.useCode;
				case 12:
					return this.useCodeDescription;
						
				// Indexes 13 to 20 are the owner fields; for example, index 16 returns
				// ownerMailAddress, which getPropertyInfo reports as OwnerMailAddress.
				case 13:
					return this.owner;
				case 14:
					return this.ownerMailUnitType;
				case 15:
					return this.ownerMailUnit;
				case 16:
					return this.ownerMailAddress;
				case 17:
					return this.ownerMailCity;
				case 18:
					return this.ownerMailState;
				case 19:
					return this.ownerMailZip;
				case 20:
					return this.ownerMailZip4;
						
				// Indexes 21 to 29 are the assessment and sale fields, in the same order as their
				// reads in the constructor.
				case 21:
					return this.assessmentYear;
				case 22:
					return this.latestSaleRecordingDate;
				case 23:
					return this.taxDelinquency;
				case 24:
					return this.taxRateCodeArea;
				case 25:
					return this.totalMarketValue;
				case 26:
					return this.loanAmount;
				case 27:
					return this.borrowAmount;
				case 28:
					return this.totalAssessedValue;
				case 29:
					return this.latestSalePrice;				
			// Any index outside 0 to 29, including a negative one, gives null rather than an
			// exception.
			default:
				return null;
			
		}
		
	}

		
		public void setProperty(int index, Object value) {}

		
		/**
		 * Thirty matches the switch cases 0 to 29. Adding a field means raising this count and
		 * adding a case at the same index in both switches.
		 */
		public int getPropertyCount() {return 30;}

		
		/**
		 * Fills info with the element name and type for an index, using the same names the
		 * constructor reads, so a record written out by this class can be read back by its
		 * constructor. An index outside 0 to 29 leaves info unchanged.
		 */
		public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
			switch (index){
				case 0:
					// Each of the thirty slots is declared STRING_CLASS, matching the String
					// values that getProperty returns.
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
						
				// The owner names here must match the strings read in the constructor; for
				// example, index 20 must be OwnerMailZip4.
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
					// Index 29 is the last slot counted by getPropertyCount.
					info.name = "LatestSalePrice";				
					break;
			}
		}
}
