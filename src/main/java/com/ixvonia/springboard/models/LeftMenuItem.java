/*
 * Pairs an int icon value with a name; both fields are public and can be changed directly.
 */
package com.ixvonia.springboard.models;

public class LeftMenuItem {

    public int icon;
    public String name;

    public LeftMenuItem(int icon, String name) {
        super();
        this.icon = icon;
        this.name = name;
    }
}
