/*
 * Maps one SOAP record to and from typed Java fields for the ksoap2 library. The SoapObject
 * constructor reads each named element, when present, into a public field. Most elements are kept
 * as text. Some are parsed into int, long or double. getProperty, getPropertyInfo and
 * getPropertyCount then expose the same 93 fields through one shared index scheme, numbered 0 to
 * 92. For any index, getProperty gives the value, and getPropertyInfo gives the element name and
 * type for that same field. The SoapObject constructor fills the instance once, and setProperty
 * never changes it, so the public fields are the only way to change a record after it is built.
 */
package com.ixvonia.springboard.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Implements KvmSerializable, so ksoap2 walks indices 0 to getPropertyCount()-1 and pairs
 * getProperty(i) with getPropertyInfo(i). When a field is added or moved, the same index must
 * change in both switches and in the count. Otherwise values go out under the wrong element names.
 */
public class LPSFarmRecord implements KvmSerializable
{
	/**
	 * Filled from the "ID" element, parsed as a long.
	 */
	public long iD;
	/**
	 * Text fields get the element's text as received, with no trimming and no validation. When an
	 * element is absent, or arrives as a type that neither branch accepts, the field stays null.
	 */
	public String aPN;
	public String fIPS;
	public String houseNumber;
	public String streetPrefix;
	public String streetName;
	public String ownerFullName;
	public String ownerFirstName;
	public String ownerMiddleName;
	public String ownerLastName;
	public String ownerFirstName2;
	public String ownerMiddleName2;
	public String ownerLastName2;
	public String zoning;
	/**
	 * Filled with Integer.parseInt from a primitive. For example, "12" becomes 12. An absent
	 * element leaves 0, and that cannot be told apart from a real zero.
	 */
	public int numberofUnits;
	public String saleTypeCode;
	public String salesDocumentNumber;
	/**
	 * The percentage stays text, while the value field below is parsed into a double. So "35.5" is
	 * kept verbatim here, and only assessedImprovementValue is numeric.
	 */
	public String assessedImprovePercent;
	public double assessedImprovementValue;
	/**
	 * Lot area and its unit are both kept as text. The area is never parsed, so a value with
	 * separators or letters still loads without an exception.
	 */
	public String lotArea;
	public String lotAreaUnit;
	/**
	 * Parsed as an int, so "1987" becomes 1987. A missing year reads as 0.
	 */
	public int yearBuilt;
	public String tBMapPageGrid;
	public String ownerOccupied;
	public String rooms;
	/**
	 * Bedrooms is parsed as an int, but bathrooms is parsed as a double, so a value such as "2.5"
	 * keeps its fraction.
	 */
	public int bedrooms;
	public double bathrooms;
	public String pool;
	/**
	 * Stories and building area stay as text, so fractional or non-numeric values load unchanged.
	 */
	public String numberofStories;
	public String buildingArea;
	public String city;
	public String state;
	public String zip;
	public String zip4;
	public String unitType;
	public String unitNumber;
	/**
	 * Coordinates are parsed as doubles. When either element is absent the field stays 0.0, so a
	 * record with no location reads as 0.0, 0.0.
	 */
	public double latitude;
	public double longitude;
	public String useCode;
	public String owner;
	public String useCodeDescription;
	public String ownerMailUnitType;
	public String ownerMailUnit;
	public String ownerMailAddress;
	public String ownerMailCity;
	public String ownerMailState;
	public String ownerMailZip;
	public String ownerMailZip4;
	public String assessmentYear;
	public String latestSaleRecordingDate;
	/**
	 * Money-like and tax fields are doubles parsed with Double.parseDouble. They default to 0.0
	 * when absent. taxRateCodeArea, in between, stays text.
	 */
	public double taxDelinquency;
	public String taxRateCodeArea;
	public double totalMarketValue;
	public double loanAmount;
	public double borrowAmount;
	public double totalAssessedValue;
	public double latestSalePrice;
	
	/**
	 * Free text, exposed at index 57.
	 */
	public String notes;
	/**
	 * Both fields are declared long but are filled with Integer.parseInt. Accepted text is
	 * therefore limited to the int range, and the result is widened to long.
	 */
	public long order;
	public long recordStatus;
	
	/**
	 * Status, contact and flag strings for indices 60 to 68. All of them are copied as text with
	 * no parsing.
	 */
	public String colorStatus;
	public String descriptionStatus;
	public String nOD; 
	public String nTS;
	public String phone;
	public String email;
	public String nODC; 
	public String nTSC;
	public String phoneC;
	
	/**
	 * This group sits at indices 69 to 83 in both switches, in declaration order. Each field comes
	 * from the element with the same name in upper-case form, such as NOD_Doctype.
	 */
	public String nOD_Doctype;
	public String nOD_DocNum;
	public String nOD_Case;
	public String nOD_Ben;
	public String nOD_TrName;
	public String nOD_TreName;
	public String nOD_TrePhone;
	public String nOD_TSNum;
	public String nOD_LoanDate;
	public String nOD_LoanDoc;
	public String nOD_LoanAmo;
	public String nOD_Contact;
	public String nOD_Att;
	public String nOD_MailAdd;
	public String nOD_Legal;
	
