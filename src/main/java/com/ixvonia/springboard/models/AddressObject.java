/*
 * Plain mutable holder for address parts in public String fields, all starting null.
 */
package com.ixvonia.springboard.models;

public class AddressObject {
	public String HouseNumber;
	public String PreDirection;
	public String StreetName;
	public String City;
	public String Zip;
	
	public AddressObject() {
	}
}
