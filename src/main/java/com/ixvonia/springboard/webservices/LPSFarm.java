/*
 * Maps a SOAP farm value onto public fields and reports them back by index for ksoap2
 * serialization. The value has ID, FarmName, UserID, DateAdded, NumRecords, Total12 and Total24,
 * plus a nested lstRecords element. The constructor reads elements by name, while getPropertyInfo
 * and getProperty share the index layout 0 to 7, which getPropertyCount bounds. The numeric fields
 * are long, but their text is read as int and widened.
 */
package com.ixvonia.springboard.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LPSFarm implements KvmSerializable {
	public long iD;
	public String farmName;
	public String userID;
	public String dateAdded;
	public long numRecords;
	public long total12;
	public long total24;
	/**
	 * Holds the nested list element. It stays null unless lstRecords is present in the source.
	 */
	public VectorLPSFarmRecord lstRecords;

	public LPSFarm() {
	}

	/**
	 * A null source, or an absent element, leaves the matching field at 0 or null.
	 */
	public LPSFarm(SoapObject obj) {

		if (obj == null) {
			return;
		}

		if (obj.hasProperty("ID")) {
			Object property = obj.getProperty("ID");
			// Text is read with Integer.parseInt and widened to long, so "15" gives 15. Text
			// outside the int range throws NumberFormatException.
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.iD = Integer.parseInt(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				this.iD = ((Integer) property).intValue();
			}
		}

		if (obj.hasProperty("FarmName")) {
			Object property = obj.getProperty("FarmName");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.farmName = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof String) {
				this.farmName = (String) property;
			}
		}

		if (obj.hasProperty("UserID")) {
			Object property = obj.getProperty("UserID");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.userID = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof String) {
				this.userID = (String) property;
			}
		}

		if (obj.hasProperty("DateAdded")) {
			Object property = obj.getProperty("DateAdded");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.dateAdded = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof String) {
				this.dateAdded = (String) property;
			}
		}

		if (obj.hasProperty("NumRecords")) {
			Object property = obj.getProperty("NumRecords");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				// The counters use the same int parse and widening as ID, so "120" gives 120L.
				this.numRecords = Integer.parseInt(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				this.numRecords = ((Integer) property).intValue();
			}
		}

		if (obj.hasProperty("Total12")) {
			Object property = obj.getProperty("Total12");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.total12 = Integer.parseInt(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				this.total12 = ((Integer) property).intValue();
			}
		}

		if (obj.hasProperty("Total24")) {
			Object property = obj.getProperty("Total24");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.total24 = Integer.parseInt(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				this.total24 = ((Integer) property).intValue();
			}
		}

		// The element is cast to SoapObject and handed whole to VectorLPSFarmRecord. A null value
		// passes the cast and is handed on as null.
		if (obj.hasProperty("lstRecords")) {
			SoapObject property = (SoapObject) obj.getProperty("lstRecords");
			this.lstRecords = new VectorLPSFarmRecord(property);
		}

	}

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return this.iD;
		case 1:
			return this.farmName;
		case 2:
			return this.userID;
		case 3:
			return this.dateAdded;
		case 4:
			return this.numRecords;
		case 5:
			return this.total12;
		case 6:
			return this.total24;
		// Returns the nested list object itself, which getPropertyInfo reports at this index as
		// PropertyInfo.VECTOR_CLASS.
		case 7:
			return this.lstRecords;
		default:
			return null;
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Long.class for ID and the three counters matches the long fields that getProperty
		// autoboxes. DateAdded is reported as a plain string.
		switch (index) {
		case 0:
			info.type = Long.class;
			info.name = "ID";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "FarmName";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "UserID";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "DateAdded";
			break;
		case 4:
			info.type = Long.class;
			info.name = "NumRecords";
			break;
		case 5:
			info.type = Long.class;
			info.name = "Total12";
			break;
		case 6:
			info.type = Long.class;
			info.name = "Total24";
			break;
		case 7:
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "lstRecords";
			break;
		default:
			break;
		}
	}

	/**
	 * Bounds the indices 0 to 7 used by both switches, so change it together with them.
	 */
	@Override
	public int getPropertyCount() {
		return 8;
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