	/**
	 * This group sits at indices 84 to 90. Sale date, time and minimum bid are kept as text, not
	 * parsed into dates or numbers.
	 */
	public String nTS_DocType;
	public String nTS_Auction;
	public String nTS_SaleDate;
	public String nTS_SaleTime;
	public String nTS_MinBid;
	public String nTS_Legal;
	public String nTS_DocNum;
	
	/**
	 * Index 91, kept as text.
	 */
	public String privacyFlag;
	
	/**
	 * Last field, at index 92. A field added after it needs index 93 in both switches and a count
	 * of 94.
	 */
	public String autoUpdate;
	/**
	 * Leaves every String null and every number 0 or 0.0. getProperty on such a record returns
	 * null for text indices and boxed zeros for numeric ones.
	 */
	public LPSFarmRecord()
	{
		// Calls Object's constructor, so no field is set here.
		super();
	}
	
	/**
	 * Reads each known element by name, one independent block per field, in declaration order.
	 * Elements it does not name are ignored. An element that is absent or has an unaccepted type
	 * leaves its field at the default. Any numeric parse failure throws out of the constructor, so
	 * no partly filled record is returned.
	 */
	public LPSFarmRecord(SoapObject obj)
	{
		// A null source gives a record identical to the no-arg constructor.
		if (obj == null)
			return;

		// hasProperty is tested first, so a missing element is skipped and getProperty is only
		// asked for names that exist.
		if (obj.hasProperty("ID"))
		{
			Object p =  obj.getProperty("ID");
			// The comparison is an exact class match, not instanceof. A subclass of SoapPrimitive,
			// or a nested SoapObject, falls to the next branch. For text fields and most numeric
			// fields a nested SoapObject matches neither branch and leaves the default. For ID the
			// Number branch accepts any Number through longValue. For example, text "42" becomes
			// 42L.
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				iD = Long.parseLong(((SoapPrimitive)p).toString());
			else if(p != null && p instanceof Number)
				iD = ((Number) p).longValue();	
		}
		
		if (obj.hasProperty("APN"))
		{
			// The returned object is whatever ksoap2 built while parsing. It is usually a
			// SoapPrimitive whose toString is the element text.
			Object p =  obj.getProperty("APN");
			// For a SoapPrimitive the field becomes its toString text. A plain String is stored as
			// is. Anything else leaves aPN null.
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				aPN = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				aPN = (String) p;	
		}
		
		if (obj.hasProperty("FIPS"))
		{
			Object p =  obj.getProperty("FIPS");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				fIPS = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				fIPS = (String) p;	
		}
		
		if (obj.hasProperty("HouseNumber"))
		{
			Object p =  obj.getProperty("HouseNumber");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				houseNumber = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				houseNumber = (String) p;	
		}
		
		if (obj.hasProperty("StreetPrefix"))
		{
			Object p =  obj.getProperty("StreetPrefix");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				streetPrefix = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				streetPrefix = (String) p;	
		}
		
		if (obj.hasProperty("StreetName"))
		{
			Object p =  obj.getProperty("StreetName");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				streetName = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				streetName = (String) p;	
		}
		
		if (obj.hasProperty("OwnerFullName"))
		{
			Object p =  obj.getProperty("OwnerFullName");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				ownerFullName = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				ownerFullName = (String) p;	
		}
		
		if (obj.hasProperty("OwnerFirstName"))
		{
			Object p =  obj.getProperty("OwnerFirstName");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				ownerFirstName = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				ownerFirstName = (String) p;	
		}
		
		if (obj.hasProperty("OwnerMiddleName"))
		{
			Object p =  obj.getProperty("OwnerMiddleName");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				ownerMiddleName = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				ownerMiddleName = (String) p;	
		}
		
		if (obj.hasProperty("OwnerLastName"))
		{
			Object p =  obj.getProperty("OwnerLastName");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				ownerLastName = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				ownerLastName = (String) p;	
		}
		
		if (obj.hasProperty("OwnerFirstName2"))
		{
			Object p =  obj.getProperty("OwnerFirstName2");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				ownerFirstName2 = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				ownerFirstName2 = (String) p;	
		}
		
		if (obj.hasProperty("OwnerMiddleName2"))
		{
			Object p =  obj.getProperty("OwnerMiddleName2");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				ownerMiddleName2 = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				ownerMiddleName2 = (String) p;	
		}
		
		if (obj.hasProperty("OwnerLastName2"))
		{
			Object p =  obj.getProperty("OwnerLastName2");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				ownerLastName2 = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				ownerLastName2 = (String) p;	
		}
		
		if (obj.hasProperty("Zoning"))
		{
			Object p =  obj.getProperty("Zoning");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				zoning = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				zoning = (String) p;	
		}
		
		if (obj.hasProperty("NumberofUnits"))
		{
			Object p =  obj.getProperty("NumberofUnits");
			// Text "4" parses to 4. Text such as "4.0" or an empty value throws
			// NumberFormatException. A Number is cast to Integer, so only an Integer instance
			// passes that cast.
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				numberofUnits = Integer.parseInt(((SoapPrimitive)p).toString());
			else if(p != null && p instanceof Number)
				numberofUnits = (Integer) p;	
		}
		
		if (obj.hasProperty("SaleTypeCode"))
		{
			Object p =  obj.getProperty("SaleTypeCode");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				saleTypeCode = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				saleTypeCode = (String) p;	
		}
		
		if (obj.hasProperty("SalesDocumentNumber"))
		{
			Object p =  obj.getProperty("SalesDocumentNumber");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				salesDocumentNumber = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				salesDocumentNumber = (String) p;	
		}
		
		if (obj.hasProperty("AssessedImprovePercent"))
		{
			Object p =  obj.getProperty("AssessedImprovePercent");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				assessedImprovePercent = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				assessedImprovePercent = (String) p;	
		}
		
		if (obj.hasProperty("AssessedImprovementValue"))
		{
			Object p =  obj.getProperty("AssessedImprovementValue");
			// Text "1500.75" becomes 1500.75. Non-numeric text throws NumberFormatException. The
			// Number branch casts to Double, so only a Double instance passes that cast.
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				assessedImprovementValue = Double.parseDouble(((SoapPrimitive)p).toString());
			else if(p != null && p instanceof Number)
				assessedImprovementValue = (Double) p;	
		}
		
		if (obj.hasProperty("LotArea"))
		{
			Object p =  obj.getProperty("LotArea");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				lotArea = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				lotArea = (String) p;	
		}
		
		if (obj.hasProperty("LotAreaUnit"))
		{
			Object p =  obj.getProperty("LotAreaUnit");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				lotAreaUnit = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				lotAreaUnit = (String) p;	
		}
		
		if (obj.hasProperty("YearBuilt"))
		{
			Object p =  obj.getProperty("YearBuilt");
			// Same int handling as NumberofUnits. For example, "1987" becomes 1987.
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				yearBuilt = Integer.parseInt(((SoapPrimitive)p).toString());
			else if(p != null && p instanceof Number)
				yearBuilt = (Integer) p;	
		}
		
		if (obj.hasProperty("TBMapPageGrid"))
		{
			Object p =  obj.getProperty("TBMapPageGrid");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				tBMapPageGrid = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				tBMapPageGrid = (String) p;	
		}
		
		if (obj.hasProperty("OwnerOccupied"))
		{
			Object p =  obj.getProperty("OwnerOccupied");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				ownerOccupied = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				ownerOccupied = (String) p;	
		}
		
		if (obj.hasProperty("Rooms"))
		{
			Object p =  obj.getProperty("Rooms");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				rooms = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				rooms = (String) p;	
		}
		
		if (obj.hasProperty("Bedrooms"))
		{
			Object p =  obj.getProperty("Bedrooms");
			// Parsed with Integer.parseInt, so "3" becomes 3.
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				bedrooms = Integer.parseInt(((SoapPrimitive)p).toString());
			else if(p != null && p instanceof Number)
				bedrooms = (Integer) p;	
		}
		
		if (obj.hasProperty("Bathrooms"))
		{
			Object p =  obj.getProperty("Bathrooms");
			// Parsed with Double.parseDouble, so "2.5" becomes 2.5.
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				bathrooms = Double.parseDouble(((SoapPrimitive)p).toString());
			else if(p != null && p instanceof Number)
				bathrooms = (Double) p;	
		}
		
		if (obj.hasProperty("Pool"))
		{
			Object p =  obj.getProperty("Pool");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				pool = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				pool = (String) p;	
		}
		
		if (obj.hasProperty("NumberofStories"))
		{
			Object p =  obj.getProperty("NumberofStories");
			// Kept as text even though the name suggests a count, so "1.5" loads without parsing.
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				numberofStories = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				numberofStories = (String) p;	
		}
		
		if (obj.hasProperty("BuildingArea"))
		{
			Object p =  obj.getProperty("BuildingArea");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				buildingArea = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				buildingArea = (String) p;	
		}
		
		if (obj.hasProperty("City"))
		{
			Object p =  obj.getProperty("City");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				city = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				city = (String) p;	
		}
		
		if (obj.hasProperty("State"))
		{
			Object p =  obj.getProperty("State");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				state = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				state = (String) p;	
		}
		
		if (obj.hasProperty("Zip"))
		{
			Object p =  obj.getProperty("Zip");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				zip = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				zip = (String) p;	
		}
		
		if (obj.hasProperty("Zip4"))
		{
			Object p =  obj.getProperty("Zip4");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				zip4 = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				zip4 = (String) p;	
		}
		
		if (obj.hasProperty("UnitType"))
		{
			Object p =  obj.getProperty("UnitType");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				unitType = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				unitType = (String) p;	
		}
		
		if (obj.hasProperty("UnitNumber"))
		{
			Object p =  obj.getProperty("UnitNumber");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				unitNumber = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				unitNumber = (String) p;	
		}
		
		if (obj.hasProperty("Latitude"))
		{
			Object p =  obj.getProperty("Latitude");
			// Text "34.05" becomes 34.05. Longitude below follows the same steps.
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				latitude = Double.parseDouble(((SoapPrimitive)p).toString());
			else if(p != null && p instanceof Number)
				latitude = (Double) p;	
		}
		
		if (obj.hasProperty("Longitude"))
		{
			Object p =  obj.getProperty("Longitude");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				longitude = Double.parseDouble(((SoapPrimitive)p).toString());
			else if(p != null && p instanceof Number)
				longitude = (Double) p;	
		}
		
		if (obj.hasProperty("UseCode"))
		{
			Object p =  obj.getProperty("UseCode");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				useCode = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				useCode = (String) p;	
		}
		
		if (obj.hasProperty("Owner"))
		{
			Object p =  obj.getProperty("Owner");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				owner = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				owner = (String) p;	
		}
		
		if (obj.hasProperty("UseCodeDescription"))
		{
			Object p =  obj.getProperty("UseCodeDescription");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				useCodeDescription = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				useCodeDescription = (String) p;	
		}
		
		if (obj.hasProperty("OwnerMailUnitType"))
		{
			Object p =  obj.getProperty("OwnerMailUnitType");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				ownerMailUnitType = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				ownerMailUnitType = (String) p;	
		}
		
		if (obj.hasProperty("OwnerMailUnit"))
		{
			Object p =  obj.getProperty("OwnerMailUnit");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				ownerMailUnit = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				ownerMailUnit = (String) p;	
		}
		
		if (obj.hasProperty("OwnerMailAddress"))
		{
			Object p =  obj.getProperty("OwnerMailAddress");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				ownerMailAddress = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				ownerMailAddress = (String) p;	
		}
		
		if (obj.hasProperty("OwnerMailCity"))
		{
			Object p =  obj.getProperty("OwnerMailCity");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				ownerMailCity = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				ownerMailCity = (String) p;	
		}
		
		if (obj.hasProperty("OwnerMailState"))
		{
			Object p =  obj.getProperty("OwnerMailState");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				ownerMailState = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				ownerMailState = (String) p;	
		}
		
		if (obj.hasProperty("OwnerMailZip"))
		{
			Object p =  obj.getProperty("OwnerMailZip");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				ownerMailZip = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				ownerMailZip = (String) p;	
		}
		
		if (obj.hasProperty("OwnerMailZip4"))
		{
			Object p =  obj.getProperty("OwnerMailZip4");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				ownerMailZip4 = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				ownerMailZip4 = (String) p;	
		}
		
		if (obj.hasProperty("AssessmentYear"))
		{
			Object p =  obj.getProperty("AssessmentYear");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				assessmentYear = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				assessmentYear = (String) p;	
		}
		
		if (obj.hasProperty("LatestSaleRecordingDate"))
		{
			Object p =  obj.getProperty("LatestSaleRecordingDate");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				latestSaleRecordingDate = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				latestSaleRecordingDate = (String) p;	
		}
		
		if (obj.hasProperty("TaxDelinquency"))
		{
			Object p =  obj.getProperty("TaxDelinquency");
			// Parsed as a double, like the other money fields that follow.
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				taxDelinquency = Double.parseDouble(((SoapPrimitive)p).toString());
			else if(p != null && p instanceof Number)
				taxDelinquency = (Double) p;	
		}
		
		if (obj.hasProperty("TaxRateCodeArea"))
		{
			Object p =  obj.getProperty("TaxRateCodeArea");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				taxRateCodeArea = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				taxRateCodeArea = (String) p;	
		}
		
		if (obj.hasProperty("TotalMarketValue"))
		{
			Object p =  obj.getProperty("TotalMarketValue");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				totalMarketValue = Double.parseDouble(((SoapPrimitive)p).toString());
			else if(p != null && p instanceof Number)
				totalMarketValue = (Double) p;	
		}
		
		if (obj.hasProperty("LoanAmount"))
		{
			Object p =  obj.getProperty("LoanAmount");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				loanAmount = Double.parseDouble(((SoapPrimitive)p).toString());
			else if(p != null && p instanceof Number)
				loanAmount = (Double) p;	
		}
		
		if (obj.hasProperty("BorrowAmount"))
		{
			Object p =  obj.getProperty("BorrowAmount");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				borrowAmount = Double.parseDouble(((SoapPrimitive)p).toString());
			else if(p != null && p instanceof Number)
				borrowAmount = (Double) p;	
		}
		
		if (obj.hasProperty("TotalAssessedValue"))
		{
			Object p =  obj.getProperty("TotalAssessedValue");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				totalAssessedValue = Double.parseDouble(((SoapPrimitive)p).toString());
			else if(p != null && p instanceof Number)
				totalAssessedValue = (Double) p;	
		}
		
		if (obj.hasProperty("LatestSalePrice"))
		{
			Object p =  obj.getProperty("LatestSalePrice");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				latestSalePrice = Double.parseDouble(((SoapPrimitive)p).toString());
			else if(p != null && p instanceof Number)
				latestSalePrice = (Double) p;	
		}
		
		if (obj.hasProperty("Notes"))
		{
			Object p =  obj.getProperty("Notes");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				notes = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				notes = (String) p;	
		}
		
		if (obj.hasProperty("Order"))
		{
			Object p =  obj.getProperty("Order");
			// Integer.parseInt limits text to the int range. "7" becomes 7L, while "2147483648"
			// throws NumberFormatException even though the field is long. The Number branch casts
			// to Integer before widening.
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				order = Integer.parseInt(((SoapPrimitive)p).toString());
			else if(p != null && p instanceof Number)
				order = ((Integer) p).intValue();	
		}
		
		if (obj.hasProperty("RecordStatus"))
		{
			Object p =  obj.getProperty("RecordStatus");
			// Same int-range parse and Integer cast as Order.
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				recordStatus = Integer.parseInt(((SoapPrimitive)p).toString());
			else if(p != null && p instanceof Number)
				recordStatus = ((Integer) p).intValue();	
		}
		
		if (obj.hasProperty("ColorStatus"))
		{
			Object p =  obj.getProperty("ColorStatus");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				colorStatus = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				colorStatus = (String) p;	
		}
		
		if (obj.hasProperty("DescriptionStatus"))
		{
			Object p =  obj.getProperty("DescriptionStatus");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				descriptionStatus = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				descriptionStatus = (String) p;	
		}
		
		// Kept as text, like all the following fields up to AutoUpdate.
		if (obj.hasProperty("NOD"))
		{
			Object p =  obj.getProperty("NOD");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				nOD = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				nOD = (String) p;	
		}
		
		if (obj.hasProperty("NTS"))
		{
			Object p =  obj.getProperty("NTS");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				nTS = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				nTS = (String) p;	
		}
		
		if (obj.hasProperty("Phone"))
		{
			Object p =  obj.getProperty("Phone");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				phone = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				phone = (String) p;	
		}
		
		if (obj.hasProperty("Email"))
		{
			Object p =  obj.getProperty("Email");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				email = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				email = (String) p;	
		}
		
		if (obj.hasProperty("NODC"))
		{
			Object p =  obj.getProperty("NODC");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				nODC = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				nODC = (String) p;	
		}
		
		if (obj.hasProperty("NTSC"))
		{
			Object p =  obj.getProperty("NTSC");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				nTSC = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				nTSC = (String) p;	
		}
		
		if (obj.hasProperty("PhoneC"))
		{
			Object p =  obj.getProperty("PhoneC");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				phoneC = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				phoneC = (String) p;	
		}
		
		// From here through NOD_Legal the element names keep their underscore and exact casing.
		// Note "Doctype" with a lower-case t here, but "DocType" in the NTS_ group.
		if (obj.hasProperty("NOD_Doctype"))
		{
			Object p =  obj.getProperty("NOD_Doctype");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				nOD_Doctype = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				nOD_Doctype = (String) p;	
		}
		
		if (obj.hasProperty("NOD_DocNum"))
		{
			Object p =  obj.getProperty("NOD_DocNum");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				nOD_DocNum = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				nOD_DocNum = (String) p;	
		}
		
		if (obj.hasProperty("NOD_Case"))
		{
			Object p =  obj.getProperty("NOD_Case");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				nOD_Case = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				nOD_Case = (String) p;	
		}
		
		if (obj.hasProperty("NOD_Ben"))
		{
			Object p =  obj.getProperty("NOD_Ben");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				nOD_Ben = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				nOD_Ben = (String) p;	
		}
		
		if (obj.hasProperty("NOD_TrName"))
		{
			Object p =  obj.getProperty("NOD_TrName");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				nOD_TrName = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				nOD_TrName = (String) p;	
		}
		
		if (obj.hasProperty("NOD_TreName"))
		{
			Object p =  obj.getProperty("NOD_TreName");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				nOD_TreName = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				nOD_TreName = (String) p;	
		}
		
		if (obj.hasProperty("NOD_TrePhone"))
		{
			Object p =  obj.getProperty("NOD_TrePhone");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				nOD_TrePhone = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				nOD_TrePhone = (String) p;	
		}
		
		if (obj.hasProperty("NOD_TSNum"))
		{
			Object p =  obj.getProperty("NOD_TSNum");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				nOD_TSNum = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				nOD_TSNum = (String) p;	
		}
		
		if (obj.hasProperty("NOD_LoanDate"))
		{
			Object p =  obj.getProperty("NOD_LoanDate");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				nOD_LoanDate = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				nOD_LoanDate = (String) p;	
		}
		
		if (obj.hasProperty("NOD_LoanDoc"))
		{
			Object p =  obj.getProperty("NOD_LoanDoc");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				nOD_LoanDoc = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				nOD_LoanDoc = (String) p;	
		}
		
		if (obj.hasProperty("NOD_LoanAmo"))
		{
			Object p =  obj.getProperty("NOD_LoanAmo");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				nOD_LoanAmo = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				nOD_LoanAmo = (String) p;	
		}
		
		if (obj.hasProperty("NOD_Contact"))
		{
			Object p =  obj.getProperty("NOD_Contact");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				nOD_Contact = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				nOD_Contact = (String) p;	
		}
		
		if (obj.hasProperty("NOD_Att"))
		{
			Object p =  obj.getProperty("NOD_Att");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				nOD_Att = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				nOD_Att = (String) p;	
		}
		
		if (obj.hasProperty("NOD_MailAdd"))
		{
			Object p =  obj.getProperty("NOD_MailAdd");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				nOD_MailAdd = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				nOD_MailAdd = (String) p;	
		}
		
		if (obj.hasProperty("NOD_Legal"))
		{
			Object p =  obj.getProperty("NOD_Legal");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				nOD_Legal = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				nOD_Legal = (String) p;	
		}
		
		// This group fills indices 84 to 90 and uses the same text-only handling.
		if (obj.hasProperty("NTS_DocType"))
		{
			Object p =  obj.getProperty("NTS_DocType");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				nTS_DocType = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				nTS_DocType = (String) p;	
		}
		
		if (obj.hasProperty("NTS_Auction"))
		{
			Object p =  obj.getProperty("NTS_Auction");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				nTS_Auction = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				nTS_Auction = (String) p;	
		}
		
		if (obj.hasProperty("NTS_SaleDate"))
		{
			Object p =  obj.getProperty("NTS_SaleDate");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				nTS_SaleDate = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				nTS_SaleDate = (String) p;	
		}
		
		if (obj.hasProperty("NTS_SaleTime"))
		{
			Object p =  obj.getProperty("NTS_SaleTime");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				nTS_SaleTime = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				nTS_SaleTime = (String) p;	
		}
		
		if (obj.hasProperty("NTS_MinBid"))
		{
			Object p =  obj.getProperty("NTS_MinBid");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				nTS_MinBid = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				nTS_MinBid = (String) p;	
		}
		
		if (obj.hasProperty("NTS_Legal"))
		{
			Object p =  obj.getProperty("NTS_Legal");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				nTS_Legal = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				nTS_Legal = (String) p;	
		}
		
		if (obj.hasProperty("NTS_DocNum"))
		{
			Object p =  obj.getProperty("NTS_DocNum");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				nTS_DocNum = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				nTS_DocNum = (String) p;	
		}
		
		// Kept as text, so any flag value the service sends is stored without interpretation.
		if (obj.hasProperty("PrivacyFlag"))
		{
			Object p =  obj.getProperty("PrivacyFlag");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				privacyFlag = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				privacyFlag = (String) p;	
		}
		
		// The last element read. Any element not named in these blocks is silently ignored.
		if (obj.hasProperty("AutoUpdate"))
		{
			Object p =  obj.getProperty("AutoUpdate");
			if(p != null && p.getClass().equals(SoapPrimitive.class))
				autoUpdate = ((SoapPrimitive)p).toString();
			else if(p != null && p instanceof String)
				autoUpdate = (String) p;	
		}
	}
	
