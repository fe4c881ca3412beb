/*
 * Carries a record of ID, Name and Email between a SOAP response and ksoap2 serialization. The
 * SoapObject constructor fills the fields by element name. getPropertyInfo and getProperty expose
 * them at indices 0 to 2, the range set by getPropertyCount.
 */
package com.ixvonia.springboard.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class RepRecord implements KvmSerializable {
	public long iD;
	public String name;
	public String email;

	public RepRecord() {
	}

	/**
	 * A null source or an absent element leaves iD at 0 and the strings at null. A value that is
	 * neither a plain SoapPrimitive nor a String is skipped.
	 */
	public RepRecord(SoapObject obj) {

		if (obj == null) {
			return;
		}

		if (obj.hasProperty("ID")) {
			Object property = obj.getProperty("ID");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				// The ID text is parsed as a long. For example, "7" gives 7.
				this.iD = Long.parseLong(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				// Any boxed number is accepted and converted with longValue.
				this.iD = ((Number) property).longValue();
			}
		}

		if (obj.hasProperty("Name")) {
			Object property = obj.getProperty("Name");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.name = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof String) {
				this.name = (String) property;
			}
		}

		if (obj.hasProperty("Email")) {
			Object property = obj.getProperty("Email");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.email = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof String) {
				this.email = (String) property;
			}
		}

	}

	/**
	 * Index 0 boxes iD to a Long to match the reported Long.class. Indices outside 0 to 2 give
	 * null.
	 */
	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return this.iD;
		case 1:
			return this.name;
		case 2:
			return this.email;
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
			info.name = "Name";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Email";
			break;
		default:
			break;
		}
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
