/*
 * Maps one SOAP complex value with the elements ID, APN, FIPS, Address, City, State, Zip and
 * Boundaries onto public fields, and exposes them again through ksoap2's KvmSerializable
 * interface. The SoapObject constructor reads each element by name. getPropertyInfo and
 * getProperty describe the same fields by index 0 to 7, so a serializer that walks the indices up
 * to getPropertyCount pairs each name and type with its value. The two switches and the count of 8
 * must stay in step when a field is added or moved.
 */
package com.ixvonia.springboard.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class FarmRecord implements KvmSerializable {
	public long iD;
	public String aPN;
	public String fIPS;
	public String address;
	public String city;
	public String state;
	public String zip;
	public String boundaries;

	public FarmRecord() {
	}

	/**
	 * Reads each element only if hasProperty reports it. An absent element, or a value that is
	 * neither a SoapPrimitive nor a String, leaves that field at its default of 0 or null.
	 */
	public FarmRecord(SoapObject obj) {

		// A null source yields the same empty record as the no-argument constructor.
		if (obj == null) {
			return;
		}

		if (obj.hasProperty("ID")) {
			Object property = obj.getProperty("ID");
			// The check compares the exact class, so only a plain SoapPrimitive takes this branch.
			// Long.parseLong throws NumberFormatException on text that is not a whole number,
			// which ends construction.
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				// The text is parsed as a long, the field's type. A value such as "42" gives 42.
				this.iD = Long.parseLong(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				// Any boxed numeric type is accepted here and converted with longValue, so an
				// Integer 5 gives 5L.
				this.iD = ((Number) property).longValue();
			}
		}

		if (obj.hasProperty("APN")) {
			Object property = obj.getProperty("APN");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.aPN = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof String) {
				this.aPN = (String) property;
			}
		}

		if (obj.hasProperty("FIPS")) {
			Object property = obj.getProperty("FIPS");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.fIPS = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof String) {
				this.fIPS = (String) property;
			}
		}

		if (obj.hasProperty("Address")) {
			Object property = obj.getProperty("Address");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.address = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof String) {
				this.address = (String) property;
			}
		}

		if (obj.hasProperty("City")) {
			Object property = obj.getProperty("City");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.city = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof String) {
				this.city = (String) property;
			}
		}

		if (obj.hasProperty("State")) {
			Object property = obj.getProperty("State");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.state = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof String) {
				this.state = (String) property;
			}
		}

		if (obj.hasProperty("Zip")) {
			Object property = obj.getProperty("Zip");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.zip = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof String) {
				this.zip = (String) property;
			}
		}

		if (obj.hasProperty("Boundaries")) {
			Object property = obj.getProperty("Boundaries");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.boundaries = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof String) {
				this.boundaries = (String) property;
			}
		}

	}

	/**
	 * Index 0 autoboxes iD to a Long, matching the Long type reported by getPropertyInfo. Any
	 * index outside 0 to 7 gives null.
	 */
	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return this.iD;
		case 1:
			return this.aPN;
		case 2:
			return this.fIPS;
		case 3:
			return this.address;
		case 4:
			return this.city;
		case 5:
			return this.state;
		case 6:
			return this.zip;
		case 7:
			return this.boundaries;
		default:
			return null;
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = Long.class;
			info.name = "ID";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "APN";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "FIPS";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Address";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "City";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "State";
			break;
		case 6:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Zip";
			break;
		case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Boundaries";
			break;
		default:
			break;
		}
	}

	/**
	 * Must equal the number of cases in both switches, so that the serializer visits exactly
	 * indices 0 to 7.
	 */
	@Override
	public int getPropertyCount() {
		return 8;
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
