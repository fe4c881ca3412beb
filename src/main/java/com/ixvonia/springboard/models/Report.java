/*
 * ORMLite maps each instance to one row. The id is generated by the database on insert. api, apn
 * and fips have fixed column names, and the other fields use their own names as columns. The
 * setters fill a row before it is saved, and report_info is the only field read back through a
 * getter.
 */
package com.ixvonia.springboard.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite table of the title reports already ordered, found again by api, apn and fips.
 */
@DatabaseTable
public class Report {

    /**
     * Null on a new object; the database assigns it when the row is created.
     */
    @DatabaseField(generatedId = true)
    private Integer id;
    /**
     * The names are given explicitly, so queries can refer to these columns as api, apn and fips.
     */
    @DatabaseField(columnName = "api")
    private String api;
    @DatabaseField(columnName = "apn")
    private String apn;
    @DatabaseField(columnName = "fips")
    private String fips;
    @DatabaseField
    private String address;
    @DatabaseField
    private String city;
    @DatabaseField
    private String state;
    @DatabaseField
    private String zip;
    /**
     * The column is named report_info after the field.
     */
    @DatabaseField
    private String report_info;

    /**
     * ORMLite needs a no-argument constructor to build rows it reads back.
     */
    public Report() {}

    public void setApi(String api) {
        this.api = api;
    }

    public void setApn(String apn) {
        this.apn = apn;
    }

    public void setFips(String fips) {
        this.fips = fips;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getReport_info() {
        return report_info;
    }

    public void setReport_info(String report_info) {
        this.report_info = report_info;
    }
}
