/*
 * Maps rows of a states table through ORMLite: a generated integer key plus a required name, with
 * column names kept as constants for queries.
 */
package com.ixvonia.springboard.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite table of states; tbCounty.id_state points at ID.
 */
@DatabaseTable
public class tbState {

    public static final String ID = "_id";
    public static final String NAME = "name";

    /**
     * ORMLite assigns the id on insert, so a new object leaves it null.
     */
    @DatabaseField(generatedId = true, columnName = ID)
    private Integer id;
    @DatabaseField(canBeNull = false, columnName = NAME)
    private String name;

    public tbState() {}
}