	@Override
	public Object getProperty(int index) {
		// Returns the field for the given index. long, int and double fields are autoboxed to
		// Long, Integer and Double, and text fields come back as stored, possibly null.
		switch(index)
		{
			case 0:
				// The long is boxed as a Long, matching the Long.class type given for index 0.
				return iD;
			case 1:
				return aPN;
			case 2:
				return fIPS;
			case 3:
				return houseNumber;
			case 4:
				return streetPrefix;
			case 5:
				return streetName;
			case 6:
				return ownerFullName;
			case 7:
				return ownerFirstName;
			case 8:
				return ownerMiddleName;
			case 9:
				return ownerLastName;
			case 10:
				return ownerFirstName2;
			case 11:
				return ownerMiddleName2;
			case 12:
				return ownerLastName2;
			case 13:
				return zoning;
			case 14:
				// The int is boxed as an Integer, matching INTEGER_CLASS at index 14.
				return numberofUnits;
			case 15:
				return saleTypeCode;
			case 16:
				return salesDocumentNumber;
			case 17:
				return assessedImprovePercent;
			case 18:
				return assessedImprovementValue;
			case 19:
				return lotArea;
			case 20:
				return lotAreaUnit;
			case 21:
				return yearBuilt;
			case 22:
				return tBMapPageGrid;
			case 23:
				return ownerOccupied;
			case 24:
				return rooms;
			case 25:
				return bedrooms;
			case 26:
				return bathrooms;
			case 27:
				return pool;
			case 28:
				return numberofStories;
			case 29:
				return buildingArea;
			case 30:
				return city;
			case 31:
				return state;
			case 32:
				return zip;
			case 33:
				return zip4;
			case 34:
				return unitType;
			case 35:
				return unitNumber;
			case 36:
				// Returns a boxed Double, which is 0.0 when the record had no Latitude element.
				return latitude;
			case 37:
				return longitude;
			case 38:
				return useCode;
			case 39:
				return owner;
			case 40:
				return useCodeDescription;
			case 41:
				return ownerMailUnitType;
			case 42:
				return ownerMailUnit;
			case 43:
				return ownerMailAddress;
			case 44:
				return ownerMailCity;
			case 45:
				return ownerMailState;
			case 46:
				return ownerMailZip;
			case 47:
				return ownerMailZip4;
			case 48:
				return assessmentYear;
			case 49:
				return latestSaleRecordingDate;
			case 50:
				return taxDelinquency;
			case 51:
				return taxRateCodeArea;
			case 52:
				return totalMarketValue;
			case 53:
				return loanAmount;
			case 54:
				return borrowAmount;
			case 55:
				return totalAssessedValue;
			case 56:
				return latestSalePrice;
			case 57:
				return notes;
			case 58:
				// Boxed as a Long, matching the Long.class type declared for index 58.
				return order;
			case 59:
				return recordStatus;
			case 60:
				return colorStatus;
			case 61:
				return descriptionStatus;
			case 62:
				return nOD;
			case 63:
				return nTS;
			case 64:
				return phone;
			case 65:
				return email;
			case 66:
				return nODC;
			case 67:
				return nTSC;
			case 68:
				return phoneC;
			case 69:
				return nOD_Doctype;
			case 70:
				return nOD_DocNum;
			case 71:
				return nOD_Case;
			case 72:
				return nOD_Ben;
			case 73:
				return nOD_TrName;
			case 74:
				return nOD_TreName;
			case 75:
				return nOD_TrePhone;
			case 76:
				return nOD_TSNum;
			case 77:
				return nOD_LoanDate;
			case 78:
				return nOD_LoanDoc;
			case 79:
				return nOD_LoanAmo;
			case 80:
				return nOD_Contact;
			case 81:
				return nOD_Att;
			case 82:
				return nOD_MailAdd;
			case 83:
				return nOD_Legal;
			case 84:
				return nTS_DocType;
			case 85:
				return nTS_Auction;
			case 86:
				return nTS_SaleDate;
			case 87:
				return nTS_SaleTime;
			case 88:
				return nTS_MinBid;
			case 89:
				return nTS_Legal;
			case 90:
				return nTS_DocNum;
			case 91:
				return privacyFlag;
			case 92:
				// The highest index, equal to getPropertyCount() - 1.
				return autoUpdate;
			
		}
		// Any index outside 0 to 92, including negatives, falls through to null.
		return null;
	}

