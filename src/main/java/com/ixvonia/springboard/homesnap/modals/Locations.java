/*
 * Simple XML mapping for a LOCATIONS root element. It holds DELTA, CLAT and CLON as string
 * attributes and its LocationM children as a list.
 */
package com.ixvonia.springboard.homesnap.modals;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "LOCATIONS")
public class Locations {

    @Attribute(name = "DELTA")
    String delta;

    /**
     * Inline means the LocationM elements sit directly under LOCATIONS, with no wrapping list
     * element.
     */
    @ElementList(inline = true)
    List<LocationM> locations;

    @Attribute(name = "CLAT")
    String clat;

    @Attribute(name = "CLON")
    String clon;

    /**
     * Simple XML creates the object through this no-argument constructor and then fills in the
     * annotated fields.
     */
    public Locations() {

    }

    public String getDelta() {
        return delta;
    }

    public void setDelta(String delta) {
        this.delta = delta;
    }

    public String getClat() {
        return clat;
    }

    public void setClat(String clat) {
        this.clat = clat;
    }

    public String getClon() {
        return clon;
    }

    public void setClon(String clon) {
        this.clon = clon;
    }

    public List<LocationM> getLocations() {
        return locations;
    }

    public void setLocations(List<LocationM> locations) {
        this.locations = locations;
    }
}
