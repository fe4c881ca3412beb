package com.ixvonia.springboard.utils;

import com.ixvonia.springboard.models.Farms;
import com.ixvonia.springboard.webservices.FarmRecord;

import java.util.ArrayList;

/**
 * Hands lists from one screen to the next: the records of the open farm and the properties a
 * profile search found. Both start empty.
 */
public class Globals {

    private static Globals instance;

    private ArrayList<Farms> farm = new ArrayList<Farms>();
    private ArrayList<FarmRecord> farmRecord = new ArrayList<FarmRecord>();

    public static synchronized Globals getInstance() {
        if (instance == null) {
            instance = new Globals();
        }
        return instance;
    }

    public ArrayList<Farms> getFarm() {
        return farm;
    }

    public void setFarm(ArrayList<Farms> farm) {
        this.farm = farm;
    }

    public ArrayList<FarmRecord> getFarmRecord() {
        return farmRecord;
    }

    public void setFarmRecord(ArrayList<FarmRecord> farmRecord) {
        this.farmRecord = farmRecord;
    }
}