	@Override
	public int getPropertyCount() {

		// One more than the highest case index. It must change together with both switches when a
		// field is added or removed.
		return 93;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Only info.type and info.name are set. The properties table is not read. An index outside
		// 0 to 92 matches no case and leaves info unchanged.
		switch(index)
		{
			// ID is declared as Long here; the constructor parses it as a long, and getProperty
			// returns the long field boxed as a Long.
			case 0:
				info.type = Long.class;
				info.name = "ID";
				break;
			case 1:
				// Text fields are declared as String, the same type getProperty returns for them.
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "APN";
				break;
			case 2:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "FIPS";
				break;
			case 3:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "HouseNumber";
				break;
			case 4:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "StreetPrefix";
				break;
			case 5:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "StreetName";
				break;
			case 6:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "OwnerFullName";
				break;
			case 7:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "OwnerFirstName";
				break;
			case 8:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "OwnerMiddleName";
				break;
			case 9:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "OwnerLastName";
				break;
			case 10:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "OwnerFirstName2";
				break;
			case 11:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "OwnerMiddleName2";
				break;
			case 12:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "OwnerLastName2";
				break;
			case 13:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Zoning";
				break;
			case 14:
				// int fields are declared as Integer, matching the boxed value from getProperty.
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "NumberofUnits";
				break;
			case 15:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "SaleTypeCode";
				break;
			case 16:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "SalesDocumentNumber";
				break;
			case 17:
				info.type = PropertyInfo.STRING_CLASS;
				// Declared as String, because the percentage field is stored as text.
				info.name = "AssessedImprovePercent";
				break;
			case 18:
				// double fields are declared as Double.class.
				info.type = Double.class;
				info.name = "AssessedImprovementValue";
				break;
			case 19:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "LotArea";
				break;
			case 20:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "LotAreaUnit";
				break;
			case 21:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "YearBuilt";
				break;
			case 22:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "TBMapPageGrid";
				break;
			case 23:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "OwnerOccupied";
				break;
			case 24:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Rooms";
				break;
			case 25:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "Bedrooms";
				break;
			case 26:
				info.type = Double.class;
				info.name = "Bathrooms";
				break;
			case 27:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Pool";
				break;
			case 28:
				info.type = PropertyInfo.STRING_CLASS;
				// Declared as String, consistent with the text field, even though the name reads
				// like a count.
				info.name = "NumberofStories";
				break;
			case 29:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "BuildingArea";
				break;
			case 30:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "City";
				break;
			case 31:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "State";
				break;
			case 32:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Zip";
				break;
			case 33:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Zip4";
				break;
			case 34:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "UnitType";
				break;
			case 35:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "UnitNumber";
				break;
			case 36:
				info.type = Double.class;
				// Latitude and Longitude are both declared as Double.
				info.name = "Latitude";
				break;
			case 37:
				info.type = Double.class;
				info.name = "Longitude";
				break;
			case 38:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "UseCode";
				break;
			case 39:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Owner";
				break;
			case 40:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "UseCodeDescription";
				break;
			case 41:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "OwnerMailUnitType";
				break;
			case 42:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "OwnerMailUnit";
				break;
			case 43:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "OwnerMailAddress";
				break;
			case 44:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "OwnerMailCity";
				break;
			case 45:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "OwnerMailState";
				break;
			case 46:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "OwnerMailZip";
				break;
			case 47:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "OwnerMailZip4";
				break;
			case 48:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "AssessmentYear";
				break;
			case 49:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "LatestSaleRecordingDate";
				break;
			case 50:
				info.type = Double.class;
				// Declared as Double, matching the parsed field.
				info.name = "TaxDelinquency";
				break;
			case 51:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "TaxRateCodeArea";
				break;
			case 52:
				info.type = Double.class;
				info.name = "TotalMarketValue";
				break;
			case 53:
				info.type = Double.class;
				info.name = "LoanAmount";
				break;
			case 54:
				info.type = Double.class;
				info.name = "BorrowAmount";
				break;
			case 55:
				info.type = Double.class;
				info.name = "TotalAssessedValue";
				break;
			case 56:
				info.type = Double.class;
				info.name = "LatestSalePrice";
				break;
			case 57:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Notes";
				break;
			// Order and RecordStatus are both long fields and are declared as Long. Unlike ID, the
			// constructor reads them with Integer.parseInt.
			case 58:
				info.type = Long.class;
				info.name = "Order";
				break;
			case 59:
				info.type = Long.class;
				info.name = "RecordStatus";
				break;
			case 60:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "ColorStatus";
				break;
			case 61:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "DescriptionStatus";
				break;
			case 62:
				info.type = PropertyInfo.STRING_CLASS;
				// The names in this switch must match, character for character, the element names
				// the constructor reads, so a record round-trips under the same tags.
				info.name = "NOD";
				break;
			case 63:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "NTS";
				break;
			case 64:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Phone";
				break;
			case 65:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Email";
				break;
			case 66:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "NODC";
				break;
			case 67:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "NTSC";
				break;
			case 68:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "PhoneC";
				break;
			case 69:
				info.type = PropertyInfo.STRING_CLASS;
				// Written as "NOD_Doctype", with the same casing the constructor reads.
				info.name = "NOD_Doctype";
				break;
			case 70:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "NOD_DocNum";
				break;
			case 71:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "NOD_Case";
				break;
			case 72:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "NOD_Ben";
				break;
			case 73:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "NOD_TrName";
				break;
			case 74:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "NOD_TreName";
				break;
			case 75:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "NOD_TrePhone";
				break;
			case 76:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "NOD_TSNum";
				break;
			case 77:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "NOD_LoanDate";
				break;
			case 78:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "NOD_LoanDoc";
				break;
			case 79:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "NOD_LoanAmo";
				break;
			case 80:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "NOD_Contact";
				break;
			case 81:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "NOD_Att";
				break;
			case 82:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "NOD_MailAdd";
				break;
			case 83:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "NOD_Legal";
				break;
			case 84:
				info.type = PropertyInfo.STRING_CLASS;
				// Written as "NTS_DocType", with the same casing the constructor reads.
				info.name = "NTS_DocType";
				break;
			case 85:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "NTS_Auction";
				break;
			case 86:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "NTS_SaleDate";
				break;
			case 87:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "NTS_SaleTime";
				break;
			case 88:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "NTS_MinBid";
				break;
			case 89:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "NTS_Legal";
				break;
			case 90:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "NTS_DocNum";
				break;
			case 91:
				info.type = PropertyInfo.STRING_CLASS;
				// Declared as String, like every field from index 60 onward.
				info.name = "PrivacyFlag";
				break;
			case 92:
				info.type = PropertyInfo.STRING_CLASS;
				// The final case. There is no default branch, so other indices do nothing.
				info.name = "AutoUpdate";
				break;
		}

	}
	

	// Records are read-only; incoming values are ignored.
	@Override
	public void setProperty(int index, Object value) {
	
	}

}
