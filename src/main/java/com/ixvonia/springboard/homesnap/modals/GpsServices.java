package com.ixvonia.springboard.homesnap.modals;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Simple XML mapping of the GPS service reply: the REQUEST echoed back and, when anything was
 * found, the LOCATIONS near it.
 */
@Root(name = "GPSSERVICES")
public class GpsServices {

    @Element(name = "REQUEST")
    Request request;

    @Element(name = "LOCATIONS", required = false)
    Locations locations;

    public Request getRequest() {
        return request;
    }

    public Locations getLocations() {
        return locations;
    }

    @Root(name = "REQUEST")
    public static class Request {

        @Attribute(name = "LAT")
        String lat;

        @Attribute(name = "LON")
        String lon;

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }
    }
}
