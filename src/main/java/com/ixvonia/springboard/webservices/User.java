package com.ixvonia.springboard.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * The service's user (sent as oUser). The wire names and their order are the ones the login reply
 * uses: ID, FirstName, LastName, Company, Email, Credits, APIKey, UserName, Address, City, State,
 * Zip, Photo, Phone, Fax, OperationID, BrandID.
 */
public class User implements KvmSerializable {
	private static final String[] NAMES = { "ID", "FirstName", "LastName", "Company", "Email", "Credits",
			"APIKey", "UserName", "Address", "City", "State", "Zip", "Photo", "Phone", "Fax", "OperationID",
			"BrandID" };

	public String iD;
	public String firstName;
	public String lastName;
	public String company;
	public String email;
	public String credits;
	public String aPIKey;
	public String userName;
	public String address;
	public String city;
	public String state;
	public String zip;
	public String photo;
	public String phone;
	public String fax;
	public String operationID;
	public String brandID;

	public User() {
	}

	/**
	 * Fills each field from the property of the same name when it is text; a null object or an
	 * absent or empty property leaves the field null.
	 */
	public User(SoapObject obj) {
		if (obj == null) {
			return;
		}
		for (int i = 0; i < NAMES.length; i++) {
			if (obj.hasProperty(NAMES[i])) {
				Object property = obj.getProperty(NAMES[i]);
				if (property != null && property.getClass().equals(SoapPrimitive.class)) {
					setProperty(i, property.toString());
				} else if (property instanceof String) {
					setProperty(i, property);
				}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0: return iD;
		case 1: return firstName;
		case 2: return lastName;
		case 3: return company;
		case 4: return email;
		case 5: return credits;
		case 6: return aPIKey;
		case 7: return userName;
		case 8: return address;
		case 9: return city;
		case 10: return state;
		case 11: return zip;
		case 12: return photo;
		case 13: return phone;
		case 14: return fax;
		case 15: return operationID;
		case 16: return brandID;
		default: return null;
		}
	}

	@Override
	public int getPropertyCount() {
		return NAMES.length;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index >= 0 && index < NAMES.length) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = NAMES[index];
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		String text = (String) value;
		switch (index) {
		case 0: iD = text; break;
		case 1: firstName = text; break;
		case 2: lastName = text; break;
		case 3: company = text; break;
		case 4: email = text; break;
		case 5: credits = text; break;
		case 6: aPIKey = text; break;
		case 7: userName = text; break;
		case 8: address = text; break;
		case 9: city = text; break;
		case 10: state = text; break;
		case 11: zip = text; break;
		case 12: photo = text; break;
		case 13: phone = text; break;
		case 14: fax = text; break;
		case 15: operationID = text; break;
		case 16: brandID = text; break;
		default: break;
		}
	}
}
