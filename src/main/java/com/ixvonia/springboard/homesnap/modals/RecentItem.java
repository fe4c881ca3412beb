/*
 * Serializable holder of one recent lookup: an id, the address parts and the path of its image,
 * each filled through its setter. Every field is null, or 0 for the id, until it is set.
 */
package com.ixvonia.springboard.homesnap.modals;

import java.io.Serializable;

/**
 * A property looked up before, as the recents list shows it.
 */
public class RecentItem implements Serializable {

    /**
     * Fixes the serialized form's version, so a copy deserialized with this class is accepted.
     */
    private static final long serialVersionUID = 1L;
    private long id;
    private String address;
    private String city;
    private String state;
    private String zip;
    /**
     * Where the row's image is found; null until setImgPath is called.
     */
    private String imgPath;

    public void setId(long id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
