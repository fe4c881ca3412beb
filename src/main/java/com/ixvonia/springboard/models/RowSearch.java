/*
 * Mutable holder for an address and a city, both set together by the constructor and changed one
 * at a time through the setters.
 */
package com.ixvonia.springboard.models;

public class RowSearch {

    private String Address;
    private String City;

    public RowSearch(String address, String city) {
        super();
        Address = address;
        City = city;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }
}
