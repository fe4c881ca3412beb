/*
 * Simple XML fills these fields from the attributes of one LOCATION element. strict = false lets
 * the element carry attributes or children that are not mapped here without failing the parse.
 */
package com.ixvonia.springboard.homesnap.modals;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One LOCATION entry of the GPS service reply.
 */
@Root(name = "LOCATION", strict = false)
public class LocationM implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * LAT and LON are required: a LOCATION without either fails to deserialize. Both are kept as
     * text.
     */
    @Attribute(name = "LAT")
    String lat;

    @Attribute(name = "LON")
    String lon;

    /**
     * Optional: a missing attribute leaves the field null.
     */
    @Attribute(name = "ADDRESS", required = false)
    String address;

    @Attribute(name = "CITY", required = false)
    String city;

    @Attribute(name = "STATE", required = false)
    String state;

    @Attribute(name = "ZIP", required = false)
    String zip;

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }
}
